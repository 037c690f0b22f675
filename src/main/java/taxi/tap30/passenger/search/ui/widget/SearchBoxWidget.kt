package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.search.di.R
import app.util2.setVisible
import keyboard.onDone
import keyboard.showKeyboard
import app.ui.input.gone
import app.ui.input.visible
import databinding.BottomSheetBinding
import clicks.setSafeOnClickListener

class SearchBoxWidget : ConstraintLayout {

    val viewBinding by lazy {
        BottomSheetBinding.bind(this)
    }

    /**
     * If true the prefix icon is shown.
     */
    var hasIcon: Boolean = false
        set(value) {
            field = value
            viewBinding.widgetSearchBoxPrefixIcon.setVisible(value)
        }

    /**
     * Listener that is notified when the address field's focus changes
     */
    private var onAddressFocusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Search box address hint
     */
    var addressHint: String = ""
        set(value) {
            viewBinding.widgetSearchBoxAddressEditText.hint = value
            field = value
        }

    /**
     * Clears the hint when editing starts; it is restored when the field
     * loses focus with no text
     */
    var clearHintOnFocus: Boolean = true

    /**
     * @return Search box address view text
     * @param newAddress Search box address view will be set with this
     * param value
     */
    var address: String?
        get() = viewBinding.widgetSearchBoxAddressEditText.text?.toString()
        set(newAddress) {
            viewBinding.widgetSearchBoxAddressEditText.setText(newAddress)
            // A non-blank address shows the prefix. A blank one leaves the prefix as it was and
            // never hides it.
            if (!newAddress.isNullOrBlank()) {
                viewBinding.widgetSearchBoxPrefixText.visible()
            }
        }

    /**
     * @return [SearchBoxWidget]'s prefix text view text
     * @param value if given this'll replace the prefix view text
     */
    var prefix: String
        get() = viewBinding.widgetSearchBoxPrefixText.text.toString()
        set(value) = viewBinding.widgetSearchBoxPrefixText.setText(value)

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Returns the edit text view of the search box.
     */
    fun textBoxView(): View = viewBinding.widgetSearchBoxAddressEditText

    /**
     * Changes search box text to given color
     */
    fun changeSearchBoxTextColor(color: Int) {
        viewBinding.widgetSearchBoxAddressEditText.setTextColor(color)
    }

    /**
     * Moves focus away from the address field to the search box card.
     */
    fun clearFocusForAddress() {
        viewBinding.widgetSearchBoxCard.requestFocus()
    }

    /**
     * Hides voice icon
     */
    fun hideVoiceIcon() {
        viewBinding.widgetSearchBoxVoiceIcon.gone()
    }

    private fun initListeners() {
        val binding = viewBinding

        binding
            .widgetSearchBoxAddressEditText
            .setOnFocusChangeListener { view, hasFocus ->
                onAddressFocusChanged(binding, view, hasFocus)
            }

        binding.widgetSearchBoxAddressEditText.onDone { }

        // The field starts with no key listener, so it takes no typed input until it gains focus.
        // onAddressFocusChanged installs a listener when focus arrives and removes it when focus
        // leaves.
        binding.widgetSearchBoxAddressEditText.keyListener = null
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.widget_search_box, this)

        // This must run after inflation, because viewBinding binds lazily on first use and needs
        // the inflated child views.
        initListeners()

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.SearchBoxWidget).let { attrsArray ->

                with(R.styleable.SearchBoxWidget_hasIcon) {
                    if (attrsArray.hasValue(this))
                        hasIcon = attrsArray.getBoolean(this, false)
                }

                with(R.styleable.SearchBoxWidget_address) {
                    if (attrsArray.hasValue(this))
                        address = attrsArray.getString(this).toString()
                }

                with(R.styleable.SearchBoxWidget_addressHint) {
                    if (attrsArray.hasValue(this))
                        addressHint = attrsArray.getString(this).toString()
                }

                with(R.styleable.SearchBoxWidget_clearHintOnFocus) {
                    if (attrsArray.hasValue(this))
                        clearHintOnFocus = attrsArray.getBoolean(this, true)
                }

                with(R.styleable.SearchBoxWidget_prefix) {
                    if (attrsArray.hasValue(this))
                        prefix = attrsArray.getString(this).toString()
                }

                with(R.styleable.SearchBoxWidget_voiceBackGroundEnabled) {
                    if (attrsArray.hasValue(this) && attrsArray.getBoolean(this, true))
                        viewBinding.widgetSearchBoxVoiceIcon
                                .setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_mellow))
                }

                with(R.styleable.SearchBoxWidget_disableMode) {
                    // With focus turned off, the focus listener never fires and the key listener
                    // stays null, so the field stays read-only. Only the voice icon remains
                    // usable.
                    if (attrsArray.hasValue(this) && attrsArray.getBoolean(this, true)) {
                        viewBinding.widgetSearchBoxVoiceIcon.visible()
                        viewBinding.widgetSearchBoxAddressEditText.isFocusable = false
                        viewBinding.widgetSearchBoxAddressEditText.setTextColor(ContextCompat.getColor(context, R.color.black))
                        viewBinding.widgetSearchBoxAddressEditText.textSize = 16f
                    }
                }

                // Every attribute is read before the array is recycled; the array must not be used
                // after this.
                attrsArray.recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The caller's focus listener is dropped on detach and not restored on reattach, so
        // callers must set it again.
        onAddressFocusChangeListener = null
    }

    /**
     * Requests focus for the address field.
     */
    fun requestFocusForAddress(): Boolean {
        return viewBinding.widgetSearchBoxAddressEditText.requestFocus()
    }

    /**
     * Shows the keyboard for the address field
     */
    fun requestFocusForAddressAndShowKeyboard() {
        viewBinding.widgetSearchBoxAddressEditText.showKeyboard()
    }

    /**
     * Connects clicks on the search box card to the given listener.
     */
    fun setBoxClickListener(clickListener: View.OnClickListener) {
        viewBinding.widgetSearchBoxCard.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    /**
     * Only the voice icon and wrapper follow the enabled state; the address field keeps its own.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        viewBinding.widgetSearchBoxVoiceIcon.isEnabled = enabled
        viewBinding.widgetSearchBoxWrapper.isEnabled = enabled
    }

    /**
     * Sets the listener that is notified when the address field's focus changes
     */
    fun setOnAddressEditTextFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener) {
        onAddressFocusChangeListener = onFocusChangeListener
    }

    /**
     * Sets address text change listener for address view
     * use this for searching
     *
     * @param afterTextChanged: This parameter will be called right after
     * address text is changed while the address view has focus
     */
    fun setOnAddressTextChangedListener(afterTextChanged: (Editable?) -> Unit = {}): TextWatcher {
        // Each call adds one more watcher. The returned watcher lets the caller remove it later.
        return AddressTextWatcher(this, afterTextChanged).also {
            this.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(it)
        }
    }

    /**
     * Sets a click listener on voice icon
     */
    fun setOnVoiceClickListener(clickListener: View.OnClickListener) {
        viewBinding.widgetSearchBoxVoiceIcon.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    /**
     * Shows voice icon
     */
    fun showVoiceIcon() {
        viewBinding.widgetSearchBoxVoiceIcon.visible()
    }

    private fun onAddressFocusChanged(binding: BottomSheetBinding, view: View, hasFocus: Boolean) = with(binding) {
        // The outside listener is called before the widget restyles itself, with the same view and
        // focus flag.
        onAddressFocusChangeListener?.onFocusChange(view, hasFocus)
        if (hasFocus) {
            widgetSearchBoxCard.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.searchFullScreenBoxFocusedColor))
            widgetSearchBoxVoiceIcon.visible()
            widgetSearchBoxPrefixText.visible()
            if (clearHintOnFocus)
                viewBinding.widgetSearchBoxAddressEditText.hint = ""
            // Typing is allowed only while the field has focus, through a plain key listener with
            // no capitalization and no auto-text.
            widgetSearchBoxAddressEditText.keyListener = TextKeyListener(TextKeyListener.Capitalize.NONE, false)

        } else {
            widgetSearchBoxCard.setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.white_mellow))

            // The hint and prefix are reset only when the field is empty. If text remains, the
            // prefix stays visible and the hint stays as focus left it.
            if (widgetSearchBoxAddressEditText.text.isNullOrEmpty()) {
                widgetSearchBoxAddressEditText.visible()
                widgetSearchBoxAddressEditText.hint = addressHint
                widgetSearchBoxPrefixText.gone()
            }

            widgetSearchBoxAddressEditText.keyListener = null
        }
    }
}
