package app.advertising

import android.app.Application
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeSpanTest {

    @Test
    fun bestRepresentationNamesEachNonZeroUnit() {
        assertEquals("1 days 1 hours 1 minutes 1 seconds 1 milliseconds", TimeSpan(90061001L, TimeUnit.MILLISECONDS).bestRepresentation())
        assertEquals(" 2 hours", TimeSpan(2, TimeUnit.HOURS).bestRepresentation())
        assertEquals("0", TimeSpan(0, TimeUnit.DAYS).bestRepresentation())
    }

    @Test
    fun spansCompareByTheirMilliseconds() {
        assertEquals(TimeSpan(1, TimeUnit.SECONDS), TimeSpan(1000, TimeUnit.MILLISECONDS))
        assertEquals(TimeSpan(90, TimeUnit.SECONDS), TimeSpan(1, TimeUnit.MINUTES) + TimeSpan(30, TimeUnit.SECONDS))
    }
}
