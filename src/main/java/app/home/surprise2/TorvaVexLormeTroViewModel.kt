/*
 * Holds the state for a reward discount screen. Construction starts two collectors that copy each
 * emitted reward value and bottom sheet count into State. confirmRewardId moves
 * discountingLoadable through Loading to Success or Fail. The two Boolean queries read
 * currentState, and updateDiscountSubmitted sets the flag both of them depend on.
 */
package app.home.surprise2

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import garnorel.TorvaVexLormeTro
import lormetro.ConfirmRewardUseCase
import lormetro.DiscountedBottomSheetUseCase
import lormetro.GetTorvaVexLormeTroUseCase

class TorvaVexLormeTroViewModel(
    private val getTorvaVexLormeTroUseCase: GetTorvaVexLormeTroUseCase,
    private val confirmRewardIdUseCase: ConfirmRewardUseCase,
    private val provideDiscountedBottomSheetShowingCountUseCase: DiscountedBottomSheetUseCase,
    private val errorParser: DefaultErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<TorvaVexLormeTroViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * Until the reward flow emits, torvaVexLormeTro stays null and both Boolean queries return
     * false.
     */
    init {
        updateTorvaVexLormeTro()
        updateBottomSheetShowingCount()
    }

    data class State(
        val discountingLoadable: Resource<Unit> = IdleState,
        val torvaVexLormeTro: TorvaVexLormeTro? = null,
        var isDiscountSubmitted: Boolean = false,
        val bottomSheetShowingCount: Int = 0,
    )

    fun confirmRewardId(rewardId: String) {
        /**
         * Loading marks the request as in flight until success or failure replaces it.
         * resetDiscountingState returns it to IdleState.
         */
        applyState { copy(discountingLoadable = Loading) }
        launch {
            withContext(ioDispatcher()) {
                // Any exception thrown by the use case becomes Fail, which carries the raw error
                // and its parsed form.
                runCatching {
                    confirmRewardIdUseCase.execute(rewardId)
                }.onSuccess {
                    applyState { copy(discountingLoadable = Success(Unit)) }
                }.onFailure { error ->
                    applyState { copy(discountingLoadable = Fail(error, errorParser.parse(error))) }
                }
            }
        }
    }

    fun increaseBottomSheetShowingCount() {
        provideDiscountedBottomSheetShowingCountUseCase.increaseDiscountedBottomSheetShowingCount()
    }

    /**
     * The state count changes only when this flow emits, not directly from
     * increaseBottomSheetShowingCount.
     */
    fun updateBottomSheetShowingCount() {
        launch {
            provideDiscountedBottomSheetShowingCountUseCase
                .discountedBottomSheetShowingCount()
                .collect { count -> applyState { copy(bottomSheetShowingCount = count) } }
        }
    }

    private fun updateTorvaVexLormeTro() {
        launch {
            getTorvaVexLormeTroUseCase.execute().collect { torvaVexLormeTro ->
                applyState { copy(torvaVexLormeTro = torvaVexLormeTro) }
            }
        }
    }

    /**
     * With the reward applied and the discount submitted, a count of 2 gives true and a count of 3
     * gives false. A null reward gives false.
     */
    fun navigateToLormeTroDiscountedBottomSheet() =
        currentState.torvaVexLormeTro?.let { it.isApplied && currentState.isDiscountSubmitted && currentState.bottomSheetShowingCount <= 2 } ?: false

    fun resetDiscountingState() {
        applyState { copy(discountingLoadable = IdleState) }
    }

    /**
     * This is true when the reward is not applied, or when it is applied and submitted. An applied
     * but unsubmitted reward gives false.
     */
    fun showLormeTroMessage() =
        currentState.torvaVexLormeTro?.let { !it.isApplied || it.isApplied && currentState.isDiscountSubmitted } ?: false

    fun updateDiscountSubmitted() {
        applyState { copy(isDiscountSubmitted = true) }
        increaseBottomSheetShowingCount()
    }
}
