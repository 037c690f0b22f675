/*
 * Maps node ids to nodes, replacing same-id entries, and routes fills; null means no node or
 * callback.
 */
package autofill

class AutofillTree {
    val children = mutableMapOf<Int, AutofillNode>()

    fun performAutofill(id: Int, value: String): Unit? {
        return children[id]?.onFill?.invoke(value)
    }

    operator fun plusAssign(autofillNode: AutofillNode) {
        children[autofillNode.id] = autofillNode
    }
}
