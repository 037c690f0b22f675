/*
 * Shows a ride map label in one of two layouts from a single inflated binding: a lone title, or a
 * time with the title on one side of it. Each setter sets the visibility of all four text views,
 * so no view from the other layout stays visible. applySeverity then colours all four, the hidden
 * ones too, so a later switch of layout keeps the colour.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding3.RideStatusLabelBinding
import label.LabelSeverity
import label.LabelStage
import taxi.tapsi.passengers.R

/**
 * The ride map's label over the driver or a passenger stop: a title alone, or a title with a time
 * (before the time while the driver waits, after it otherwise). Alerts are drawn in the error colour.
 */
class RideStatusLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the label's views become children of this FrameLayout.
     */
    private val binding = RideStatusLabelBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTimeLabel(title: String, time: String, type: LabelStage, severity: LabelSeverity) {
        // Only the DriverWaiting stage puts the title before the time; every other stage puts it
        // after.
        val titleBefore = type == LabelStage.DriverWaiting
        binding.titleSimple.visibility = View.GONE
        binding.textviewTimelabelviewTime.visibility = View.VISIBLE
        binding.textviewTimelabelviewTime.text = time
        binding.titleBeforeTime.visibility = if (titleBefore) View.VISIBLE else View.GONE
        binding.titleAfterTime.visibility = if (titleBefore) View.GONE else View.VISIBLE
        (if (titleBefore) binding.titleBeforeTime else binding.titleAfterTime).text = title
        applySeverity(severity)
    }

    fun setSimpleLabel(title: String, severity: LabelSeverity) {
        binding.titleSimple.visibility = View.VISIBLE
        binding.titleSimple.text = title
        binding.textviewTimelabelviewTime.visibility = View.GONE
        binding.titleBeforeTime.visibility = View.GONE
        binding.titleAfterTime.visibility = View.GONE
        applySeverity(severity)
    }

    private fun applySeverity(severity: LabelSeverity) {
        // Alert gives the error colour; any other severity gives black.
        val color = ContextCompat.getColor(
            context,
            if (severity == LabelSeverity.Alert) R.color.colorError else R.color.black
        )
        listOf(binding.titleSimple, binding.textviewTimelabelviewTime, binding.titleBeforeTime, binding.titleAfterTime)
            .forEach { it.setTextColor(color) }
    }
}
