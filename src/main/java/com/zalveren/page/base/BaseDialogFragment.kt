/*
 * An abstract dialog base: the subclass supplies a layout id, onCreateView inflates it, and
 * callers show the dialog under a tag made from its class name. setWindowLayout places and sizes
 * the dialog's window, so it has an effect only once the dialog exists.
 */
package com.zalveren.page.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog showing the layout its subclass names, with window placement helpers.
 */
abstract class BaseDialogFragment : DialogFragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * Shown under its class name as the tag.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    /**
     * This reads the fragment's resources, which throws IllegalStateException before the fragment
     * is attached. It rounds to the nearest pixel: 2.5 dp at density 3 gives 8 px.
     */
    fun dp2px(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Window gravity and size in pixels; call once the dialog exists (onStart).
     */
    fun setWindowLayout(gravity: Int, width: Int, height: Int) {
        // Before the dialog is created its window is null, and the call then does nothing.
        val window = dialog?.window ?: return
        window.setGravity(gravity)
        window.setLayout(width, height)
    }
}
