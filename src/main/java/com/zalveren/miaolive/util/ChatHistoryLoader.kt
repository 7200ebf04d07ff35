/*
 * Fetches chat history for the voice room channels from LiveApi and feeds each log entry into a
 * RoomViewModel as a Chat. loadHistory walks the jianghu list and then the world list in the
 * response. Before each entry is handed to addHistoryChat, any chatType other than 3 or 4 is
 * forced to that list's default. addHistoryChat copies the sender fields and picks a chat type,
 * and when msgType is nonzero it rebuilds the chat through EmojiChatBuilder. The
 * PublicMessageListManager is told only about chats the model accepts as new.
 */
package com.zalveren.miaolive.util

import com.zalveren.miaolive.manager.EmojiChatBuilder
import com.zalveren.miaolive.model.Chat
import com.zalveren.miaolive.model.RoomUser
import com.zalveren.miaolive.model.VoiceChatChannelHistory
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.banner.PublicMessageListManager
import com.zalveren.miaolive.ui.voiceroom.model.Emoji
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel

object ChatHistoryLoader {

    private fun addHistoryChat(
        model: RoomViewModel,
        bean: VoiceChatChannelHistory.VoiceChatLogBean,
        helper: PublicMessageListManager?
    ) {
        var chat = Chat()
        chat.fromUserIdx = bean.fromIdx.toInt()
        chat.fromPlat = bean.fromPlat.toInt()
        chat.fromLevel = bean.level.toInt()
        chat.fromGrandLevel = bean.gradeLevel.toInt()
        chat.fromSex = bean.sex.toInt()
        chat.fromUserName = bean.fromNickName
        chat.content = bean.content
        chat.time = TimeUtil.parseTime(bean.time)

        // chatType 3 gives type 297 and every other value gives 304; both are overwritten by 290
        // below when the entry carries an emoji.
        if (bean.chatType == 3) {
            chat.type = 297
        } else {
            chat.type = 304
        }

        if (bean.msgType != 0) {
            //表情消息
            chat.type = 290
            chat.emoji = Emoji("")
            chat.emoji.emoId = bean.emoId.toInt()
            // The channel type goes on both the emoji and the chat: 1 for chatType 3, and 2 for
            // anything else.
            if (bean.chatType == 3) {
                chat.emoji.nChannelType = 1
                chat.setnChannelType(1)
            } else {
                //世界频道
                chat.emoji.nChannelType = 2
                chat.setnChannelType(2)
            }
            val user = RoomUser()
            user.nickname = bean.fromNickName
            chat.content = bean.content
            user.idx = bean.fromIdx.toInt()
            user.sex = bean.sex.toInt()
            user.level = bean.level.toInt()
            user.grandLevel = bean.gradeLevel.toInt()
            // A null result keeps the chat assembled above; otherwise the builder's chat replaces
            // it, and that replacement is what gets added and announced.
            chat = EmojiChatBuilder.instance.buildEmojiChat(chat.emoji, user) ?: chat
        }
        // The helper is notified only when addChat returns true, so a rejected chat stays silent.
        val newMsg = model.addChat(chat);
        if (newMsg) {
            helper?.onNewChat(chat);
        }
    }

    fun loadHistory(room: RoomViewModel, publicMessagerHelper: PublicMessageListManager) {
        LiveApi.getVoiceChatChannelHistory().subscribe { bean ->
            bean.voice_chat_log_jianghu?.takeIf { it.isNotEmpty() }?.forEach {
                // For example, chatType 0 here becomes 3, giving type 297 and channel 1; in the
                // world list it becomes 4, giving type 304 and channel 2.
                if (it.chatType != 3 && it.chatType != 4) {
                    it.chatType = 3
                }
                addHistoryChat(room, it, publicMessagerHelper)
            }
            bean.voice_chat_log_world?.takeIf { it.isNotEmpty() }?.forEach {
                if (it.chatType != 3 && it.chatType != 4) {
                    it.chatType = 4
                }
                addHistoryChat(room, it, publicMessagerHelper)
            }
        }
    }

}
