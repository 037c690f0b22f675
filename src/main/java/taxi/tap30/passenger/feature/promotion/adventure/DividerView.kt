package taxi.tap30.passenger.feature.promotion.adventure

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The stroke between the steps of a dynamic quest item.
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
