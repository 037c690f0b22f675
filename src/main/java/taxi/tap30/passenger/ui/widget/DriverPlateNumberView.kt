package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import taxi.tap30.passenger.domain.entity.DriverPlateNumber

/**
 * Writes a driver's plate in one line: the parts of a three-part plate in plate order with the
 * province code last, a motorcycle's two parts, or the plate text of the other kinds.
 */
open class DriverPlateNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setData(plateNumber: DriverPlateNumber) {
        text = when (plateNumber) {
            is DriverPlateNumber.ThreePartPlateNumber -> listOfNotNull(
                plateNumber.firstPart,
                plateNumber.letter,
                plateNumber.secondPart,
                "-",
                plateNumber.provinceCode,
            ).joinToString(" ")
            is DriverPlateNumber.MotorCycle -> "${plateNumber.firstPart} ${plateNumber.secondPart}"
            is DriverPlateNumber.FreeZone -> plateNumber.plateNumber
            is DriverPlateNumber.Other -> plateNumber.plateNumber.orEmpty()
            else -> ""
        }
    }
}
