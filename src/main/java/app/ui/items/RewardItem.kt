/*
 * Renders UserReward entries in an ItemListAdapter list as cards whose colors, labels and controls
 * follow the reward's status and activation. The layout spec added in init binds each row: it
 * picks a style by status, sets control visibility through setActivationState, fills the texts,
 * and wires the toggle and the inactive label so that a user action calls updateReward and
 * switches the row to its loading look. That loading look stays until the row is bound again with
 * loading set to false. Numbers are formatted with the app's locale value.
 */
package app.ui.items

import android.content.Context
import android.view.View
import app.extensions.getColorFromTheme
import androidx.core.content.ContextCompat
import app.api.errors.locale
import app.ui.binding3.RewardItemBinding
import app.util2.getDayAndMonthInLocaleFormat
import app.util2.makeCompatible
import app.util2.taggedHolder
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.domain.entity.isActive
import taxi.tapsi.passengers.R
import java.util.Locale

class RewardItem(
    private val updateReward: (reward: UserReward, isActive: Boolean) -> Unit
) : ItemListAdapter<UserReward>() {
    init {

        // The block runs with the row view as receiver and the bound UserReward as item.
        addLayout(AdapterLayoutSpec(UserReward::class, R.layout.item_reward) { item ->
            val view = this
            // Inside this block the receiver is the row's RewardItemBinding, obtained through
            // taggedHolder.
            with(view.taggedHolder<RewardItemBinding> { RewardItemBinding.bind(view) }) {
                // Statuses other than these three apply no style, so the view keeps whatever
                // colors it already had.
                when (item.status) {
                    UserReward.Status.Active -> applyActiveStyle(this, view.context)
                    UserReward.Status.Deactivated -> applyInactiveStyle(this, view.context)
                    UserReward.Status.UNAVAILABLE -> applyDisabledStyle(this, view.context)
                    else -> {
                    }
                }
                // Binding with loading set to false replaces any loading look left by an earlier
                // user action on this row.
                setActivationState(this, view, loading = false, reward = item)
                rewardCard.makeCompatible()
                textviewRewarditemTitle.text = item.title
                textviewRewarditemDescription.text = item.description
                // The pattern %,d adds grouping separators for the given locale; for example, used
                // 1234 and total 5000 become "1,234" and "5,000" in an English locale.
                textviewRewarditemUsage.text =
                    view.context.getString(
                        R.string.reward_usage,
                        String.format(Locale(locale), "%,d", item.used),
                        String.format(Locale(locale), "%,d", item.total)
                    )
                textviewRewarditemCorporateToggle.apply {
                    // The listener is removed before isChecked is set, so setting the bound value
                    // does not call updateReward.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isActive
                    setTextColor(
                        if (item.isActive) view.context.getColorFromTheme(R.attr.colorPrimary)
                        else view.context.getColorFromTheme(R.attr.titleTextColor)
                    )
                    // A user toggle sends the new checked value and shows the loading look;
                    // this@with is the binding, because this here is the toggle view.
                    setOnCheckedChangeListener { _, isChecked ->
                        updateReward(item, isChecked)
                        setActivationState(
                            this@with,
                            view,
                            true,
                            item
                        )
                    }
                }
                // Rewards past their expiry time hide the usage line; both branches set visibility
                // because rows are recycled.
                if (item.expiredAt.timeMillis < System.currentTimeMillis()) {
                    textviewRewarditemUsage.visibility = View.GONE
                } else {
                    textviewRewarditemUsage.visibility = View.VISIBLE
                }
                // Tapping the inactive label requests the opposite of the current isActive value
                // and shows the loading look; here this is the binding.
                textviewRewarditemNotactive.setOnClickListener {
                    updateReward(item, item.isActive.not())
                    setActivationState(
                        this,
                        view,
                        true,
                        item
                    )
                }
                // Unavailable rewards show the disabled message instead of the expiry day and
                // month.
                textviewRewarditemExpiration.text =
                    if (item.status == UserReward.Status.UNAVAILABLE) view.context.getString(R.string.reward_is_disabled)
                    else view.context.getString(
                        R.string.reward_expiration, item.expiredAt.timeMillis.getDayAndMonthInLocaleFormat(view.context)
                    )


            }
        })
    }

    // While loading only the progress bar is shown; otherwise the controls depend on the reward's state.
    fun setActivationState(
        root: RewardItemBinding,
        view: View,
        loading: Boolean,
        reward: UserReward
    ) {
        with(root) {
            // The order of the branches matters: loading is checked first, and the active case is
            // checked before the fallback.
            when {
                loading -> {
                    progressbarRewarditemActivation.visibility = View.VISIBLE
                    textviewRewarditemNotstarted.visibility = View.GONE
                    layoutRewarditemActive.visibility = View.GONE
                    textviewRewarditemNotactive.visibility = View.GONE
                    textviewRewarditemCorporateToggle.visibility = View.GONE
                }
                reward.isActive -> {
                    // For an active reward, a deactivable one shows the toggle; otherwise the
                    // fixed active layout is shown.
                    if (reward.deactivable) {
                        layoutRewarditemActive.visibility = View.GONE
                        textviewRewarditemNotactive.visibility = View.GONE
                        textviewRewarditemCorporateToggle.visibility = View.VISIBLE
                    } else {
                        layoutRewarditemActive.visibility = View.VISIBLE
                        textviewRewarditemNotactive.visibility = View.GONE
                        textviewRewarditemCorporateToggle.visibility = View.GONE

                    }
                    progressbarRewarditemActivation.visibility = View.GONE
                    textviewRewarditemNotstarted.visibility = View.GONE
                }
                else -> {
                    // For a reward that is not active, a deactivable one shows the toggle;
                    // otherwise the inactive label is shown.
                    if (reward.deactivable) {
                        textviewRewarditemCorporateToggle.visibility = View.VISIBLE
                        layoutRewarditemActive.visibility = View.GONE
                        textviewRewarditemNotactive.visibility = View.GONE
                    } else {
                        textviewRewarditemCorporateToggle.visibility = View.GONE
                        textviewRewarditemNotactive.visibility = View.VISIBLE
                        layoutRewarditemActive.visibility = View.GONE
                    }

                    // UNAVAILABLE overrides the choice above. The toggle is shown with empty text,
                    // and during bind applyDisabledStyle has already disabled it.
                    if (reward.status == UserReward.Status.UNAVAILABLE) {
                        textviewRewarditemCorporateToggle.visibility = View.VISIBLE
                        textviewRewarditemNotactive.visibility = View.GONE
                        layoutRewarditemActive.visibility = View.GONE
                        textviewRewarditemCorporateToggle.text = ""
                    }
                    // The progress bar is hidden in every case except loading.
                    progressbarRewarditemActivation.visibility = View.GONE
                    textviewRewarditemNotstarted.visibility = View.GONE
                }
            }


        }
    }

    /**
     * Active rewards get the reward_dark color on their secondary texts and an enabled toggle with
     * the active label.
     */
    fun applyActiveStyle(root: RewardItemBinding, context: Context) {
        val green = ContextCompat.getColor(context, R.color.reward_dark)

        with(root) {
            textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTitle))
            textviewRewarditemUsage.setTextColor(green)
            rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackground))
            textviewRewarditemDescription.setTextColor(green)
            textviewRewarditemExpiration.setTextColor(green)
            textviewRewarditemCorporateToggle.setEnabled(true)
            textviewRewarditemCorporateToggle.text = context.getString(R.string.corporate_reward_is_active)
        }
    }

    /**
     * Inactive rewards get gray secondary texts and an enabled toggle whose label asks to set the
     * reward active.
     */
    fun applyInactiveStyle(root: RewardItemBinding, context: Context) {
        val gray = context.getColorFromTheme(R.attr.colorTextDisabled)

        with(root) {
            root.textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTitle))
            rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackground))
            textviewRewarditemUsage.setTextColor(gray)
            textviewRewarditemDescription.setTextColor(gray)
            textviewRewarditemExpiration.setTextColor(gray)
            textviewRewarditemCorporateToggle.setEnabled(true)
            textviewRewarditemCorporateToggle.text = context.getString(R.string.corporate_reward_set_to_active)
        }
    }

    /**
     * Unavailable rewards get lighter gray texts, the secondary card background and a disabled
     * toggle. The toggle text is not set here; setActivationState clears it when the reward is not
     * active.
     */
    fun applyDisabledStyle(root: RewardItemBinding, context: Context) {
        val grayLight = context.getColorFromTheme(R.attr.colorTextDisabledLighter)

        with(root) {
            root.textviewRewarditemTitle.setTextColor(context.getColorFromTheme(R.attr.colorTextDisabledDarker))
            rewardCard.setCardBackgroundColor(context.getColorFromTheme(R.attr.colorBackgroundSecondary))
            textviewRewarditemUsage.setTextColor(grayLight)
            textviewRewarditemDescription.setTextColor(grayLight)
            textviewRewarditemExpiration.setTextColor(grayLight)
            textviewRewarditemCorporateToggle.setEnabled(false)
        }
    }

}
