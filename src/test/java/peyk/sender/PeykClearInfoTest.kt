/*
 * Checks the two clear actions against the stores they reset, using the app's Koin graph under
 * Robolectric. The test fills the sender state, the picked sender and receiver, and two added
 * receivers. It then runs ClearSenderAndReceiverAction and ClearAllInfoAction in that order,
 * reading the stores after each one. The receiver list is fetched once, before both clears, so its
 * later values show that same holder staying full or being emptied.
 */
package peyk.sender

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import app.receiver.AddReceiverUseCase
import delivery.PeykPersonInfoState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import person.info.CachedPersonInfo
import person.info.ClearAllInfoAction
import person.info.ClearSenderAndReceiverAction
import person.info.GetSenderInfo
import person.info.PersonInfoSource
import person.info.ReceiverInfoDataStore
import person.info.RideHistoryApi
import person.info.SenderInfoDataStore
import person.info.StatedPersonInfo
import testing.startAppKoin
import usecase.GetReceiverInfo

/**
 * The delivery's clear actions as the app binds them (BrateNorViewModel's two cleaners): one resets the sender and forgets the
 * picked receiver, the other forgets the picked sender and deletes every receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeykClearInfoTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before startAppKoin in the next field initializer, because Kotlin initializes in
     * declaration order.
     */
    init {
        PrefDelegate.init(context)
    }

    private val koin = startAppKoin(context)

    @After
    fun stop() {
        stopKoin()
    }

    private fun contact(name: String) =
        PersonInfoSource.Contact(CachedPersonInfo(name = name, place = null, phoneNumber = null, houseNumber = null, houseUnit = null))

    @Test
    fun clearActionsEmptyTheirStores() {
        // A Filled sender is stored here so that the first clear can be seen turning it into
        // NotFilled through GetSenderInfo.
        koin.get<RideHistoryApi>().updateSender(StatedPersonInfo(state = PeykPersonInfoState.Filled))
        koin.get<SenderInfoDataStore>().updateSenderInfo(contact("Sender"))
        koin.get<ReceiverInfoDataStore>().updateReceiverInfo(contact("Receiver"))
        val addReceiver = koin.get<AddReceiverUseCase>()
        // Two separate calls give a list of two entries, the count asserted below.
        addReceiver.execute(StatedPersonInfo(state = PeykPersonInfoState.Filled), 0)
        addReceiver.execute(StatedPersonInfo(state = PeykPersonInfoState.Filling), 1)
        val receivers = koin.get<GetReceiverInfo>().execute()
        assertEquals(2, receivers.value.size)

        koin.get<ClearSenderAndReceiverAction>().execute()
        assertEquals(PeykPersonInfoState.NotFilled, koin.get<GetSenderInfo>().execute().value?.state)
        assertNull(koin.get<ReceiverInfoDataStore>().getReceiverInfo().value)
        // The first clear resets the sender and the picked receiver but leaves the added receivers
        // alone.
        assertEquals(2, receivers.value.size)

        koin.get<ClearAllInfoAction>().execute()
        // After ClearAllInfoAction the picked sender is null, and the receiver list is empty
        // rather than null.
        assertNull(koin.get<SenderInfoDataStore>().getSenderInfo().value)
        assertEquals(emptyList<StatedPersonInfo>(), receivers.value)
    }
}
