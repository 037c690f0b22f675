package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/** The Compose roots in the windows of [root]'s view tree. */
fun composeRoots(root: View): List<ViewRootForTest> {
    val roots = mutableListOf<ViewRootForTest>()
    fun walkViews(v: View) {
        if (v is ViewRootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walkViews(v.getChildAt(i))
    }
    walkViews(root.rootView)
    return roots
}

/** Every Compose semantics node (unmerged) in the windows of [root]'s view tree. */
fun nodes(root: View): List<SemanticsNode> {
    val roots = composeRoots(root)
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
}

/** The text [node] holds, its pieces joined by spaces; null if it holds none. */
fun textOf(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

/** The nearest clickable nodes holding [label] in [root]'s windows. */
fun clickables(root: View, label: String): List<SemanticsNode> = nodes(root).filter { textOf(it) == label }.mapNotNull(::clickableSelfOrParent)

/** The nearest clickable node holding the first [label] in [root]'s windows. */
fun clickable(root: View, label: String): SemanticsNode? = nodes(root).firstOrNull { textOf(it) == label }?.let(::clickableSelfOrParent)

private fun clickableSelfOrParent(node: SemanticsNode): SemanticsNode? {
    var target: SemanticsNode? = node
    while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
    return target
}

/**
 * Runs the main looper, moving its clock on so Compose draws frames, until [condition] holds; fails after 10 s. Each
 * round lays out the Compose roots as a frame would (a list that arrives later is measured only then).
 */
fun settle(root: View, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out; on screen: " + nodes(root).mapNotNull(::textOf) }
        idleMain(20)
        composeRoots(root).forEach { it.measureAndLayoutForTest() }
        Thread.sleep(10)
    }
}

/**
 * Compose's main-thread dispatcher lives on from one test to the next, but Robolectric drops the frame callback and
 * message it was waiting for when a test ends. Its flags still say they are pending, so it would ask for none again
 * and the page would never recompose; clearing them lets it ask afresh.
 */
fun restartComposeFrames() {
    val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch")) {
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
    }
}

/**
 * Before each Robolectric test (a plug-in named in `META-INF/services`): cancels the Compose recomposers that earlier
 * tests' activities left running. An endless animation (a loading shimmer) in one of them asks for frames for ever,
 * and once [restartComposeFrames] lets it, a later test's idling of the main looper never ends.
 */
class ComposeReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        for (info in Recomposer.runningRecomposers.value) {
            (info.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(info) as Recomposer).cancel()
        }
    }
}
