/*
 * Dialog showing the kid_user_df layout whose btn_next KidButton only dismisses it; nothing is
 * passed back to the caller.
 */
package com.zalveren.kid.view

import android.os.Bundle
import android.view.View
import com.hudong.qianmeng.R
import com.zalveren.base.BaseKidDialogFragment

class KidUserDF : BaseKidDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.kid_user_df
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<KidButton>(R.id.btn_next).setOnClickListener {
            dismiss()
        }
    }
}
