/*
 * Takes PeykRequestFlowViewModel from the app's Koin and polls its receiverState list, which holds
 * one entry per added destination.
 */
package app.resources7

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import delivery.PeykPersonInfoState.Editing
import delivery.PeykPersonInfoState.Filling
import delivery.PeykPersonInfoState.Invalidated
import delivery.PeykPersonInfoState.NotFilled
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.startAppKoin
import testing.waitUntil

/**
 * The delivery request's receiver steps as the app's Koin builds the flow: receivers added, invalidated, dropped and
 * dismissed through the in-memory receiver store the forms share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeykRequestFlowViewModelTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    init {
        PrefDelegate.init(context)
    }

    /**
     * Initializers run in declaration order, so PrefDelegate is ready before the app's Koin
     * starts.
     */
    private val koin = startAppKoin(context)

    @After
    fun stop() {
        // Stopping Koin lets the next test instance start its own.
        stopKoin()
    }

    @Test
    fun invalidatedReceiversAreDroppedFromTheRequest() {
        val flow = koin.get<PeykRequestFlowViewModel>()
        // Adding destinations 0, 1 and 2 gives three NotFilled receivers.
        repeat(3) { flow.addDestinationClicked(it) }
        flow.invalidateReceiver(1)
        // Invalidating index 1 changes only that entry.
        waitUntil { flow.receiverState.value == listOf(NotFilled, Invalidated, NotFilled) }

        flow.removeInvalidatedReceivers()
        // Removal drops the invalidated entry, leaving the other two in place.
        waitUntil { flow.receiverState.value == listOf(NotFilled, NotFilled) }
    }

    @Test
    fun dismissingResetsOnlyAReceiverBeingFilledOrEdited() {
        val flow = koin.get<PeykRequestFlowViewModel>()
        repeat(3) { flow.addDestinationClicked(it) }
        flow.submitReceiverLocationClicked(isEditing = false, index = 0)
        flow.editDestinationClicked(1)
        flow.invalidateReceiver(2)
        // Each call moves one receiver: 0 is filling, 1 is editing, 2 is invalidated.
        waitUntil { flow.receiverState.value == listOf(Filling, Editing, Invalidated) }

        (0..2).forEach { flow.dismissReceiverInfo(it) }
        // Dismissing all three resets the filling and editing receivers. The invalidated one is
        // left as it is.
        waitUntil { flow.receiverState.value == listOf(NotFilled, NotFilled, Invalidated) }
    }
}
