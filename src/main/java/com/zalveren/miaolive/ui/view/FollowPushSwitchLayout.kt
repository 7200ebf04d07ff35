/*
 * A follow-success prompt with a switch that turns on push notices for an anchor. setName stores
 * the anchor id and fills the name text, so it should run before the user can flip the switch.
 * Turning the switch on sends the push setting for that id. One second later the layout hides
 * itself and marks FansManager's data as not loaded.
 */
package com.zalveren.miaolive.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.hudong.qianmeng.R
import com.rxjava.rxlife.lifeOnMain
import com.zalveren.miaolive.manager.FansManager
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.util.setVisible
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class FollowPushSwitchLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    lateinit var switchCompat: SwitchCompat
    private lateinit var name: TextView
    private var anchorId = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        name = findViewById(R.id.tv_name)
        switchCompat = findViewById(R.id.switch_push)
        // Only switching on is handled; switching off sends nothing.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Observable.timer(1, TimeUnit.SECONDS)
                    .lifeOnMain(this)
                    .subscribe {
                        setVisible(false)
                        FansManager.getInstance().isLoaded = false
                    }
                // Sends 1 for the anchorId stored by setName, which is still 0 if setName has not
                // run.
                LiveApi.setFollowPushAnchor(anchorId, 1).lifeOnMain(this).subscribe()
            }
        }
    }


    fun setName(anchorName: String?, idx: Int?) {
        // idx must not be null; a null throws NullPointerException here.
        anchorId = idx!!
        name.text = context.getString(R.string.follow_success_anchor, anchorName)
    }

}
