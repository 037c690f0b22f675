package app.resources7

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandInApp
import testing.ThemedActivity
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdPinsTest {
    @get:Rule
    val standInApp = StandInApp()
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

    /** Every view binding of the app inflates its own layout and finds each view it binds. */
    @Test
    fun everyViewBindingInflatesItsLayout() {
        val classes = File(ClassLoader.getSystemResource("app/resources7/StringResources.class").toURI()).parentFile.parentFile.parentFile
        val bindings = classes.walk().filter { it.name.endsWith(".class") && "androidx/viewbinding/ViewBinding" in it.readText(Charsets.ISO_8859_1) }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace('/', '.'), false, javaClass.classLoader) }
            .filter { ViewBinding::class.java in it.interfaces }.toList()
        assertTrue(bindings.size.toString(), bindings.size > 150)
        // A page's layout may hold its fragments: they are made in an activity of the app's theme, with the app's Koin.
        val inflater = Robolectric.buildActivity(ThemedActivity::class.java).setup().get().layoutInflater
        fun layoutOf(binding: Class<*>) = resources.getIdentifier(
            binding.simpleName.removeSuffix("Binding").replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase(), "layout", standInApp.context.packageName)
        // A binding with no inflate of its own is checked when its layout bears its name.
        val failed = bindings.filter { binding -> binding.methods.any { it.name == "inflate" } || layoutOf(binding) != 0 }.mapNotNull { binding ->
            runCatching {
                binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }?.invoke(null, inflater)
                    ?: binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 }?.invoke(null, inflater, FrameLayout(inflater.context))
                    ?: binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, FrameLayout(inflater.context), false)
                    ?: binding.getMethod("bind", View::class.java).invoke(null, FrameLayout(inflater.context).let { parent ->
                        // A <merge> layout binds to the parent it is inflated into.
                        runCatching { inflater.inflate(layoutOf(binding), parent, false) }.getOrElse { inflater.inflate(layoutOf(binding), parent, true) }
                    })
            }.exceptionOrNull()?.let { "${binding.name}: ${it.cause ?: it}" }
        }
        assertEquals(failed.joinToString("\n"), 0, failed.size)
    }
}
