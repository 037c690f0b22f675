package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import kotlin.coroutines.ContinuationInterceptor

/** Every Compose semantics node (unmerged) in the windows of [root]'s view tree. */
fun nodes(root: View): List<SemanticsNode> {
    val roots = mutableListOf<ViewRootForTest>()
    fun walkViews(v: View) {
        if (v is ViewRootForTest) roots += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walkViews(v.getChildAt(i))
    }
    walkViews(root.rootView)
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::walk)
    }
    roots.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return nodes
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
