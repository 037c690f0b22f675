/*
 * A card-styled settings bar that inflates its own layout during construction. It offers an
 * options control whose enabled look can be switched, a badge on that control, and click hooks for
 * the options and discount areas. Every view access goes through a lazy binding to the first
 * child, so it relies on init having inflated the layout.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import ui.snap.ContextDrawables
import clicks.setSafeOnClickListener
import app.ui.binding6.WidgetSettingBinding
import app.ui.input.gone
import app.ui.input.visible
import widgetres.ColorRes
import app.res2.DrawableRes
import widgetres.LayoutRes

class SettingWidget @JvmOverloads constructor(
    context: Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * This binds to child 0, the root that setupView attaches during init. Because it is lazy, the
     * lookup runs on first use, after inflation, not while fields are being initialised.
     */
    private val viewBinding: WidgetSettingBinding by lazy {
        WidgetSettingBinding.bind(
            getChildAt(0)
        )
    }

    init {
        setupView(context, attrs)
    }

    fun setupView(context: Context, attrs: android.util.AttributeSet?) {
        // Passing this card as the parent makes the inflated layout the card's first child, which
        // the binding above depends on.
        LayoutInflater.from(context).inflate(LayoutRes.widget_setting
            , this)
        setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorRes.white
            )
        )
        setCardElevation(ContextDrawables.getDp(2).toFloat())
        radius = ContextDrawables.getDp(8).toFloat()

    }

    /**
     * Clickability, enabled state, text colour and icon switch together, so a disabled option
     * looks muted and ignores taps. Calling with no argument re-enables it.
     */
    fun enableOption(enable: Boolean = true) {
        viewBinding.apply {
            widgetSettingOptionView.isClickable = enable
            widgetSettingOptionView.isEnabled = enable
            if (enable) {
                widgetSettingOptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.textSecondary
                    )
                )
                widgetSettingOptionIcon.setImageResource(DrawableRes.ic_options)
            } else {
                widgetSettingOptionText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes.colorDivider
                    )
                )
                widgetSettingOptionIcon.setImageResource(DrawableRes.ic_options_disabled)
            }
        }
    }

    fun setBadgeForOption(
        rideOptionBadge: Int,
        hasDiscount: Boolean,
        addDiscount: Int
    ) {
        when {
            // Any one condition shows the badge. For example, a badge value of 2 alone shows it,
            // while 1 with no discount and addDiscount 0 hides it.
            rideOptionBadge > 1 || hasDiscount || addDiscount > 0 -> viewBinding.widgetSettingOptionBadge.visible()
           else -> viewBinding.widgetSettingOptionBadge.gone()
       }
        viewBinding.widgetSettingOptionBadge.text = ""
    }

    fun setOnDiscountClickListener(clickListener: View.OnClickListener) {
        // Each call replaces the earlier listener on this view.
        viewBinding.widgetSettingDiscountView.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun setOnOptionClickListener(clickListener: View.OnClickListener) {
        viewBinding.widgetSettingOptionView.setSafeOnClickListener {
            clickListener.onClick(it)
        }

    }

}
