/*
 * Base for centered popup dialogs. Subclasses supply a layout id, which onCreateView inflates.
 * onCreateDialog gives the window a rounded white background, and onStart centers it, sizes it to
 * 250 dp wide, sets its height and applies a popup animation. showSafely adds the fragment once
 * under its class name, and an optional dismiss listener is told after each dismissal.
 */
package com.zalveren.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalveren.kid.DismissCallback as DismissListener
import com.zalveren.kid.R

/**
 * Dialog Fragment 基类
 */
abstract class BaseKidDialogFragment : DialogFragment() {

    private var viewCache: HashMap<Any, Any>? = null

    private var dismissListener: DismissListener? = null

    /**
     * The height passed to the window on every onStart.
     */
    private var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true
    }

    fun setDismissListener(dismissListener: DismissListener?) {
        this.dismissListener = dismissListener
    }

    fun applyWindowParams(gravity: Int, width: Int, height: Int) {
        dialog?.window?.let { window ->
            setWindowGravity(window, gravity)
            setWindowSize(window, width, height)
            window.setWindowAnimations(R.style.Animation_CustomPopup)
        }
    }

    fun setWindowGravity(window: Window?, gravity: Int) {
        window?.run {
            val params = attributes
            params.gravity = gravity
            attributes = params
        }
    }

    fun setWindowSize(window: Window?, width: Int, height: Int) {
        window?.let {
            val params = it.attributes
            params.width = width
            params.height = height
            it.attributes = params
        }
    }

    /**
     * Does nothing when the manager is null, the dialog is already showing, or a fragment with
     * this class's simple name is already added. commitAllowingStateLoss lets the add go through
     * even after the host's state is saved.
     */
    fun showSafely(manager: FragmentManager?) {
        if (manager != null && !isDialogShowing()) {
            val tag = javaClass.simpleName
            // 检查是否已存在
            if (manager.findFragmentByTag(tag) == null) {
                manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(R.drawable.kid_shape_white_5dp)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * The listener runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its gravity, width and height are set here each time
        // the fragment starts.
        applyWindowParams(Gravity.CENTER, dpToPx(250f), dialogHeight)
    }

    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Rounds to the nearest pixel; for example, 250 dp at density 2.75 gives 687.5 + 0.5 =
        // 688.
        return (dp * density + 0.5f).toInt()
    }

    abstract fun getLayoutId(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

}
