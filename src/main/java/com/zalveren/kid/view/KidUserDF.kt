package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import kidmode.ui.res.LayoutIds
import kidmode.ui.res.ViewIds
import com.zalveren.base.BaseKidDialogFragment

/**
 * A dialog with one button, and tapping it closes the dialog.
 */
class KidUserDF : BaseKidDialogFragment() {

    override fun getLayoutId(): Int {
        return LayoutIds.kid_user_df
    }

    /**
     * The only action is closing the dialog from the btn_next button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<KidButton>(ViewIds.btn_next).setOnClickListener {
            dismiss()
        }
    }
}
