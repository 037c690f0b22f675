/*
 * Builds a floating safety button from an inflated layout plus a small dot image added in code,
 * and briefly reveals its text label. The label is revealed by showFabText, which runs when the
 * view finishes inflating while visible or is later made visible, and the label hides itself after
 * 2.5 seconds. Two flags coordinate this: isShown blocks overlapping reveals, and isDismissed
 * stops visibility changes from showing the label again once it has auto-hidden. The dot stays
 * gone until isInProgress(true) is called.
 */
package taxi.tap30.passenger.feature.ride.safetyv2

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.getImperativeUiDp
import app.util2.goneAnimation
import app.util2.makeCompatible
import app.util2.visibleAnimation
import app.ui.input.gone
import app.ui.input.visible
import androidx.core.view.ViewCompat
import taxi.tap30.passenger.R
import ui.binding.SafetyFabBinding

class SafetyFabButton : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation must come first so the layout root becomes child 0, which viewBinding binds;
        // the dot is added after it at a higher index.
        LayoutInflater.from(context).inflate(R.layout.safety_fab_layout, this, true)
        addView(getImageDot())

        isClickable = true

        // The dot starts hidden, and only isInProgress changes that.
        findViewById<ImageView>(R.id.safetyFabDotImage)!!.gone()

        viewBinding.safetyFabCard.makeCompatible()
        clipChildren = false
        clipToPadding = false
        setPadding(getImperativeUiDp(16), getImperativeUiDp(2), getImperativeUiDp(16), getImperativeUiDp(8))

        // Setting z first stores 0.9 as translationZ while elevation is still 0; the elevation
        // call then adds 2dp, so the dot's final z is 2dp plus 0.9 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) (findViewById<ImageView>(R.id.safetyFabDotImage)!!).z = 0.9f
        ViewCompat.setElevation(findViewById<ImageView>(R.id.safetyFabDotImage)!!, getImperativeUiDp(2).toFloat())
    }

    /**
     * First evaluated inside the constructor body, after inflation has added child 0.
     */
    private val viewBinding: SafetyFabBinding by lazy {
        SafetyFabBinding.bind(getChildAt(0))
    }

    /**
     * isShown is true from the start of a reveal until the delayed hide runs; isDismissed turns
     * true after the first auto-hide and is never reset.
     */
    private var isShown = false
    private var inProgress = false
    private var isDismissed = false

    fun showFabText() {
        if (isShown) return
        viewBinding.safetyFabText.visibleAnimation(false) {
            viewBinding.safetyFabText.visible()
        }
        isShown = true
        // Hide the label again after a short delay
        postDelayed({
            viewBinding.safetyFabText.goneAnimation(false) {
                viewBinding.safetyFabText.gone()
            }
            // From here on, setVisibility no longer re-shows the label, although a direct
            // showFabText call still does.
            isDismissed = true
            isShown = false
        }, 2500L)
    }

    private fun getImageDot() = ImageView(context).apply {
        layoutParams = FrameLayout.LayoutParams(getImperativeUiDp(12), getImperativeUiDp(12))
        setBackgroundResource(R.drawable.safety_red_dot_gray_border)
        id = R.id.safetyFabDotImage
    }

    fun isInProgress(isInProgress: Boolean) {
        inProgress = isInProgress
        (findViewById<ImageView>(R.id.safetyFabDotImage)!!).visibility = if (inProgress) VISIBLE else GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (visibility == VISIBLE) showFabText()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Passing null still installs a wrapper, so the view stays clickable and its clicks do
        // nothing.
        super.setOnClickListener { listener?.onClick(this) }
    }

    fun setText(text: String?) {
        viewBinding.safetyFabText.text = text
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Once the label has auto-hidden, becoming visible again shows no label.
        if (visibility == VISIBLE && !isDismissed) showFabText()
    }

    fun squared() {
        viewBinding.safetyFabCard.apply {
            radius = getImperativeUiDp(8).toFloat()
        }
    }

}
