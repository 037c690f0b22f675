package app.resources7

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdPinsTest {
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources

    /** Every numeric id a constant class holds names the resource of the same name and type. */
    private fun assertPinned(holder: Class<*>, type: String) {
        val fields = holder.declaredFields.filter { Modifier.isStatic(it.modifiers) && it.type == Int::class.javaPrimitiveType }
        for (field in fields) {
            val id = field.getInt(null)
            assertEquals(field.name, resources.getResourceEntryName(id))
            assertEquals(field.name, type, resources.getResourceTypeName(id))
        }
    }

    @Test
    fun constantClassesHoldTheIdsOfTheirResources() {
        assertPinned(StringResources::class.java, "string")
        assertPinned(DrawableResources::class.java, "drawable")
        assertPinned(FontResources::class.java, "font")
        assertPinned(app.ride.navigation2.ResourceIds::class.java, "id")
        assertPinned(app.maps.DimenRes::class.java, "dimen")
    }
}
