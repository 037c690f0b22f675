/*
 * Renders one loyalty tier as a row and marks it as passed, current or not yet reached. show()
 * stores the row's tier in currentTier, then compares state.currentTierType with it using
 * TierType's natural order and takes exactly one of four branches. Each branch sets the image,
 * texts, colours and overlay visibility, and three of them start a one-second ValueAnimator. That
 * animator's update callback writes the percentage text and the ring progress on every frame. The
 * binding is created lazily, so no child view is read until show() or an animator callback first
 * needs it.
 */
package taxi.tap30.passenger.feature.loyalty.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.util2.setVisible
import app.util2.toLocaleDigits

import databinding.ItemLoyaltyHomeStateBinding

import loyalty.R
import loyalty.getActiveImage
import loyalty.getName
import loyalty.getImage

import navigation.TierStateModel

import taxi.tap30.passenger.datastore.TierType


import app.ui.input.gone
import app.ui.input.visible

class LoyaltyHomeTierStateView : ConstraintLayout {

    /**
     * A root is passed, so the layout is attached to this view and the call returns this view
     * itself, not the layout's root. That is why the binding below takes child 0. It runs during
     * property initialisation, so every constructor gets it.
     */
    private val inflatedView: View = inflate(context, R.layout.item_loyalty_home_state_recycler, this)

    // The binding is attached to the first child of the inflated layout.
    private val viewBindingLazy: Lazy<ItemLoyaltyHomeStateBinding> = lazy {
        val inflatedView = inflatedView as ViewGroup
        ItemLoyaltyHomeStateBinding.bind(inflatedView.getChildAt(0))
    }

    /**
     * Set at the start of each show() call. Reading it before the first call throws
     * UninitializedPropertyAccessException, so check hasCurrentTier() first.
     */
    lateinit var currentTier : TierType

    private val viewBinding
        get() = viewBindingLazy.value

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * True once show() has run at least once on this instance.
     */
    fun hasCurrentTier() : Boolean = this::currentTier.isInitialized

    /**
     * Each call only changes the views its branch touches and resets nothing. Values left by an
     * earlier call on the same instance stay in place, such as a hidden stroke, 0.5 image alpha or
     * the overlay state.
     */
    fun show(state: TierStateModel) {
        currentTier = state.tier.type
        // The first and last tiers each lose one of their vertical strokes. The other rows keep
        // both.
        if (state.tier.type == TierType.EARTH)
            viewBinding.verticalStrokeViewUp.visibility = View.GONE
        if (state.tier.type == TierType.GALAXY)
            viewBinding.verticalStrokeViewDown.visibility = View.GONE

        viewBinding.loyaltyHomeRecyclerTitleTextView.text = resources.getString(currentTier.getName())

        // The user is already above this row's tier. The row shows the plain image, the finished
        // text and a success-coloured ring filled to 100.
        if (state.currentTierType > currentTier) {

            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                ContextCompat.getDrawable(context,
                    currentTier.getImage()
                )
            )

            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                context.getString(R.string.loyalty_tier_state_finished)
            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
            viewBinding.LoyaltyStateDisabledView.setVisible(false)
            viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)

            viewBinding.circularProgressbar.progressDrawable =
                ContextCompat.getDrawable(context,
                    R.drawable.loyalty_home_complete_progressbar_background
                )

            viewBinding.progessTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorSuccess
                )
            )
            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.loyalty_home_description
                )
            )

            // The animator is not kept anywhere. It emits Ints from 0 to 100 over 1000 ms, and
            // each value goes to onCompleteProgressUpdate.
            ValueAnimator.ofInt(0, 100).setDuration(1000L).apply {
                addUpdateListener { onCompleteProgressUpdate(it) }
            }.start()


        } else if (state.currentTierType == TierType.GALAXY) {

            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                ContextCompat.getDrawable(context,
                    currentTier.getImage()
                )
            )

            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                context.getString(R.string.loyalty_tier_galaxy_state_finished)
            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
            viewBinding.LoyaltyStateDisabledView.setVisible(false)

            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.loyalty_home_description
                )
            )
            viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)

            viewBinding.circularProgressbar.progressDrawable =
                ContextCompat.getDrawable(context,
                    R.drawable.loyalty_home_complete_progressbar_background
                )

            viewBinding.progessTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorSuccess
                )
            )

            ValueAnimator.ofInt(0, 100).setDuration(1000L).apply {
                addUpdateListener { onGalaxyProgressUpdate(it) }
            }.start()
        } else if (state.currentTierType < currentTier) {

            // This row's tier is above the user's. The row is dimmed to half alpha, the disabled
            // overlay is shown and the lock text gives the rides needed. No animator is started,
            // and the ring's visibility is not set here.
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                ContextCompat.getDrawable(context,
                    currentTier.getImage()
                )
            )
            viewBinding.loyaltyHomeRecyclerImageView.alpha = 0.5F
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.loyalty_tier_state_unavailable
                )
            )
            viewBinding.loyaltyHomeRecyclerTitleTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.loyalty_home_description
                )
            )
            viewBinding.LoyaltyStateDisabledView.visibility = View.VISIBLE

            // The format string receives the tier's minNumOfRides converted by toLocaleDigits.
            viewBinding.loyaltyHomeRecyclerLockTextView.text =
                String.format(
                    context.getString(R.string.loyalty_number_of_ride),
                    state.tier.minNumOfRides.toLocaleDigits(false)
                )

            // The tier name is substituted into the unfinished-state text.
            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                String.format(
                    context.getString(R.string.loyalty_tier_state_unfinished),
                    context.getString(
                        state.tier.type.getName()
                    )
                )

            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.gone()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.gone()
        } else if (state.currentTierType == currentTier) {

            // The user is in this row's tier. The row shows the active image and fills all three
            // description texts. The text views hidden by the other branches are made visible
            // again first.
            viewBinding.loyaltyHomeRecyclerImageView.setImageDrawable(
                ContextCompat.getDrawable(context,
                    currentTier.getActiveImage()
                )
            )
            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.visible()
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.visible()
            viewBinding.loyaltyHomeRecyclerDescriptionSlashTextView.visible()

            viewBinding.loyaltyHomeRecyclerDescriptionTextView.text =
                state.nextTierRides.toLocaleDigits(false)
            viewBinding.loyaltyHomeRecyclerDescriptionSecondaryTextView.text =
                state.finishedRides.toLocaleDigits(false)
            // The label uses state.defaultTierType, not this row's tier.
            viewBinding.loyaltyHomeRecyclerDescriptionTertiaryTextView.text =
                String.format(
                    context.getString(R.string.loyalty_tier_state_active),
                    context.getString(state.defaultTierType.getName())
                )

            // INVISIBLE hides the overlay but keeps its space in the layout.
            viewBinding.LoyaltyStateDisabledView.visibility = View.INVISIBLE
            viewBinding.loyaltyHomeCircularProgressBar.setVisible(true)
            viewBinding.circularProgressbar.progressDrawable =
                ContextCompat.getDrawable(context,
                    R.drawable.loyalty_home_inprogress_progressbar_background
                )

            viewBinding.progessTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.loyalty_home_inprogress_progress_bar
                )
            )
            // The target percentage is finishedRides / nextTierRides * 100, clamped to 0..100 and
            // truncated. For example, 7 of 20 gives 35, so the ring animates from 0 to 35. With
            // nextTierRides 0, a positive finishedRides gives Infinity, which clamps to 100. 0/0
            // gives NaN, which coerceIn leaves unchanged and toInt turns into 0.
            ValueAnimator.ofInt(
                0, ((state.finishedRides.toFloat() / state.nextTierRides.toFloat()) * 100)
                    .coerceIn(0.0F, 100.0F).toInt()
            ).setDuration(1000L).apply {
                addUpdateListener { onInProgressProgressUpdate(it) }
            }.start()
        }
    }

    /**
     * Update callback for the passed-tier ring. Each frame writes the same value to the percentage
     * text and the progress bar, so the two stay in step.
     */
    private fun onCompleteProgressUpdate(valueAnimator: ValueAnimator) {
        // The cast holds because every animator in show() is built with ofInt.
        val value = valueAnimator.animatedValue as Int
        viewBinding.progessTextView.text =
            context.getString(R.string.percentage, value.toLocaleDigits(false))
        viewBinding.circularProgressbar.progress = value
    }

    /**
     * Update callback for the galaxy branch. It does the same work as onCompleteProgressUpdate and
     * goes from 0 to 100.
     */
    private fun onGalaxyProgressUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        viewBinding.progessTextView.text =
            context.getString(R.string.percentage, value.toLocaleDigits(false))
        viewBinding.circularProgressbar.progress = value
    }

    /**
     * Update callback for the current tier. Its values end at the clamped ratio computed in
     * show(), not at 100.
     */
    private fun onInProgressProgressUpdate(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        viewBinding.progessTextView.text =
            context.getString(R.string.percentage, value.toLocaleDigits(false))
        viewBinding.circularProgressbar.progress = value
    }
}
