/*
 * Shows a centered dialog holding a web page for cat-house pet actions or discipline, chosen by
 * the isAction argument, and relays what the page reports back to the native side. onViewCreated
 * reads the arguments first. It then builds the page URL with the user's idx and socket token and
 * wires a JsInjection callback that the page reaches as "android". When the page reports a pet
 * action, the dialog closes and the action is posted on EventBus. A text notice then goes over the
 * socket to the anchor at most once per hour, with the last send time per anchor kept as JSON in
 * MmkvPrefs.
 */
package com.zalveren.miaolive.ui.fragment.roomGame

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.tg.base.util.TypedFactory
import com.google.gson.Gson
import com.hudong.qianmeng.R
import com.zalveren.miaolive.model.CatHouseCustomAction
import com.zalveren.miaolive.model.CatHouseHouseList
import com.zalveren.miaolive.model.User
import com.zalveren.miaolive.model.event.EventRoomMessage
import com.zalveren.miaolive.net.BaseSocket
import com.zalveren.miaolive.ui.JsInjection
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment
import com.zalveren.miaolive.util.H5WebViewClient
import com.zalveren.miaolive.util.MmkvPrefs
import com.zalveren.miaolive.util.ServerUrls
import com.zalveren.miaolive.util.WebNavigator
import com.zalveren.struct.FixedString
import org.greenrobot.eventbus.EventBus

class CatHouseActionDF : BaseDialogFragment() {
    /**
     * Target anchor of the action; it is the key in the per-anchor send-time list and the
     * recipient of the socket notice.
     */
    private var anchorIdx = 0
    /**
     * True loads the action page, false the discipline page.
     */
    private var isAction = false

    private lateinit var webView: WebView
    private lateinit var layout: View

    /**
     * Must run before the URL is built, since isAction decides which page loads. The arguments
     * Bundle must be set and anchorName must be present as a string, or the !! throws a
     * NullPointerException; missing isAction or anchorIdx keys fall back to false and 0.
     */
    private fun readArguments() {
        isAction = arguments?.getBoolean("isAction")!!
        anchorIdx = arguments?.getInt("anchorIdx")!!
        val anchorName = arguments?.getString("anchorName")!!
    }

    fun getAnchorIdx(): Int {
        return anchorIdx
    }

    /**
     * Shows this dialog through the activity's support fragment manager.
     */
    fun showInActivity(activity: FragmentActivity) {
        super.showDialog(activity.getSupportFragmentManager())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layout = inflater.inflate(R.layout.cat_house_game_action, container, false)
        webView = layout.findViewById(R.id.wb_cat_house_action)
        return layout
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Returns without changes when there is no dialog or window; otherwise the window is centered,
     * spans the full width and wraps the height of the web content.
     */
    public override fun onStart() {
        super.onStart()
        val dialog = getDialog() ?: return

        val window = dialog.window ?: return
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        windowParams.windowAnimations = R.style.PopupWindowAnimStyle
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()

        val url: String?
        url = if (isAction) {
            ServerUrls.getBroadUrl("/pages/pet/action.html")
        } else {
            ServerUrls.getBroadUrl("/pages/pet/Discipline.html")
        }

        // The chosen page URL gets userIdx and the socket token appended as query parameters
        // before it is loaded.
        val actionUrl: String = TypedFactory.parseD(url)
            .add("userIdx", User.get().getIdx())
            .add("token", BaseSocket.getInstance().getToken())
            .getUrl()

        val jsInjection = JsInjection(getActivity())
        webView.setWebViewClient(H5WebViewClient(getContext()))
        webView.loadUrl(actionUrl)
        jsInjection.setCallback(object : JsInjection.JsInjectionCallback {
            override fun goBack() {
                dismiss()
            }

            override fun close() {
                super.close()
                dismiss()
            }

            // Called by the page with a JSON action description. The dialog is dismissed first, so
            // everything below runs while it is closing.
            override fun onPetAction(actionMessage: String) {
                super.onPetAction(actionMessage)
                dismiss()
                val customAction =
                    Gson().fromJson(actionMessage, CatHouseCustomAction::class.java)
                // The parsed action is broadcast to room listeners before any of the notice logic
                // below runs.
                EventBus.getDefault()
                    .post(EventRoomMessage(10008600, customAction))
                if (customAction == null) {
                    return
                }

                // Only ids 1 to 4 get a text; any other id leaves the message empty.
                var actionMsg = ""
                when (customAction.actionId) {
                    1 -> actionMsg = User.get().getNickname() + "对你的喵公主使用了献花动作"
                    2 -> actionMsg = User.get().getNickname() + "对你的喵公主使用了飞吻动作"
                    3 -> actionMsg = User.get().getNickname() + "对你的喵公主使用了喂食动作"
                    4 -> actionMsg = User.get().getNickname() + "对你的喵公主使用了度假动作"
                }

                // Ids outside 0 to 4 send nothing; inside that range, the hourly limit below
                // decides whether the notice goes out.
                if (customAction.actionId!! <= 4 && customAction.actionId!! >= 0) {
                    //同一主播每小时最多发送一次动作消息
                    val catHouseHouseListStr = MmkvPrefs.getString("cat_house_action_msg_list", "")
                    // The stored value is a JSON CatHouseHouseList that maps an anchor idx to the
                    // millisecond time of its last notice. A missing or empty value means no
                    // notice has been recorded yet.
                    if (catHouseHouseListStr != null && catHouseHouseListStr.isNotEmpty()) {
                        try {
                            val userList = Gson().fromJson(
                                catHouseHouseListStr,
                                CatHouseHouseList::class.java
                            )
                            var sendTime = userList.get(getAnchorIdx())
                            // No entry for this anchor counts as time 0, so the first notice to an
                            // anchor always passes the hour check.
                            if (sendTime == null) {
                                sendTime = 0L
                            }
                            // 60*60*1000 is 3,600,000 ms. If the last send was at T and now is T
                            // plus 30 minutes, the difference is 1,800,000, so nothing is sent; at
                            // T plus 60 minutes or later, the notice is sent and the new time is
                            // recorded.
                            if (System.currentTimeMillis() - sendTime >= 60 * 60 * 1000) {
                                BaseSocket.getInstance().sendMsg(
                                    22001,
                                    getAnchorIdx(),
                                    FixedString(actionMsg, 256)
                                )
                                // Saving the whole list keeps the times recorded for other anchors
                                // alongside this one.
                                userList.put(getAnchorIdx(), System.currentTimeMillis())
                                MmkvPrefs.putString(
                                    "cat_house_action_msg_list",
                                    Gson().toJson(userList)
                                )
                                return
                            } else {
                                return
                            }
                        } catch (e: Exception) {
                            // If the stored JSON cannot be read, the notice is still sent but no
                            // time is saved.
                            BaseSocket.getInstance().sendMsg(
                                22001,
                                getAnchorIdx(),
                                FixedString(actionMsg, 256)
                            )
                        }
                    } else {
                        BaseSocket.getInstance().sendMsg(
                            22001,
                            getAnchorIdx(),
                            FixedString(actionMsg, 256)
                        )
                        // With nothing stored, a fresh list holding only this anchor's time is
                        // saved.
                        val userList = CatHouseHouseList()
                        userList.put(getAnchorIdx(), System.currentTimeMillis())
                        MmkvPrefs.putString("cat_house_action_msg_list", Gson().toJson(userList))
                    }
                }
            }

            override fun openVipPage(url: String?) {
            }
        })

        // The page calls the callback above through the global name "android".
        webView.addJavascriptInterface(jsInjection, "android")
        WebNavigator.configureWebSettings(webView)
        // A transparent background lets the dialog layout show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
    }
}
