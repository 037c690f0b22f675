/*
 * Checks SingleLiveEvent against lifecycle owners driven by hand. A value set before anyone
 * observes reaches each new observer, but not twice to the same one when its owner goes from
 * CREATED back to RESUMED. A destroyed owner gets nothing more.
 */
package sms

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * Starting RESUMED makes every observer active as soon as it subscribes.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun valueSetBeforeObservingIsDeliveredOnceAndDestroyedOwnerIsDropped() {
        val event = SingleLiveEvent<String>()
        event.value = "a"
        val first = Owner()
        val second = Owner()
        val gotFirst = mutableListOf<String?>()
        val gotSecond = mutableListOf<String?>()
        event.observe(first) { gotFirst.add(it) }
        first.registry.currentState = Lifecycle.State.CREATED
        // Re-entering RESUMED would hand a plain LiveData observer the current value again; the
        // first owner must still hold only "a".
        first.registry.currentState = Lifecycle.State.RESUMED
        // The second observer still receives "a", although the first observer has already taken
        // it.
        event.observe(second) { gotSecond.add(it) }
        // Destroying the owner removes its observer, so "b" reaches only the second owner.
        first.registry.currentState = Lifecycle.State.DESTROYED
        event.value = "b"
        assertEquals(listOf<String?>("a"), gotFirst)
        assertEquals(listOf<String?>("a", "b"), gotSecond)
    }
}
