/*
 * Builds BlockViewModel by hand against a StandInServer. An OkHttp client adds the access token as
 * x-authorization, Retrofit with Gson creates the BlockApi, and a fixed call-center number feeds
 * BlockUseCase. One test blocks a passenger for debt, then returns from the bank first unpaid and
 * then paid; the other runs without a token and expects failures. The server starts with the test
 * instance and stops after each test.
 */
package block.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.block.RemoteBlockRepository
import app.block.api.BlockApi
import app.errors.ErrorParser
import app.phone.PhoneNumberAccessor
import app.state.Fail
import app.state.Success
import app.util.DispatcherProviders
import block.DefaultBlockStateStore
import block.usecase.BlockStateHolder
import block.usecase.BlockUseCase
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.BlockEndpoints
import passenger.server.StandInServer
import phone.PhoneNumber
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import taxi.tap30.passenger.feature.block.BlockAction
import testing.waitUntil
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockViewModelTest {
    private val server = StandInServer().start()
    private val phone = "09121234567"

    @After
    fun stop() = server.stop()

    private fun viewModel(token: String?): BlockViewModel {
        // A null token sends requests without the header, which the second test relies on to get
        // an unauthorized failure.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("x-authorization", it) } }.build())
        }.build()
        val api = Retrofit.Builder().baseUrl(server.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(BlockApi::class.java)
        val repository = RemoteBlockRepository(api)
        // The same store instance goes to both the view model and BlockStateHolder, so both work
        // on one block state.
        val store = DefaultBlockStateStore()
        // A fixed call-center number; callCenterPhoneNumber is expected to become Success with
        // exactly this value.
        val callCenter = object : PhoneNumberAccessor {
            override var number: PhoneNumber? = PhoneNumber("02100000000")
        }
        return BlockViewModel(
            BlockUseCase(callCenter), repository, ErrorParser(ApplicationProvider.getApplicationContext()),
            store, BlockStateHolder(store, repository), DispatcherProviders.coroutineDispatcherProvider()
        )
    }

    @Test
    fun aBlockedPassengerPaysTheDebtAndIsUnblocked() {
        val session = server.state.session
        val token = session.newAccessToken(session.user(phone))
        // The server blocks this phone before the view model is built, with "debt" as the hint
        // read back below.
        BlockEndpoints.block(server, phone, "debt")
        val vm = viewModel(token)
        waitUntil { vm.currentState.callCenterPhoneNumber is Success }
        assertEquals("02100000000", vm.currentState.callCenterPhoneNumber.data)

        vm.fetchBlockState()
        waitUntil { (vm.currentState.blockInfo as? Success)?.data?.isBlocked == true }
        val info = vm.currentState.blockInfo.data!!
        assertEquals(BlockAction.PAYMENT, info.blockAction)
        assertEquals("debt", info.hint)
        assertEquals(true, info.increaseAmountButtonEnable)

        vm.increaseCreditClicked()
        waitUntil { vm.paymentData.value is Success }
        val link = vm.paymentData.value!!.data!!.redirectLink
        // Back from the bank without paying: the block, read again unchanged, is shown again with its pay button.
        vm.returnFromBank()
        // idleMain runs the main-thread work queued by returnFromBank before blockInfo is polled
        // again.
        idleMain()
        waitUntil { vm.currentState.blockInfo is Success }
        assertEquals(true, vm.currentState.blockInfo.data!!.increaseAmountButtonEnable)

        // Fetching the redirect link with a plain client completes the payment on the server; the
        // response is closed at once.
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()

        vm.returnFromBank()
        // After the paid return, the block read again is lifted and its action falls back to
        // DEFAULT.
        waitUntil { (vm.currentState.blockInfo as? Success)?.data?.isBlocked == false }
        assertEquals(BlockAction.DEFAULT, vm.currentState.blockInfo.data!!.blockAction)
    }

    @Test
    fun withoutASessionTheBlockStateFailsWithAMessage() {
        val vm = viewModel(null)
        vm.fetchBlockState()
        waitUntil { vm.currentState.blockInfo is Fail }
        // The Fail title carries the server's message for the missing token.
        assertEquals("Access token is not valid", (vm.currentState.blockInfo as Fail).title)

        // Without a token, the payment request fails as well.
        vm.increaseCreditClicked()
        waitUntil { vm.paymentData.value is Fail }
    }
}
