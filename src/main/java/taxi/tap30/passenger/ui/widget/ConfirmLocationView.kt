/*
 * A map-screen widget that moves between three modes: a row of shortcut views, confirming a
 * destination, and confirming an origin. It animates the confirm button, the my-location button
 * and the shortcut views between these modes. Callers drive it through applyStateIndex or the
 * switchTo methods, and each transition reads the current state to choose its animation. Clicks go
 * to nullable lambdas set by the host. A prebook reminder appears only in origin mode, and its
 * time is kept so that entering that mode again shows it again.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.floatingactionbutton.FloatingActionButton

import animators.AnimationEndAction
import animators.AnimationStartAction
import animators.ConfirmButtonEnterListener
import animators.ConfirmButtonExitListener

import views.default
import views.getParentHeight
import views.getParentWidth
import views.setVisible
import views.startDefault
import views.setListener
import views.scale

import kotlin.collections.first
import kotlin.collections.last
import collections.len

import easing.defaultEasing

import taxi.tap30.SmartLocation

import clicks.setSafeOnClickListener

import taxi.tapsi.passengers.R

@WidgetInfo(attrName = "ConfirmLocationView", layout = R.layout.widget_confirmlocation)
class ConfirmLocationView : SimpleLayout {

    /**
     * applyStateIndex maps 1, 2 and 3 to CONFIRM_ORIGIN, CONFIRM_DEST and SHORTCUTS.
     */
    enum class ViewState {
        SHORTCUTS,
        CONFIRM_DEST,
        CONFIRM_ORIGIN
    }

    companion object {
        const val logTag: String = "OnMapConfirm"
    }

    /**
     * Each listener is called through a null-safe invoke, so an unset listener turns the click
     * into a no-op.
     */
    var cancelClickListener: (() -> Unit)? = null
    var confirmLocationClickListener: (() -> Unit)? = null
    var myLocationClickListener: (() -> Unit)? = null

    /**
     * Called at the end of the origin-to-shortcuts animation, and cleared in onDetachedFromWindow
     * so the view drops the host's lambda once it is detached.
     */
    var animEndListener: (() -> Unit)? = null

    /**
     * Labels for the confirm button in each mode. initializeView loads resource defaults and
     * applyAttributes may replace them. switchToConfirmDest(Boolean) applies !! to them, so a null
     * label there throws.
     */
    private var confirmDestinationText: String? = null
    private var confirmOriginText: String? = null

    /**
     * Holds the requested visibility of the location button even while locationEnabled is false,
     * so that enabling it later restores this choice.
     */
    var locationVisibility: Int = View.VISIBLE
        set(value) {
            field = value
            if (locationEnabled) {
                if (value == View.VISIBLE) {
                    locationButton.show()
                } else {
                    locationButton.hide()
                }
            }
        }

    /**
     * A non-null value makes switchToConfirmOrigin show the reminder again each time it runs.
     */
    var preBookedReservedTime: String? = null
    /**
     * A click on the reminder area before setPreBookReminderClickedListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onPreBookReminderClicked: () -> Unit
    /**
     * Each lazy lookup runs findViewById once, on first access, and then reuses the result.
     */
    private val confirmButton: TextView by lazy { findViewById<TextView>(R.id.button_confirmlocation_confirm) }
    private val locationButton: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.button_confirmlocation_mylocation) }
    private val preBookReminderArea: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_prebook_reminder_area) }
    private val preBookTimeTextView: TextView by lazy { findViewById<TextView>(R.id.prebook_time_textView) }
    private val shortcutsLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_confirmlocation_shortcuts) }
    var shortcutLocations: Set<SmartLocation> = LinkedHashSet()
    /**
     * When this is false the location button is hidden whatever locationVisibility says. When it
     * is true the button is shown only if locationVisibility is VISIBLE.
     */
    internal var locationEnabled: Boolean = true
        set(value) {
            field = value
            if (!locationEnabled) {
                locationButton.hide()
            } else {
                if (locationVisibility == View.VISIBLE) {
                    locationButton.show()
                }
            }
        }
    /**
     * Only the switch methods write this. The transitions read the old value before replacing it.
     */
    var state: ViewState = ViewState.SHORTCUTS
        private set
    /**
     * calculateDefaultX calls first() on this list, so it throws while the list is empty.
     */
    private var shortcutViews: List<DestinationShortcutView> = ArrayList()

    /**
     * Assigning layoutParams again, rather than only changing the field, makes the view request a
     * new layout at the new width.
     */
    private fun setConfirmButtonWidth(width: Int) {
        confirmButton.layoutParams = confirmButton.layoutParams.apply {
            this.width = width
        }
    }

    /**
     * Chooses the destination or origin label and passes it to the String overload.
     */
    fun switchToConfirmDest(isDestination: Boolean = true) = switchToConfirmDest(
            (if (isDestination) {
                confirmDestinationText
            } else {
                confirmOriginText
            })!!
    )

    /**
     * Index 0 and index 1 are the two labels, each falling back to a string resource. Index 2 is
     * the starting state and defaults to 3, which is shortcuts, so a state switch runs while
     * attributes are applied.
     */
    override fun applyAttributes(attributes: TypedArray) {
        confirmDestinationText = attributes.getString(0)
                ?: getString(R.string.home_confirmdestination)
        confirmOriginText = attributes.getString(1)
                ?: getString(R.string.home_confirmorigin)
        applyStateIndex(attributes.getInteger(2, 3))
    }

    /**
     * Gives the x offset at which the shortcut row is centred. Example: 3 views of width 100 with
     * a margin of 10 in a 400-wide layout give a total of 320 and a start of 40, so idx 2 lands at
     * 40 + 200 + 20 = 260.
     */
    fun calculateDefaultX(idx: Int): Int {
        val len = shortcutViews.len()
        val marginPx = getDim(R.dimen.margin_confirmlocation_shortcuts)
        val parentWidth = shortcutsLayout.width
        val elementWidth = shortcutViews.first().width
        val totalWidth = len * elementWidth + (len - 1) * marginPx
        return (parentWidth - totalWidth) / 2 + (idx * elementWidth) + (idx * marginPx)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun clearPrebookInformation() {
        hidePreBookReminder()
        preBookedReservedTime = null
    }

    /**
     * Any other index is ignored and the state stays as it is.
     */
    fun applyStateIndex(stateIdx: Int) = when (stateIdx) {
        1 -> switchToConfirmOrigin()
        2 -> switchToConfirmDest()
        3 -> switchToShortcuts()
        else -> { }
    }

    fun hidePreBookReminder() {
        preBookReminderArea.setVisible(false)
    }

    fun clearShortcutLocations() = setSmartLocations(emptyList())

    /**
     * Gives the translation that carries a view from its centred slot to the right edge, less the
     * right padding, plus (size - index) pixels. Example: parent 400, view 100, padding 16,
     * default x 260 for idx 2 of 3 gives 400 - 100 - 16 - 260 + 1 = 25.
     */
    fun getCollapsedBtnTargetX(view: View, index: Int): Float {
        return getParentWidth(view) - view.width - getDim(R.dimen.padding_confirmlocation_rightpadding) - calculateDefaultX(index) + (shortcutViews.size - index)
    }

    /**
     * The cast throws ClassCastException unless the button's parent uses CoordinatorLayout params.
     * This brings back full width and the origin margins after expandConfirmButton has set a fixed
     * width.
     */
    fun resetConfirmButtonMargins() {
        confirmButton.layoutParams = (confirmButton.layoutParams as CoordinatorLayout.LayoutParams).apply {
            rightMargin = getDim(R.dimen.padding_confirmlocation_originpadding)
            leftMargin = getDim(R.dimen.padding_confirmlocation_originpadding)
            bottomMargin = getDim(R.dimen.padding_confirmlocation_confirmbtnbottom)
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun invokeCancelClick() {
        cancelClickListener?.invoke()
    }

    /**
     * The confirm button forwards to confirmLocationClickListener and the location button forwards
     * to myLocationClickListener, both through setSafeOnClickListener.
     */
    override fun initializeView() {
        super.initializeView()
        findViewById<View>(R.id.button_confirmlocation_confirm).setSafeOnClickListener { onConfirmLocationClicked(it) }
        findViewById<View>(R.id.button_confirmlocation_mylocation).setSafeOnClickListener { onConfirmClicked() }
        confirmDestinationText = getString(R.string.home_confirmdestination)
        confirmOriginText = getString(R.string.home_confirmorigin)
    }

    /**
     * Example: a width of 1080 with paddings of 48 and 32 gives 1000, so the button starts at
     * -1000 and slides to 0 under ConfirmButtonEnterListener.
     */
    fun expandConfirmButton(leftPadding: Int, rightPadding: Int) {
        val newWidth = width - leftPadding - rightPadding
        setConfirmButtonWidth(newWidth)
        confirmButton.translationX = -newWidth.toFloat()
        confirmButton.animate()
                .setListener(ConfirmButtonEnterListener(confirmButton))
                .translationX(0f)
                .start()
    }

    // Runs the callback once the view has a non-zero width.
    fun runWhenViewLaidOut(view: View, callback: () -> Unit) {
        // An already laid-out view gets the callback at once, on the calling thread.
        if (view.width != 0) {
            callback()
        } else {
            // A dead observer cannot take listeners, so the callback is dropped without running.
            if (!view.viewTreeObserver.isAlive) {
                return
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes that still report zero width are skipped. The listener removes
                    // itself after the first non-zero width, so the callback runs once.
                    if (view.width == 0) {
                        return
                    }
                    callback()
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    internal fun onConfirmClicked() {
        myLocationClickListener?.invoke()
    }

    internal fun onConfirmLocationClicked(v: View) {
        confirmLocationClickListener?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animEndListener = null
    }

    override fun preInitialize() {
        clearShortcutLocations()
    }

    fun setConfirmBtnText(confirmBtnText: String) {
        confirmButton.text = confirmBtnText
        confirmButton.contentDescription = confirmBtnText
    }

    /**
     * The text is always stored, but the button changes only in CONFIRM_DEST. In other modes the
     * next switch into that mode applies it.
     */
    fun setConfirmDestinationText(confirmDestinationString: String) {
        confirmDestinationText = confirmDestinationString
        if (state == ViewState.CONFIRM_DEST) {
            confirmButton.text = confirmDestinationString
            confirmButton.contentDescription = confirmDestinationString
        }
    }

    fun setConfirmOriginText(confirmOriginString: String) {
        confirmOriginText = confirmOriginString
        if (state == ViewState.CONFIRM_ORIGIN) {
            confirmButton.text = confirmOriginString
            confirmButton.contentDescription = confirmOriginString
        }
    }

    fun setPreBookReminderClickedListener(onClicked: () -> Unit) {
        onPreBookReminderClicked = onClicked
    }

    private fun onPreBookReminderClick(view: View) {
        onPreBookReminderClicked.invoke()
    }

    /**
     * The time is always stored, but the area is shown only in CONFIRM_ORIGIN. Otherwise
     * switchToConfirmOrigin shows it later.
     */
    fun showPreBookReminderButton(time: String) {
        preBookReminderArea.setOnClickListener(::onPreBookReminderClick)
        preBookedReservedTime = time
        if (state == ViewState.CONFIRM_ORIGIN) {
            preBookReminderArea.setVisible(true)
            preBookTimeTextView.text = preBookTimeTextView.context.getString(R.string.reserve, preBookedReservedTime)
        }
    }

    fun switchToConfirmOrigin() {
        Log.d(logTag, "switchToConfirmOrigin() called from $state")
        resetConfirmButtonMargins()
        confirmButton.translationX = 0f
        confirmButton.visibility = View.VISIBLE
        locationVisibility = VISIBLE
        confirmButton.text = confirmOriginText
        confirmButton.contentDescription = confirmOriginText
        // From SHORTCUTS, each shortcut view shrinks to scale 0 and hides the layout when its
        // animation ends, while the button slides up and fades in over 500 ms. From any other mode
        // the layout is hidden and the button placed at once, with no animation.
        when {
            state == ViewState.SHORTCUTS -> {
                shortcutViews
                        .forEach {
                            it.animate().scale(0F).setListener(AnimationEndAction { hideShortcuts() }).startDefault()
                        }

                confirmButton.animate().translationY(0F).setListener(null).startDefault()
                YoYo.with(Techniques.FadeIn).default(500L).playOn(confirmButton)
            }
            else -> {
                shortcutsLayout.visibility = View.GONE
                confirmButton.translationY = 0F
            }
        }

        // The state is written only after the branch, which needs the old value. Writing it first
        // lets the state check in showPreBookReminderButton pass for a stored time.
        state = ViewState.CONFIRM_ORIGIN
        preBookedReservedTime?.run {
            showPreBookReminderButton(this)
        }
    }

    private fun hideShortcuts() {
        shortcutsLayout.visibility = View.GONE
    }

    /**
     * Shows the layout again and grows each shortcut view from scale 0 to 1 over 300 ms, then
     * notifies animEndListener.
     */
    private fun onShortcutsSwitchEnd() {
        shortcutsLayout.visibility = View.VISIBLE
        shortcutViews.forEach {
            it.scaleX = 0F
            it.scaleY = 0F
            it.animate().scaleX(1F).scaleY(1F).setDuration(300).start()
        }
        "switchToShortcuts -> end: #htcBug translation=${confirmButton.translationY}"
        animEndListener?.invoke()
    }

    fun switchToShortcuts() {
        Log.d(logTag, "switchToShortcuts() called in state $state")
        when (state) {
            // Undoes the collapse made by switchToConfirmDest. Each view drops its cancel look,
            // rotates its button back, shows its label and slides back to its slot.
            ConfirmLocationView.ViewState.CONFIRM_DEST -> {
                shortcutViews.forEach {
                    it.revertFromCancel()
                    it.animateFab().rotation(0F).start()
                    it.showLabel()
                    it.animate().translationX(0F).setListener(null).start()
                }

                // The confirm button slides left by its own width, and ConfirmButtonExitListener
                // receives the end of the animation.
                confirmButton.animate()
                        .translationX(-confirmButton.width.toFloat())
                        .setListener(ConfirmButtonExitListener(confirmButton, true))
                        .start()

                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
            }
            // The button drops by the parent's height over 300 ms. The shortcut views come back
            // only when that animation ends.
            ConfirmLocationView.ViewState.CONFIRM_ORIGIN -> {
                locationVisibility = View.GONE
                "switchToShortcuts: #htcBug parent-height=${getParentHeight(confirmButton)}"
                confirmButton
                        .animate()
                        .translationY(getParentHeight(confirmButton))
                        .setInterpolator(defaultEasing())
                        .setDuration(300)
                        .setListener(AnimationEndAction {
                            onShortcutsSwitchEnd()
                        })
                        .start()
            }
            else -> {
                // Any other state, SHORTCUTS included, resets the same properties at once. This
                // uses a zero-duration rotation and leaves the button invisible.
                shortcutViews.forEach {
                    it.revertFromCancel()
                    it.animateFab().rotation(0F).setDuration(0).start()
                    it.showLabel()
                    it.translationX = 0F
                }
                shortcutsLayout.visibility = View.VISIBLE
                locationVisibility = View.GONE
                confirmButton.visibility = View.INVISIBLE
            }
        }
        state = ViewState.SHORTCUTS
        // This hides the reminder but keeps preBookedReservedTime, so origin mode can show it
        // again.
        hidePreBookReminder()
    }

    fun switchToConfirmDest(destinationString: String) {
        if (shortcutViews.isEmpty()) {
            clearShortcutLocations()
        }
        // The state is set before the animation, which waits for layout, so readers see
        // CONFIRM_DEST at once.
        state = ViewState.CONFIRM_DEST
        val confirmPadding = getDim(R.dimen.padding_confirmlocation_buttonpadding)
        val leftPadding = getDim(R.dimen.padding_confirmlocation_leftpadding)
        // With no shortcut views nothing is animated and the button text is not set. Only the
        // layout visibility, the location button and the reminder change.
        if (shortcutViews.isNotEmpty()) {
            runWhenViewLaidOut(shortcutViews[0]) {
                "switchToConfirmDest() -> runOnViewStable: called enabledShortcuts=${shortcutViews.size}"
                // Each view rotates its button by 45 degrees, hides its label and slides to the
                // shared right-edge slot. At the start of each view's animation the last view
                // becomes a cancel control that calls invokeCancelClick. bringToFront keeps each
                // view drawn above the row as it moves.
                shortcutViews
                        .forEachIndexed { idx, view ->
                            view.animateFab().rotation(45F).start()
                            view.hideLabel()
                            view.animate()
                                    .translationX(getCollapsedBtnTargetX(view, idx) + view.getDim(R.dimen.padding_all_fab_translationfix_x))
                                    .setListener(AnimationStartAction { shortcutViews.last().transformToCancel { invokeCancelClick() } })
                                    .start()
                            view.bringToFront()
                        }

                // The new width is the view width minus both paddings, applied before the text is
                // set.
                expandConfirmButton(confirmPadding, leftPadding)
                confirmButton.text = destinationString
                confirmButton.translationY = 0F
                confirmButton.contentDescription = destinationString
            }
        }

        shortcutsLayout.visibility = View.VISIBLE
        locationVisibility = View.GONE
        hidePreBookReminder()
    }

    fun setSmartLocations(smartLocations: List<SmartLocation>) {}
}
