package app.orders

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.packAppModule
import app.errors2.ErrorParser
import app.orders.ui.OrderListViewModel
import app.state.ExhaustedPages
import app.state.PagedResourceLoaded
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import passenger.server.PackOrderEndpoints
import passenger.server.StandInServer
import retrofit2.Retrofit
import testing.signedInClient
import testing.waitUntil

/** The parcel order list through packAppModule (orderListModule) as the app loads it, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListViewModelTest {
    private val server = StandInServer().start()
    private val user = server.state.session.user("09120000082")
    private val token = server.state.session.newAccessToken(user)
    private val koin = startKoin {
        modules(packAppModule() + module {
            single<Retrofit>(named("pack-retrofit")) {
                Retrofit.Builder().baseUrl(server.baseUrl)
                    .client(signedInClient(token))
                    .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
                    .build()
            }
            single<ErrorParser> { app.errors.ErrorParser(ApplicationProvider.getApplicationContext()) }
        })
    }.koin

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun theSendersOrdersComeNewestFirstAndAShortPageEndsTheList() {
        val orders = PackOrderEndpoints.store(server)
        val ids = (1..23).map { orders.place(user.id, 35.70 to 51.40, "Receiver $it", 35.75 to 51.42, createdAt = 1_700_000_000_000L + it) }

        val viewModel = koin.get<OrderListViewModel>()
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is PagedResourceLoaded }
        assertEquals(ids.reversed().take(20), viewModel.currentState.paginationLoadableOrderItem.data!!.map { it.orderId })

        viewModel.loadNextPage()
        waitUntil { viewModel.currentState.paginationLoadableOrderItem is ExhaustedPages }
        assertEquals(ids.reversed(), viewModel.currentState.paginationLoadableOrderItem.data!!.map { it.orderId })
    }
}
