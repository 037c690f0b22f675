package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode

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
