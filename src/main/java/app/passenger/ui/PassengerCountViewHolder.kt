/*
 * Renders one PricingNto as a row of a passenger count list and reports a tap on that row through
 * onItemClicked. bind gets the row's binding through taggedHolder, then fills in the title, the
 * calculatedPrice with a shrunk and tinted tail, the struck-through original price and a passenger
 * icon, and finally attaches the click handler.
 */
package app.passenger.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources7.ColorRes
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.binding2.PassengerCountItemBinding
import app.util2.setVisible
import app.util2.taggedHolder
import app.util2.toLocaleDigits
import app.util2.toLocalePrice
import taxi.tap30.passenger.PricingNto
import clicks.setSafeOnClickListener
import ui.snap.ContextDrawables

class PassengerCountViewHolder(
    itemView: View,
    val onItemClicked: (PricingNto) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private fun renderDiscount(nto: PricingNto, binding: PassengerCountItemBinding) =
        with(binding) {
            // The struck-through price is shown only when price (before the discount) differs from
            // calculatedPrice. Its text is still set while hidden.
            passengerCountItemDiscount.setVisible(nto.price != nto.calculatedPrice)
            // The locale price string is computed twice, once for the text and once for the span
            // end, so both calls must give the same length for the strikethrough to cover the
            // whole text.
            passengerCountItemDiscount.text = SpannableString(nto.price.toLocaleDigits(true)).apply {
                setSpan(
                    StrikethroughSpan(),
                    0,
                    nto.price.toLocaleDigits(true).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    /**
     * Spans the last six characters of priceString, so the string must be at least six characters
     * long, or startIndex becomes negative; for a ten-character string the span covers indices 4
     * to 10.
     */
    private fun renderPrice(priceString: String, context: Context, binding: PassengerCountItemBinding) {
        with(binding) {
            // The trailing unit text is tinted and shrunk.
            val rialLength = 6
            val startIndex = priceString.length - rialLength
            val endIndex = priceString.length
            val spanString = SpannableString(priceString).apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextDrawables.getColorFromTheme(
                            context,
                            ColorRes.colorInvalid
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.75f),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            passengerCountItemPrice.text = spanString
        }
    }

    fun bind(pricing: PricingNto) {
        itemView.taggedHolder {
            PassengerCountItemBinding.bind(itemView)
        }.run {
            // If context is null, run returns early and none of the views below are updated for
            // this pricing.
            val context = itemView.context ?: return@run
            passengerCountItemTitle.text = context.getString(StringResources.line_passenger_count, pricing.numberOfPassengers).toLocaleDigits()
            renderPrice((pricing.calculatedPrice).toLocalePrice(), context, binding = this)
            renderDiscount(pricing, binding = this)
            passengerCountItemIcon.setImageDrawable(
                ContextDrawables.getDrawableCompat(
                    context,
                    when (pricing.numberOfPassengers) {
                        1 -> DrawableResources.ic_one_person_primary
                        2 -> DrawableResources.ic_two_person_primary
                        3 -> DrawableResources.ic_three_person_primary
                        4 -> DrawableResources.ic_four_person_primary
                        else -> DrawableResources.ic_one_person_primary
                    }
                )
            )

            // The lambda captures the pricing given to this bind call, and a tap passes that
            // object to onItemClicked.
            passengerCountItemContainerConstraintLayout.setSafeOnClickListener {
                onItemClicked.invoke(pricing)
            }
        }
    }
}
