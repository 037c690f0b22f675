package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** The design system's card: a [CardView] that screens lay out and bind like any other. */
class TapsiCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr)
