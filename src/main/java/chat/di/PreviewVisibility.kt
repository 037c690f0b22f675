/*
 * The preview shows only with preview messages, chat enabled and unread messages.
 */
package chat.di

internal fun PassengerChatViewModel.State.shouldShowPreview(): Boolean {
    return this.hasPreviewMessages && this.isChatEnabled && this.hasUnreads
}
