package chat.di

import android.content.Context
import androidx.lifecycle.ViewModel
import app.chat.api.ChatMessageApi

/*
 * Classes only chatModule names: no member of them is called anywhere, so each just holds what
 * the module hands it.
 */

class ChatSummaryRepository(private val api: ChatMessageApi, private val taxiGoApi: DriverChatMessageApi)

class GetUnreadMessagesUseCase(private val farRepository: ChatSummaryRepository)

class ChatNotificationManager(private val context: Context, private val summaryRepository: ChatSummaryRepository)

class ChatSummaryViewModel(private val chatNotificationManager: ChatNotificationManager) : ViewModel()
