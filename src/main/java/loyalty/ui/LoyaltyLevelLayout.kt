/*
 * Shows each LoyaltyTierLevel as a row with the tier's image and name. Each row's nested recycler
 * lists that tier's hint strings through a LoyaltyHintsLayout.
 */
package loyalty.ui

import app.adapter.BindingAdapterItemLayout
import app.adapter.EasyBindingAdapter
import loyalty.LayoutRes
import loyalty.databinding.ItemLoyaltyLevelBinding
import loyalty.getImage
import loyalty.getName

internal class LoyaltyLevelLayout : EasyBindingAdapter<LoyaltyTierLevel>() {


    init {
        addLayout(
            BindingAdapterItemLayout(
                LoyaltyTierLevel::class,
                LayoutRes.item_loyalty_level,
                { ItemLoyaltyLevelBinding.bind(it) },
            ) { item, _ ->
                val viewBinding = getViewBinding<ItemLoyaltyLevelBinding>()
                // A fresh hints adapter is made on every bind, so a reused row gets only the
                // current tier's hints.
                val adapter = LoyaltyHintsLayout()
                viewBinding.loyaltyLevelImage.setImageResource(item.tier.getImage())
                viewBinding.loyaltyLevelTitleText.text = resources.getString(item.tier.getName())
                viewBinding.loyaltyLevelRecycler.adapter = adapter
                adapter.setItemsAndNotify(item.hints)
            }
        )
    }

}
