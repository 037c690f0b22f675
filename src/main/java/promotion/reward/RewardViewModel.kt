/*
 * Loads, redeems and toggles the user's rewards, keeping the list in RewardViewState and reporting
 * each redeem attempt through the redeemingReward event. Every network call runs on the IO
 * dispatcher inside runCatching, and its success or failure branch then updates the state. Rewards
 * loaded or returned by an update are also written to RewardStore, and each successful redeem or
 * update calls newRewardApplied on it. The initial load starts as soon as the view model is built,
 * and a redeem that times out starts the load again.
 */
package promotion.reward

import app.adventure.VoucherError
import app.api.errors.SingleLiveEvent
import app.data.util.error
import app.state.Loading
import app.state.ErrorState
import app.state.IdleState
import app.state.LoadingState
import app.state.Resource
import app.state.ResultState
import app.state.ResultSuccess
import app.fenbenix.InitialStateViewModel
import java.net.SocketTimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.RewardApi2
import reward.RewardStore
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.isActive
import taxi.tap30.passenger.feature.promotion.reward.redeem.VoucherErrorCode

class RewardViewModel(
    private val rewardRepository: RewardApi2,
    private val rewardDataStore: RewardStore
) : InitialStateViewModel<RewardViewModel.RewardViewState>(RewardViewModel.RewardViewState()) {

    /**
     * Runs at construction, so the list begins loading before any caller asks for it.
     */
    internal var initialJob: Job = launch { loadRewards() }

    /**
     * Each emission carries the RewardCode being redeemed, so a listener can tell which code the
     * loading, success or error belongs to.
     */
    val redeemingReward = SingleLiveEvent<ResultState<RewardCode, RedeemVoucherData>>()

    /**
     * Returns false only while the latest redeem is still in LoadingState; before any redeem the
     * event holds no value, which counts as redeemable.
     */
    fun canRedeem() = redeemingReward.value !is LoadingState

    /**
     * Also true once the loaded list holds any active reward, not only while the list is loading.
     */
    fun isActiveRedeemLoading() =
        currentState.userRewardList is Loading || currentState.activeReward != null

    internal suspend fun loadRewards() {
        // Loading marks a load in progress; isActiveRedeemLoading reads it that way.
        applyState { copy(userRewardList = Loading) }

        // runCatching turns a thrown exception into a failed Result, so the success and failure
        // branches run after withContext has returned to the calling context.
        withContext(ioDispatcher()) { runCatching { rewardRepository.getRewards() } }
            .onSuccess { rewards ->
                applyState { copy(userRewardList = app.state.Success(rewards)) }
                rewardDataStore.updateRewardList(rewards)
            }
            .onFailure {
                it.printStackTrace()
                // Keep retrying until the list loads; timeouts retry sooner.
                val delay = if (it is SocketTimeoutException)
                    500L
                else
                    2000L
                delay(delay)
                // Retries only end on success or when the scope is cancelled, so the list stays in
                // Loading until then.
                loadRewards()
            }
    }

    fun redeem(rewardCode: RewardCode) = launch {
        // Set before the request starts, so canRedeem returns false for the whole call.
        redeemingReward.value = LoadingState(rewardCode)

        withContext(ioDispatcher()) {
            runCatching { rewardRepository.redeem(rewardCode) }
        }
            .onSuccess { redeemed ->
                applyState {
                    copy(
                        userRewardList = app.state.Success(redeemed.userRewards)
                    )
                }
                redeemingReward.value = ResultSuccess(rewardCode, redeemed)
                rewardDataStore.newRewardApplied()
            }
            .onFailure {
                it.printStackTrace()
                val redeemData = it.error()
                // The server's code string is matched against the VoucherErrorCode constant names;
                // a code with no matching name, or an error that could not be read, leaves
                // errorCode null.
                val errorCode = redeemData?.let { VoucherErrorCode.values().find { rewardError -> rewardError.name == it.code } }
                val voucherError = VoucherError(errorCode, redeemData?.message)
                redeemingReward.value = ErrorState(
                    rewardCode,
                    voucherError,
                    voucherError.message
                )
                // Only a timeout reloads the list, which puts it back into Loading first; other
                // failures leave the current list as it is.
                if (it is SocketTimeoutException)
                    loadRewards()
            }
    }

    fun updateReward(userReward: UserReward, status: Boolean) {
        val uStatus = if (status)
            UserReward.Status.Active
        else
            UserReward.Status.Deactivated

        launch {
            // Marks which reward is being changed; both branches below set it back to null.
            applyState { copy(currentActivation = userReward) }

            withContext(ioDispatcher()) {
                runCatching { rewardRepository.update(userReward, uStatus) }
            }
                .onSuccess { rewards ->
                    applyState {
                        copy(
                            userRewardList = app.state.Success(rewards),
                            currentActivation = null
                        )
                    }
                    rewardDataStore.updateRewardList(rewards)
                    rewardDataStore.newRewardApplied()
                }
                .onFailure {
                    it.printStackTrace()

                    applyState { copy(currentActivation = null) }
                }
        }
    }

    data class RewardViewState(
        val userRewardList: Resource<List<UserReward>> = IdleState,
        val currentActivation: UserReward? = null
    ) {
        /**
         * The first active reward in the list, or null when the list is empty, has no active entry
         * or is not in the Success state.
         */
        val activeReward: UserReward?
            get() = (userRewardList as? app.state.Success)?.data?.firstOrNull {
                it.isActive()
            }
    }
}
