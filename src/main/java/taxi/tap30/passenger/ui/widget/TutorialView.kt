/*
 * A tutorial bubble with description text and up to three arrows, set up once from the
 * TutorialView XML attributes when constructed. The bottom and top arrows turn INVISIBLE when off
 * and so keep their space, while the start arrow turns GONE and frees it. A tap anywhere on the
 * root layout calls clickUnit.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.localePref
import taxi.tapsi.passengers.R

class TutorialView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        inflate(
            context,
            R.layout.view_tutorial,
            this
        )
    }

    /**
     * Read at tap time, so it may be set after construction; while null, taps do nothing.
     */
    var clickUnit: (() -> Unit)? = null

    private val rootLayout: RelativeLayout = findViewById<RelativeLayout>(R.id.layout_tutorialview_root)!!

    private val startArrow: ImageView = findViewById<ImageView>(R.id.imageview_tutorialview_startbottom)!!

    private val bottomArrow: ImageView = findViewById<ImageView>(R.id.imageview_tutorialview_bottom)!!
    private val topArrow: ImageView = findViewById<ImageView>(R.id.imageview_tutorialview_top)!!
    private val descriptionView: TextView = findViewById<TextView>(R.id.textview_tutorialview_description)!!

    private var hasBottomArrow = false

    private var hasStartArrow = false

    private var hasTopArrow = false

    init {
        // With both default style arguments 0, values come only from the XML attributes and the
        // theme.
        val attrs = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.TutorialView, 0, 0
        )

        hasBottomArrow = attrs.getBoolean(R.styleable.TutorialView_arrow_bottom, false)
        hasStartArrow = attrs.getBoolean(R.styleable.TutorialView_arrow_start, false)
        hasTopArrow = attrs.getBoolean(R.styleable.TutorialView_arrow_top, false)

        // The layout's own text stays when the attribute is absent.
        attrs.getString(R.styleable.TutorialView_description)?.let {
            descriptionView.text = it
        }

        if (hasBottomArrow)
            bottomArrow.visibility = View.VISIBLE
        else
            bottomArrow.visibility = View.INVISIBLE

        if (hasStartArrow) {
            startArrow.visibility = View.VISIBLE
            // The locale is read through the localePref delegate; only "en" turns the start arrow
            // by -90 degrees, other locales keep the layout's rotation.
            val locale by localePref()
            if (locale == "en")
                startArrow.rotation = -90f
        } else
            startArrow.visibility = View.GONE

        if (hasTopArrow)
            topArrow.visibility = View.VISIBLE
        else
            topArrow.visibility = View.INVISIBLE

        // Recycled only after every read, since a recycled TypedArray must not be read again.
        attrs.recycle()

        rootLayout.setOnClickListener { clickUnit?.invoke() }
    }
}
