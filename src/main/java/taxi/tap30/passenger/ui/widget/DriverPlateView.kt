package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet

/** The plate on the ride history details screen; it shows a plate as [DriverPlateNumberView]. */
class DriverPlateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : DriverPlateNumberView(context, attrs, defStyleAttr)
