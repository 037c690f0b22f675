/*
 * Runs RewardViewModel against StandInServer, with Koin built from the server, one user and the
 * reward module. The test seeds two vouchers, waits for the empty reward list and redeems both. It
 * then retries the first voucher to get a VoucherError. Finally it turns the first reward back on
 * and checks that the second is deactivated and that RewardStore holds the same list the view
 * model shows. Koin and the server are stopped after the test.
 */
package promotion.reward

import android.app.Application
import app.adventure.VoucherError
import app.state.ErrorState
import app.state.ResultSuccess
import app.state.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.RewardEndpoints
import passenger.server.StandInServer
import reward.RewardStore
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward
import testing.startServerKoin
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardViewModelTest {
    /**
     * The server starts while the instance is built, so startServerKoin below can point the graph
     * at it.
     */
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000007")
    private val koin = startServerKoin(server, user, createRewardModule())

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun redeemedVoucherBecomesTheActiveRewardAndCannotBeRedeemedTwice() {
        RewardEndpoints.store(server).voucher("SPRING", "Spring rides", rides = 3)
        RewardEndpoints.store(server).voucher("WINTER", "Winter rides", rides = 2)
        val viewModel = koin.get<RewardViewModel>()
        // The list loads asynchronously, so the test waits for Success before reading its data.
        waitUntil { viewModel.currentState.userRewardList is Success }
        assertEquals(emptyList<UserReward>(), viewModel.currentState.userRewardList.data)

        viewModel.redeem(RewardCode("SPRING"))
        waitUntil { viewModel.redeemingReward.value is ResultSuccess }
        assertEquals("Spring rides added", (viewModel.redeemingReward.value as ResultSuccess).result.successMessage)
        viewModel.redeem(RewardCode("WINTER"))
        // Waiting only for ResultSuccess would pass at once on the earlier SPRING result, so the
        // wait also checks that the result's input is the WINTER code.
        waitUntil { (viewModel.redeemingReward.value as? ResultSuccess)?.input == RewardCode("WINTER") }
        // The most recently redeemed voucher becomes the active reward.
        assertEquals("Winter rides", viewModel.currentState.activeReward!!.title)

        viewModel.redeem(RewardCode("SPRING"))
        waitUntil { viewModel.redeemingReward.value is ErrorState }
        val error = (viewModel.redeemingReward.value as ErrorState).throwable as VoucherError
        assertEquals("Voucher SPRING is already used", error.message)
        // The already-used error is not flagged as an input error.
        assertFalse(error.isInputError())

        // Turning the spring reward back on turns the winter one off.
        val spring = viewModel.currentState.userRewardList.data!!.first { it.title == "Spring rides" }
        viewModel.updateReward(spring, true)
        waitUntil { viewModel.currentState.activeReward?.title == "Spring rides" }
        assertEquals(UserReward.Status.Deactivated, viewModel.currentState.userRewardList.data!!.first { it.title == "Winter rides" }.status)
        // The view model's list and the list RewardStore holds must match after the update.
        assertEquals(viewModel.currentState.userRewardList.data, koin.get<RewardStore>().getRewardList())
    }
}
