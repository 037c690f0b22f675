/*
 * Displays plain String items as safety hint rows, setting each string as the text of its bound
 * item_safety_hint layout.
 */
package app.ui.items

import app.ui.binding3.SafetyHintItemBinding
import app.util2.taggedHolder
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tapsi.passengers.R

class SafetyHintItem : ItemListAdapter<String>() {

    init {
        addLayout(AdapterLayoutSpec(String::class, R.layout.item_safety_hint) { item ->
            with(taggedHolder<SafetyHintItemBinding> { SafetyHintItemBinding.bind(this) }) {
                safetyHintText.text = item
            }
        })
    }
}
