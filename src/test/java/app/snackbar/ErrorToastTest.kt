/*
 * Renders Compose content in a Robolectric ComponentActivity with native graphics and reads back
 * the shown text by walking the view tree into each Compose root's semantics. One test swaps a
 * snapshot-backed Resource from Loading to Fail and checks the toast text, the onShown count and
 * the theme's error contrast. The other captures the layout direction ProvideToastContainer gives
 * its content. settle flushes snapshot writes and idles the main looper, so recomposition has run
 * before each assertion.
 */
package app.snackbar

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.ColorUtils
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.ui.theme.PassengerTheme
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.restartComposeFrames
import testing.waitUntil
import testing.idleMain

@RunWith(RobolectricTestRunner::class)
// Native graphics. Compose's main-thread dispatcher is static, and a screen test before it in the same sandbox may
// leave it waiting on a message that Robolectric dropped between tests: its frames are restarted first.
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ErrorToastTest {
    @Test
    fun aFailedLoadShowsItsTitleAsAToastUnderThePassengerTheme() {
        restartComposeFrames()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Held in mutableStateOf so that assigning it from the test recomposes the content that
        // reads it.
        var resource: Resource<Unit> by mutableStateOf(Loading)
        var shown = 0
        var colors: Colors? = null
        activity.setContent {
            // colors is captured inside the theme, so the contrast check uses what PassengerTheme
            // provides.
            PassengerTheme { colors = MaterialTheme.colors; resource.showErrors(onShown = { shown++ }) }
        }
        settle()
        // While the resource is Loading, no text is shown at all.
        assertEquals(emptyList<String>(), texts(activity.window.decorView))

        resource = Fail(IOException(), title = "No internet connection")
        // The toast can appear a frame later, so settling is repeated until some text is found.
        waitUntil { settle(); texts(activity.window.decorView).isNotEmpty() }
        assertEquals(listOf("No internet connection"), texts(activity.window.decorView))
        assertEquals(1, shown)
        // The error toast's title (onError on error) reads on it.
        assertTrue(ColorUtils.calculateContrast(colors!!.onError.toArgb(), colors!!.error.toArgb()) >= 3)

        // A failure without a title is not shown and not reported as shown.
        resource = Fail(IOException())
        // shown staying at 1 after this settle is what proves the untitled failure added nothing.
        settle()
        assertEquals(1, shown)
    }

    @Test
    fun theToastContainerLeavesItsContentInTheScreensDirection() {
        restartComposeFrames()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var direction: LayoutDirection? = null
        activity.setContent { app.ui.snackbar.ProvideToastContainer { direction = LocalLayoutDirection.current } }
        settle()
        // Ltr is the activity's default direction here; a container that forced another direction
        // would fail this.
        assertEquals(LayoutDirection.Ltr, direction)
    }

    private fun settle() {
        // sendApplyNotifications makes pending snapshot writes, such as the new resource, visible
        // to the recomposer; idleMain then runs the frames queued on the main thread.
        Snapshot.sendApplyNotifications()
        idleMain()
    }

    /**
     * Recurses through ViewGroups; a view that is a RootForTest switches to its unmerged semantics
     * tree; any other view contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Takes a node's own Text entries, then its children's, depth first, so texts come out in tree
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
