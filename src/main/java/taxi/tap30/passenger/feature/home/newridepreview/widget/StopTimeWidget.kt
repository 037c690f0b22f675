/*
 * A stepper for picking a stop duration from a list of minute values, shown in an animated text
 * switcher between plus and minus buttons. selectedIndex points into stopTimeOptions. The plus and
 * minus handlers move it by one, update button icons and clickability at the ends of the list,
 * animate in the new text and recolour it. setStopTimeMinutes jumps straight to a listed value,
 * and updateStopTimeMinutes replaces the list itself.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import homeres.AnimationResources
import homeres.ColorResources
import app.resources7.DrawableResources
import app.resources7.LayoutIds
import clicks.setSafeOnClickListener
import app.ui.binding2.WidgetStopTimeBinding
import app.ui.utils.toStopTimeFormat

class StopTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: WidgetStopTimeBinding

    /**
     * This is an index into stopTimeOptions, not a minute value; index 0 is shown in the muted
     * colour.
     */
    var selectedIndex = 0

    /**
     * The list is mutable so that updateStopTimeMinutes can replace its contents in place. With
     * these nine values the last index is 8.
     */
    val stopTimeOptions = mutableListOf(
        0,
        5,
        10,
        15,
        20,
        25,
        30,
        35,
        40
    )

    init {
        bindViews(context, attrs)
    }

    private fun createStopTimeTextView(context: Context): View {
      // The cast requires the layout's root to be a TextView, and updateTextColors casts the
      // switcher's children the same way.
      return View.inflate(context, LayoutIds.widget_stop_time_text, null) as TextView
    }

    /**
     * This only sets the two icons and turns off clicks; selectedIndex and the shown text stay as
     * they are.
     */
    fun disableStopTimeWidget() {
        viewBinding.widgetStopTimePlus.setImageResource(DrawableResources .ic_add)
        viewBinding.widgetStopTimePlus.isClickable = false
        viewBinding.widgetStopTimeMinus.setImageResource(DrawableResources .ic_minus)
        viewBinding.widgetStopTimeMinus.isClickable = false
    }

    val stopTimeCount
        get() = stopTimeOptions.size

    /**
     * Gives the minutes for the current selection; for example, index 3 gives 15 with the default
     * list.
     */
    val stopTimeMinutes
        get() = stopTimeOptions[selectedIndex]

    fun bindViews(context: Context, attrs: AttributeSet?) {
        viewBinding = WidgetStopTimeBinding.inflate(LayoutInflater.from(context), this)
        // The switcher needs this factory to create its two child views before setText or
        // setCurrentText is called.
        viewBinding.widgetStopTimeTextSwitcher.setFactory { createStopTimeTextView(context) }
        viewBinding.widgetStopTimePlus.setSafeOnClickListener {
            // Already at the last option, so the tap is ignored rather than stepping past the end.
            if (selectedIndex == stopTimeCount - 1) {
                return@setSafeOnClickListener
            }
            viewBinding.widgetStopTimeMinus.isClickable = true
            viewBinding.widgetStopTimeMinus.setImageResource(DrawableResources.ic_minus_active)
            // After stepping up, reaching the last index disables plus. For example, going from
            // index 7 to 8 shows 40 minutes and plus turns inactive.
            selectedIndex++
            if (selectedIndex == stopTimeCount - 1) {
                viewBinding.widgetStopTimePlus.isClickable = false
                viewBinding.widgetStopTimePlus.setImageResource(DrawableResources.ic_plus_inactive)
            }
            // Increasing uses slide-in-down and slide-out-up, the reverse of the minus handler, so
            // the motion follows the direction of change.
            viewBinding.widgetStopTimeTextSwitcher.inAnimation =
                AnimationUtils.loadAnimation(context, AnimationResources.slide_in_down)
            viewBinding.widgetStopTimeTextSwitcher.outAnimation =
                AnimationUtils.loadAnimation(context, AnimationResources.slide_out_up)
            viewBinding.widgetStopTimeTextSwitcher.setText(
                stopTimeOptions[selectedIndex].toStopTimeFormat(
                    context
                )
            )
            updateTextColors()
        }
        viewBinding.widgetStopTimeMinus.setSafeOnClickListener {
            if (selectedIndex == 0) {
                return@setSafeOnClickListener
            }
            viewBinding.widgetStopTimePlus.isClickable = true
            viewBinding.widgetStopTimePlus.setImageResource(DrawableResources.ic_plus_active)
            selectedIndex--
            if (selectedIndex == 0) {
                viewBinding.widgetStopTimeMinus.isClickable = false
                viewBinding.widgetStopTimeMinus.setImageResource(DrawableResources.ic_minus_inactive)
            }
            viewBinding.widgetStopTimeTextSwitcher.inAnimation =
                AnimationUtils.loadAnimation(context, AnimationResources.slide_in_up)
            viewBinding.widgetStopTimeTextSwitcher.outAnimation =
                AnimationUtils.loadAnimation(context, AnimationResources.slide_out_down)
            viewBinding.widgetStopTimeTextSwitcher.setText(
                stopTimeOptions[selectedIndex].toStopTimeFormat(
                    context
                )
            )
            updateTextColors()
        }
        // setCurrentText shows the starting value without running the animations.
        viewBinding.widgetStopTimeTextSwitcher.setCurrentText(
            stopTimeOptions[selectedIndex].toStopTimeFormat(
                context
            )
        )
        updateTextColors()
    }

    fun updateTextColors() {
        // Both switcher children get the same colour, so whichever one shows next matches. Index 0
        // uses the divider colour and any other index uses black.
        if (selectedIndex == 0) {
            (viewBinding.widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.colorDivider
                )
            )
            (viewBinding.widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.colorDivider
                )
            )
        } else {
            (viewBinding.widgetStopTimeTextSwitcher.getChildAt(0) as TextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.black
                )
            )
            (viewBinding.widgetStopTimeTextSwitcher.getChildAt(1) as TextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.black
                )
            )
        }
    }

    fun setStopTimeMinutes(stopTime: Int) {
        // only consider this stop time if it is one of the options after the default (first) one.
        val position = stopTimeOptions.indexOf(stopTime)
        // indexOf gives -1 for a value not in the list, so position <= 0 rejects both unknown
        // values and the first option and leaves the widget unchanged. For example, 15 gives
        // position 3 and is applied.
        if (position <= 0 || position > stopTimeCount - 1) {
            return
        }

        selectedIndex = position
        viewBinding.widgetStopTimeTextSwitcher.setText(stopTimeOptions[selectedIndex].toStopTimeFormat(context))
        updateTextColors()

        // At the last option only minus stays active; otherwise both buttons are active, since
        // position is at least 1 here.
        if (selectedIndex == stopTimeCount - 1) {
            viewBinding.widgetStopTimePlus.isClickable = false
            viewBinding.widgetStopTimePlus.setImageResource(DrawableResources.ic_plus_inactive)
            viewBinding.widgetStopTimeMinus.isClickable = true
            viewBinding.widgetStopTimeMinus.setImageResource(DrawableResources.ic_minus_active)
        } else {
            viewBinding.widgetStopTimePlus.isClickable = true
            viewBinding.widgetStopTimePlus.setImageResource(DrawableResources.ic_plus_active)
            viewBinding.widgetStopTimeMinus.isClickable = true
            viewBinding.widgetStopTimeMinus.setImageResource(DrawableResources.ic_minus_active)
        }
    }

    fun updateStopTimeMinutes(minutes: List<Int>) {
        // This replaces the contents without touching selectedIndex or the displayed text.
        stopTimeOptions.clear()
        stopTimeOptions.addAll(minutes)
    }

}
