package chat.di

import androidx.lifecycle.ViewModel
import feature.profile.repository.ProfileRepository

/** The ride screen's chat view model; only its state's shape is read (see [shouldShowPreview]). */
class PassengerChatViewModel(
    private val profileRepository: ProfileRepository,
    private val chatReadStatusUseCase: ChatReadStatusUseCase,
    private val chatMemberUseCase: ChatMemberUseCase,
    private val chatSummaryRepository: ChatSummaryRepository,
) : ViewModel() {

    data class State(
        val hasPreviewMessages: Boolean,
        val isChatEnabled: Boolean,
        val hasUnreads: Boolean,
    )
}
