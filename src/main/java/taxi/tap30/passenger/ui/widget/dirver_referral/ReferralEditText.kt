/*
 * Builds a text input by inflating a layout into itself and exposing its inner edit text and
 * nested input layout, taking the hint from the first attribute of the ReferralEditText styleable.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import taxi.tapsi.passengers.R

class ReferralEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    val editTextInputLayout: TextInputEditText
    val textInputLayout: TextInputLayout

    init {
        View.inflate(context, R.layout.edittext_referral, this)
        editTextInputLayout = findViewById<TextInputEditText>(R.id.textinputedittext_referraledittext)!!
        textInputLayout = findViewById<TextInputLayout>(R.id.textinputlayout_referraledittext)!!
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ReferralEditText, 0, 0)
        // Index 0 is the styleable's first attribute; if it is not set, getString gives null and
        // no hint is shown.
        textInputLayout.hint = typedArray.getString(0)
        typedArray.recycle()
    }
}
