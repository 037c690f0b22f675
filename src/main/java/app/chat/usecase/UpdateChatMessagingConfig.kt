package app.chat.usecase

import app.chat.model.ChatMessagingConfig

/** Holds the chat's messaging settings, set from the app config at start. */
class UpdateChatMessagingConfig {
    var config: ChatMessagingConfig? = null
        private set

    fun execute(config: ChatMessagingConfig) {
        this.config = config
    }
}
