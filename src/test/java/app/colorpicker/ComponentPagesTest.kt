package app.colorpicker

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.preview.ComponentPreviewNavigation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandInApp
import testing.ThemedActivity
import testing.clickable
import testing.nodes
import testing.settle
import testing.textOf

/** The component catalogue: its page lists the components from the app's Koin view model and opens the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentPagesTest {
    @get:Rule
    val app = StandInApp()

    @Test
    fun theCatalogueListsItsComponentsAndOpensThePickedOne() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        activity.setContent { ComponentPreviewNavigation() }
        val root = activity.window.decorView
        settle(root) { clickable(root, "Switch") != null }
        assertEquals(listOf("Components", "Color picker", "Drop down", "Switch"), nodes(root).mapNotNull(::textOf))

        clickable(root, "Switch")!!.config[SemanticsActions.OnClick].action!!()
        // The switch page: its one property, on.
        settle(root) {
            nodes(root).mapNotNull(::textOf) == listOf("Switch") &&
                nodes(root).any { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
        }
    }
}
