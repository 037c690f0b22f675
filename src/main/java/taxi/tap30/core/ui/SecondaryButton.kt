package taxi.tap30.core.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/** The lighter companion of [PrimaryButton] (for "cancel", "later" and the like): same behaviour, other colours. */
class SecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PrimaryButton(context, attrs, defStyleAttr) {

    override fun backgroundColor(): Int = Color.rgb(0xE3, 0xF2, 0xFD)

    override fun textColor(): Int = Color.rgb(0x15, 0x65, 0xC0)
}
