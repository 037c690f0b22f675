package app.prefs

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.error.PrefDelegate
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrefsTest {
    data class Point(val x: Int, val y: Int)

    class Holder {
        var flag by BooleanPref(null, "flag", true)
        var point by GsonPref(Gson(), "point", null, Point::class.java)
        var names by GsonListPref(Gson(), "names", listOf("a"))
    }

    init {
        PrefDelegate.init(ApplicationProvider.getApplicationContext<Application>())
    }

    @Test
    fun absentKeysReadTheirDefaults() {
        val holder = Holder()
        assertEquals(true, holder.flag)
        assertNull(holder.point)
        assertEquals(listOf("a"), holder.names)
    }

    @Test
    fun writtenValuesAreReadBackByANewDelegate() {
        Holder().apply { flag = false; point = Point(1, 2); names = listOf("x", "y") }
        val again = Holder()
        assertEquals(false, again.flag)
        assertEquals(Point(1, 2), again.point)
        assertEquals(listOf("x", "y"), again.names)
    }
}
