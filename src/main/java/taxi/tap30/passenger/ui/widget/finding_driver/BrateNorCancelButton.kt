/*
 * Wraps a button and a circular progress bar from an annotated layout and sets their look from a
 * small state enum. handleState first binds the stored click callback for every state except
 * Loading, then applies the state. Loading shows the spinner and disables the button. Finding and
 * both NotFound states hide the spinner and set a cancel or back label. Stop only hides the
 * spinner, and Start changes nothing. The view's enabled flag is delegated to the inner button,
 * and onClickListener must be called before a bound button is clicked.
 */
package taxi.tap30.passenger.ui.widget.finding_driver

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import clicks.setSafeOnClickListener
import taxi.tap30.passenger.ui.widget.SimpleLayout
import taxi.tap30.passenger.ui.widget.SimpleWidget
import taxi.tapsi.passengers.R

@SimpleWidget(layout = R.layout.widget_loadable_progressbar_button)
open class BrateNorCancelButton : SimpleLayout {

    enum class CancelButtonState {
        Loading,
        Finding,
        NotFound,
        NotFound_Cannot_Request,
        Stop,
        Start
    }

    constructor(context: Context) : super(context) {
        stateOfTheButton = CancelButtonState.Start
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        stateOfTheButton = CancelButtonState.Start
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        stateOfTheButton = CancelButtonState.Start
    }

    private var duration: Long = 0
    private var startTime: Long = 0
    /**
     * This is called from the inner button's click lambda; because it is lateinit, reading it
     * before onClickListener has run throws.
     */
    private lateinit var onclickListener: () -> Unit
    /**
     * Each child view is looked up on first access and then cached; the !! throws if the layout
     * lacks the id.
     */
    val circularProgressBar by lazy {
        findViewById<ProgressBar>(R.id.circularProgressBar)!!
    }

    val button by lazy {
        findViewById<Button>(R.id.button)!!
    }

    val rootLayout by lazy {
        findViewById<View>(R.id.rootLayout)!!
    }

    private var stateOfTheButton: CancelButtonState

    override fun applyAttributes(array: TypedArray) {}

    override fun initializeView() {
        super.initializeView()
    }

    fun bindClickListener(state: CancelButtonState?) {
        state?.let {
            when (state) {
                // Loading binds nothing, so a listener bound by an earlier state stays on the
                // button; applyState disables the button instead.
                CancelButtonState.Loading -> {}
                else -> {
                    // The lambda reads onclickListener when clicked, so a later onClickListener
                    // call takes effect without rebinding.
                    button.setSafeOnClickListener {
                        onclickListener()
                    }
                }
            }
        }
    }

    fun handleState(state: CancelButtonState) {
        bindClickListener(state)
        applyState(state)
    }

    private fun applyState(state: CancelButtonState) {
        when (state) {
            CancelButtonState.Finding -> {
                circularProgressBar.visibility = INVISIBLE
                button.text = getString(R.string.dialog_cancel)
                button.isEnabled = true
            }

            CancelButtonState.Loading -> {
                circularProgressBar.visibility = VISIBLE
                // The label is blanked so that only the spinner shows inside the disabled button.
                button.text = ""
                button.isEnabled = false
                clearState()
            }

            CancelButtonState.NotFound, CancelButtonState.NotFound_Cannot_Request -> {
                circularProgressBar.visibility = INVISIBLE
                button.text = getString(R.string.finding_driver_back)
                button.isEnabled = true
                clearState()
            }

            // Stop keeps the current text and enabled state and only hides the spinner.
            CancelButtonState.Stop -> {
                circularProgressBar.visibility = INVISIBLE
                clearState()
            }

            else -> {}
        }
    }

    fun onClickListener(function: () -> Unit) {
        onclickListener = function
    }

    fun clearState() {}

    fun setStartTime(startTime: Long) {
        if (startTime != this.startTime) {
            this.startTime = startTime
        }
    }

    fun setDuration(duration: Long) {
        if (duration != this.duration) {
            this.duration = duration
        }
    }

    /**
     * Enabled state lives on the inner button, not on this layout, so isEnabled reports what the
     * last applied state set.
     */
    override fun setEnabled(enabled: Boolean) {
        button.isEnabled = enabled
    }

    override fun isEnabled(): Boolean {
        return button.isEnabled
    }

    fun showLoading() {
        handleState(CancelButtonState.Loading)
    }
}
