/*
 * Shows the user's position on a four-step loyalty ladder (EARTH, MOON, SUN, GALAXY) by inflating
 * a fixed layout into a ConstraintLayout and swapping images on it. Every constructor inflates the
 * same layout and binds it, so `view` is ready before `show` can be called. `show` has no other
 * inputs and keeps no state besides the views. It highlights the image of the given tier and shows
 * a flag on each tier that the given one compares above in `TierType` order.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LoyaltyTiersStateBinding
import loyalty.R
import loyalty.getActiveImage
import loyalty.getImage
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.datastore.TierType.EARTH
import taxi.tap30.passenger.datastore.TierType.GALAXY
import taxi.tap30.passenger.datastore.TierType.MOON
import taxi.tap30.passenger.datastore.TierType.SUN
import ui.snap.getDrawableCompat

class LoyaltyTiersStateView : ConstraintLayout {
    /**
     * Binding to the inflated layout's root; every update in `show` goes through it.
     */
    var view: LoyaltyTiersStateBinding

    constructor(context: Context) : super(context) {
        // With `this` as parent, `inflate` attaches the layout and returns this view, so child 0
        // is the layout's own root, which is what the binding expects.
        view = LoyaltyTiersStateBinding.bind(
            (inflate(getContext(), R.layout.loyalty_tiers_state, this) as ViewGroup).getChildAt(0)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        view = LoyaltyTiersStateBinding.bind(
            (inflate(getContext(), R.layout.loyalty_tiers_state, this) as ViewGroup).getChildAt(0)
        )
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        view = LoyaltyTiersStateBinding.bind(
            (inflate(getContext(), R.layout.loyalty_tiers_state, this) as ViewGroup).getChildAt(0)
        )
    }

    /**
     * Redraws all four tiers on each call, so calling it again with another tier fully replaces
     * the previous state. For example, show(MOON) gives MOON its active image and EARTH, SUN and
     * GALAXY their plain ones.
     */
    fun show(tierType: TierType) {
        view.loyaltyTiersFirstLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                if (tierType == EARTH) {
                    EARTH.getActiveImage()
                } else {
                    EARTH.getImage()
                }
            )

        )
        view.loyaltyTiersSecondLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                if (tierType == MOON) {
                    MOON.getActiveImage()
                } else {
                    MOON.getImage()
                }
            )

        )
        view.loyaltyTiersThirdLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                if (tierType == SUN) {
                    SUN.getActiveImage()
                } else {
                    SUN.getImage()
                }
            )
        )

        view.loyaltyTiersForthLevelImageView.setImageDrawable(
            context.getDrawableCompat(
                if (tierType == GALAXY) {
                    GALAXY.getActiveImage()
                } else {
                    GALAXY.getImage()
                }
            )
        )


        // Flags use `TierType`'s ordering rather than equality. The given tier's own flag is never
        // shown, because a value is not greater than itself.
        val isFirstLevelActive = tierType > EARTH
        val isSecondLevelActive = tierType > MOON
        val isThirdLevelActive = tierType > SUN
        val isForthLevelActive = tierType > GALAXY

        // INVISIBLE rather than GONE keeps each flag's space, so the tier images do not move when
        // flags change.
        view.loyaltyTiersFirstLevelFlagImageView.visibility =
            if (isFirstLevelActive) {
                VISIBLE
            } else {
                INVISIBLE
            }
        view.loyaltyTiersSecondLevelFlagImageView.visibility =
            if (isSecondLevelActive) {
                VISIBLE
            } else {
                INVISIBLE
            }
        view.loyaltyTiersThirdLevelFlagImageView.visibility =
            if (isThirdLevelActive) {
                VISIBLE
            } else {
                INVISIBLE
            }
        view.loyaltyTiersForthLevelFlagImageView.visibility =
            if (isForthLevelActive) {
                VISIBLE
            } else {
                INVISIBLE
            }
    }
}
