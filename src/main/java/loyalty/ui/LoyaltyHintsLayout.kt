/*
 * Shows a list of plain strings as rows, writing each string into the loyaltyHintText view of the
 * item_loyalty_hint_tier layout.
 */
package loyalty.ui

import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import loyalty.LayoutRes
import loyalty.databinding.ItemLoyaltyHintTierBinding

internal class LoyaltyHintsLayout : EasyBindingAdapter<String>() {

    init {
        addLayout(
            BindingAdapterItemLayout(
                String::class,
                LayoutRes.item_loyalty_hint_tier,
                { ItemLoyaltyHintTierBinding.bind(it) },
            ) { item, _ ->
                getViewBinding<ItemLoyaltyHintTierBinding>().loyaltyHintText.text = item
            })
    }
}
