/*
 * Stacks two address boxes vertically, origin above destination, inflated into this LinearLayout
 * and reached only through the binding. Every public method forwards to one box or to both, so the
 * screen sets address text, visibility, focus, the soft keyboard and listeners without holding the
 * boxes itself. Whatever the hide and focus calls change, resetToDefault undoes.
 */
package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.search.di.R
import app.ui.input.gone
import app.ui.input.visible
import taxi.tap30.passenger.search.databinding.WidgetWrapperOriginDestinationBinding

/**
 * The origin box above the destination box of the full-screen search: each a [SearchBoxWidget],
 * driven together by the screen's search state.
 */
class WrapperOriginDestinationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Assigned in init right after inflation. bind looks the boxes up among this view's children,
     * so inflating must come first or bind finds nothing.
     */
    val viewBinding: WidgetWrapperOriginDestinationBinding

    init {
        orientation = VERTICAL
        // Passing this as the root attaches the inflated views to this layout, which is where bind
        // then searches.
        LayoutInflater.from(context).inflate(R.layout.widget_wrapper_origin_destination, this)
        viewBinding = WidgetWrapperOriginDestinationBinding.bind(this)
    }

    /**
     * These are getters, not stored fields: each read goes through viewBinding, which init has
     * already set before any method can run.
     */
    private val originBox get() = viewBinding.wrapperOriginDestinationWidgetOriginBox
    private val destinationBox get() = viewBinding.wrapperOriginDestinationWidgetDestinationBox

    fun setOriginAddress(address: String) {
        originBox.address = address
    }

    fun setDestinationAddress(address: String) {
        destinationBox.address = address
    }

    /** Both boxes shown again, neither focused. */
    fun resetToDefault() {
        originBox.visible()
        destinationBox.visible()
        // Visibility is restored before focus is cleared, so a box hidden earlier comes back
        // unfocused.
        originBox.clearFocusForAddress()
        destinationBox.clearFocusForAddress()
    }

    /**
     * Uses gone, not invisible, so the other box takes the freed space. Within this class, only
     * resetToDefault shows it again.
     */
    fun hideOriginBox() = originBox.gone()

    fun hideDestinationBox() = destinationBox.gone()

    fun requestFocusForOrigin() = originBox.requestFocusForAddress()

    fun requestFocusForDestination() = destinationBox.requestFocusForAddress()

    /**
     * Unlike requestFocusForOrigin, this also asks the box to raise the soft keyboard.
     */
    fun requestFocusForOriginAndShowKeyboard() = originBox.requestFocusForAddressAndShowKeyboard()

    fun requestFocusForDestinationAndShowKeyboard() = destinationBox.requestFocusForAddressAndShowKeyboard()

    /**
     * The listener goes on the box's address field, and the box's setter result is returned as is.
     */
    fun setOnOriginAddressEditTextFocusChangeListener(listener: View.OnFocusChangeListener) =
        originBox.setOnAddressEditTextFocusChangeListener(listener)

    fun setOnDestinationAddressEditTextFocusChangeListener(listener: View.OnFocusChangeListener) =
        destinationBox.setOnAddressEditTextFocusChangeListener(listener)

    fun setOnOriginVoiceClickListener(listener: View.OnClickListener) = originBox.setOnVoiceClickListener(listener)

    fun setOnDestinationVoiceClickListener(listener: View.OnClickListener) =
        destinationBox.setOnVoiceClickListener(listener)
}
