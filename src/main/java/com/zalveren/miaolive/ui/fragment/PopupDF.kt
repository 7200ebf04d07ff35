/*
 * Shows a full-screen popup built from a Popup passed in the arguments. The popup's image opens
 * its contents link when tapped, and a close icon dismisses it. When cutTime is positive, a
 * once-per-second timer updates a label and closes the popup when it ends. The factory stores the
 * Popup and registers a dismiss listener before the dialog is shown.
 */
package com.zalveren.miaolive.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.tg.base.view.PhotoView
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.base.DismissListener
import com.zalveren.miaolive.model.Popup
import com.zalveren.miaolive.util.WebNavigator
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class PopupDF : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.df_popup, container, false)
    }

    override fun onStart() {
        super.onStart()
        configureWindow(
            Gravity.CENTER,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val photoView: PhotoView = view.findViewById(R.id.view_photo_popup)
        val closeTime: TextView =view.findViewById(R.id.tv_photo_time)

        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // With a null popup, only the close icon does anything.
        val popup: Popup? = arguments?.getParcelable("popup")

        if (popup != null) {
            val contents = popup.contents
            // An empty contents value returns before the image is set, so neither the image nor
            // the countdown appears.
            if (contents.isNullOrEmpty()) return

            photoView.setOnClickListener {
                WebNavigator.open(
                    context, contents.toString())
            }
            photoView.setImage(popup.imageUrl)
            // Count down once per second and close when the time is up
            if (popup.cutTime > 0) {
                // The interval first emits 0 after one second. For cutTime 5, the label shows "5S"
                // at 1s and "0S" at 6s, and it dismisses when the tick equals 5; lifeOnMain runs
                // this on the main thread and disposes it with the fragment.
                Observable.interval(1, TimeUnit.SECONDS).lifeOnMain(this).subscribe {
                    closeTime.text = popup.cutTime.minus(it.toInt()).toString() + "S"
                    if (it == popup.cutTime.toLong()) {
                        this.dismiss()
                    }
                }
            }

        }

    }

    companion object PopupFactory {
        @JvmStatic
        fun newInstance(data: Popup?, listener: DismissListener) =
            PopupDF().apply {
                arguments = Bundle().apply {
                    putParcelable("popup", data)
                }
                // The listener is attached when the instance is created, before the dialog is
                // shown.
                addDismissListener(listener)
            }
    }
}
