package app.quatevik

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.CoroutineDispatcherProvider
import app.network.error.PrefDelegate
import app.state.Fail
import app.state.Resource
import app.state.Success
import app.util.DispatcherProviders
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tapsi.passengers.R
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuateVikListViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val koin = startKoin {
        androidContext(context)
        modules(
            module {
                single { Gson() }
                single<CoroutineDispatcherProvider> { DispatcherProviders.coroutineDispatcherProvider() }
            },
            quateVikModule()
        )
    }.koin

    @After
    fun stop() = stopKoin()

    @Test
    fun aContactIsRemindedOnceAndAnInvalidNumberIsRefused() {
        PrefDelegate.init(context)
        val viewModel = koin.get<QuateVikListViewModel>()
        val events = mutableListOf<Resource<Unit>>()
        viewModel.addQuateVikReminderLiveData().observeForever { events += it }
        fun reminders() = (viewModel.currentState.quateVikReminderList as? Success)?.data
        waitUntil { reminders() != null }
        assertEquals(0, reminders()!!.size)

        viewModel.addQuateVikItem("Sara", "912 111 2233", true)
        waitUntil { events.size == 1 }
        assertEquals(context.getString(R.string.number_is_not_valid), (events.last() as Fail).title)

        viewModel.addQuateVikItem("Sara", "09121112233", true)
        waitUntil { reminders()?.size == 1 }
        assertEquals("Sara", reminders()!!.single().name)

        // The same number again is refused, and the list keeps the first one.
        viewModel.addQuateVikItem("Sara again", "09121112233", false)
        waitUntil { events.size == 3 && events.last() is Fail }
        assertEquals(context.getString(R.string.shareridereminder_exist), (events.last() as Fail).title)
        assertEquals(listOf("Sara"), reminders()!!.map { it.name })
    }
}
