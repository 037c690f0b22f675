/*
 * Checks, under Robolectric with the app's Koin graph, that the sender and receiver use cases
 * bound by name keep separate stores. The two getters are read once, before any write, and each
 * later update shows through the values they already returned. Koin is stopped after each test so
 * the next one can start it again.
 */
package peyk.sender

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import person.info.CachedPersonInfo
import person.info.PersonInfoSource
import person.info.UpdateCachedPersonInfoUseCase
import testing.startAppKoin

/**
 * The picked sender and receiver as the app binds them by name: what the sender form writes is read back as the sender
 * only, and the receiver is kept apart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeykCachedPersonTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so PrefDelegate gets
     * the context before startAppKoin builds the graph below.
     */
    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * The assertions compare separately built instances, so they rely on equality by value.
     */
    private fun contact(name: String) =
        PersonInfoSource.Contact(CachedPersonInfo(name = name, place = null, phoneNumber = null, houseNumber = null, houseUnit = null))

    @Test
    fun senderAndReceiverAreKeptApart() {
        // Both values are taken before any update, so the later assertions show the returned
        // holders follow writes made afterwards.
        val sender = koin.get<GetCachedPersonInfoUseCase>(named("GetCachedSender")).execute()
        val receiver = koin.get<GetCachedPersonInfoUseCase>(named("GetCachedReceiver")).execute()

        koin.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedSender")).execute(contact("Sender"))
        assertEquals(contact("Sender"), sender.value)
        assertNull(receiver.value)

        koin.get<UpdateCachedPersonInfoUseCase>(named("UpdateCachedReceiver")).execute(contact("Receiver"))
        assertEquals(contact("Receiver"), receiver.value)
        assertEquals(contact("Sender"), sender.value)
    }
}
