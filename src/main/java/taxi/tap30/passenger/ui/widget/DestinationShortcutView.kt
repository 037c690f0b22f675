/*
 * A shortcut button with an icon, a label and a close control, configured from XML attributes and
 * switchable into a cancel mode. Clicks on the root or on the button go through dispatchFabClick
 * to fabClickListener. Its default forwards to the listener given to setOnClickListener, but only
 * while not in cancel mode. transformToCancel shows the close control and stores a cancel action
 * that onCloseClicked runs; revertFromCancel hides the control and drops the action.
 */
package taxi.tap30.passenger.ui.widget

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.ui.binding3.WidgetOnMapShortcutBinding
import clicks.setSafeOnClickListener
import helpers.TextFadeInListener
import helpers.TextFadeListener
import taxi.tapsi.passengers.R
import app.payment3.isNotNull

@SimpleWidget(layout = R.layout.widget_on_map_shortcut, attrName = "DestinationShortcutView")
class DestinationShortcutView
@JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) : SimpleLayout(context, attrs, defStyleAttr) {
    private var iconRes: Int = 0
    private var cancelMode = false
    // Binds the first child of this view; because the delegate is lazy, the lookup happens on
    // first use.
    private val viewBinding by lazy { WidgetOnMapShortcutBinding.bind(getChildAt(0)) }
    private val fabButton by lazy { viewBinding.widgetOnMapShortcutBtn }
    private val labelView by lazy { viewBinding.widgetOnMapShortcutLabel }
    private val closeView: View by lazy { viewBinding.widgetOnMapShortcutClose }
    private var cancelListener: View.OnClickListener? = null
    private var externalClickListener: View.OnClickListener? = null

    override fun applyAttributes(attributes: TypedArray) {
        // Index 0 supplies the icon, falling back to home_free_ride when unset. Index 1 supplies
        // the label, which also serves as the button's content description.
        iconRes = attributes.getResourceId(0, R.drawable.home_free_ride)
        val labelText = attributes.getString(1)
        labelView.text = labelText
        fabButton.setImageResource(iconRes)
        fabButton.contentDescription = labelText
    }

    fun animateFab(): ViewPropertyAnimator = fabButton.animate()

    fun hideLabel() {
        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .withListener(TextFadeListener(labelView, true))
                .playOn(labelView)
    }

    override fun initializeView() {
        super.initializeView()
        findViewById<View>(R.id.widget_on_map_shortcut__close)!!
                .setSafeOnClickListener { onCloseClicked() }

        // A tap anywhere on the root is replayed as a button click, so it follows the same path
        // through dispatchFabClick.
        findViewById<View>(R.id.viewgroup_on_map_shortcut_root)!!
                .setSafeOnClickListener { onClick() }

        fabButton.setOnClickListener {
            dispatchFabClick(it)
        }

        labelView.isSelected = true
    }

    fun onClick() {
        fabButton.performClick()
    }

    fun onCloseClicked() {
        if (cancelListener.isNotNull()) {
            cancelListener!!.onClick(fabButton)
        }
    }

    fun revertFromCancel() {
        // The fade-out runs only when cancel mode was on, but the cancel action is cleared in
        // every case.
        if (cancelMode) {
            cancelMode = false
            YoYo.with(Techniques.FadeOut)
                    .onEnd(::hideCloseOnEnd)
                    .duration(300)
                    .playOn(closeView)
        }
        cancelListener = null
    }

    // The listener is stored rather than set on this view, so it fires only through handleFabClick
    // and is suppressed in cancel mode.
    override fun setOnClickListener(l: View.OnClickListener?) {
        externalClickListener = l
    }

    private fun hideCloseOnEnd(animator: Animator) {
        closeView.visibility = View.INVISIBLE
    }

    private fun showCloseOnStart(animator: Animator) {
        closeView.visibility = View.VISIBLE
    }

    fun showLabel() {
        YoYo.with(Techniques.FadeIn)
                .duration(300)
                .withListener(TextFadeInListener(labelView))
                .playOn(labelView)
    }

    // Rotates the close control by 45 degrees and fades it in, making it visible when the fade
    // starts. While cancelMode is set, button clicks no longer reach the external listener.
    fun transformToCancel(action: View.OnClickListener?) {
        cancelMode = true
        closeView.animate()
                .rotation(45f)
                .setDuration(300)
                .start()

        closeView.contentDescription = getString(R.string.back)

        YoYo.with(Techniques.FadeIn)
                .onStart(::showCloseOnStart)
                .duration(300)
                .playOn(closeView)

        cancelListener = action
    }

    private fun handleFabClick(it: View) {
        if (!cancelMode) {
            if (externalClickListener.isNotNull()) externalClickListener!!.onClick(fabButton)
        }
    }

    // Public and replaceable; a replacement bypasses handleFabClick and therefore also its
    // cancel-mode check.
    var fabClickListener: View.OnClickListener = View.OnClickListener { view -> handleFabClick(view) }

    private fun dispatchFabClick(view: View) {
        if (fabClickListener.isNotNull()) {
            fabClickListener.onClick(view)
        }
    }

}
