package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll view of the send-ticket screen.
 */
class LockableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr)
