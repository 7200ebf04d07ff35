/*
 * Keeps an in-memory list of emoji definitions fetched from LiveApi and turns an Emoji plus its
 * sender into a Chat message. buildEmojiChat looks the emoji up by id in that list, so it returns
 * null until loadEmojis has filled the list. The one shared instance is created lazily by the
 * companion.
 */
package com.zalveren.miaolive.manager

import com.tg.base.util.ToastUtils
import com.zalveren.miaolive.model.Chat
import com.zalveren.miaolive.model.EmojiBean
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.voiceroom.model.Emoji
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst

/**
 * Delegating to MainScope means the coroutines started by loadEmojis run on the main dispatcher.
 */
class EmojiChatBuilder private constructor() : CoroutineScope by MainScope() {
    private val emojiStore = mutableListOf<EmojiBean>()
    /**
     * Returns the backing list itself, so a caller's changes alter later lookups.
     */
    val emojis: MutableList<EmojiBean>
        get() = emojiStore

    private fun findEmojiById(id: Int) = emojiStore.firstOrNull { it.id == id }

    /**
     * 构建表情聊天消息，用户或表情不存在时返回 null
     */
    fun buildEmojiChat(emoji: Emoji, user: RoomUser?): Chat? {
        if (user == null) {
            return null
        }
        val emojiBean = findEmojiById(emoji.emoId) ?: return null
        emojiBean.svga.let {
            if (it.isNotEmpty()) {
                // Types 1 and 3 always take the first animation; for other types nums[0] is the
                // index, so nums[0]=2 with three entries picks it[2]. If the index is out of
                // range, emojiSvga keeps its old value.
                if (emoji.type == 3 || emoji.type == 1) {
                    emoji.emojiSvga = it[0]
                } else if (it.size > emoji.nums[0]) {
                    emoji.emojiSvga = it[emoji.nums[0]]
                }
            }
        }

        val chat = Chat()
        chat.emoji = emoji
        chat.type = 290//表情消息类型
        chat.fromUserName = user.nickname
        chat.fromHead = user.photo
        chat.fromUserIdx = user.idx
        chat.fromSex = user.sex
        chat.fromLevel = user.level
        chat.fromGrandLevel = user.grandLevel
        // Fan group fields are copied only when fansStatus is 1.
        if (emoji.fansStatus == 1) {
            chat.fansStatus = emoji.fansStatus
            chat.flag = emoji.flag
            chat.groupName = emoji.groupName
        }
        chat.toUserName = emoji.toUserName
        chat.nChannelType = emoji.nChannelType
        return chat
    }

    fun loadEmojis() {
        // Errors are only logged, no toast is shown.
        val toastException = false
        val toastErrorMsgId: Int? = null
        launch {
            try {
                val result = LiveApi.getVoiceExpression().awaitFirst()
                // The list is replaced only after a successful response; if the request fails, the
                // old entries stay.
                emojis.clear()
                emojis.addAll(result)
            } catch (e: CancellationException) {
                // The request was cancelled.
                e.printStackTrace()
            } catch (e: Exception) {
                if (toastException) {
                    if (toastErrorMsgId != null) {
                        ToastUtils.showResToast(toastErrorMsgId)
                    } else {
                        ToastUtils.showToast(e.message)
                    }
                } else {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * By default, lazy is synchronized, so threads share one instance.
         */
        private val lazyInstance = lazy { EmojiChatBuilder() }

        @JvmStatic
        val instance: EmojiChatBuilder by lazyInstance
    }
}
