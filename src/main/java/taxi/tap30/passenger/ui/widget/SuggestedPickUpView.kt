/*
 * A card that offers a different pickup point, showing the old price struck through, the new price
 * and the ETA gain, with accept, decline and guide actions. setUp stores the callbacks and fills
 * the texts. cameraMoved asks the tripRouteToPoints supplier for screen points and posts
 * placeViewsOnRoute, which draws the dash line and centres the markers and label on those points.
 * The guide callback fires automatically from setUp only while the persisted isShownTutorial flag
 * is false.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import localization.getLocale
import app.network.error.booleanPref
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import taxi.tap30.passenger.domain.entity.SuggestedPickup
import taxi.tapsi.passengers.R
import extensions.dp

class SuggestedPickUpView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflation must precede the findViewById initializers below, which run in declaration order.
     */
    init {
        inflate(
            context,
            R.layout.view_pickupsuggestion,
            this
        )
    }

    private val negativeButton: TextView = findViewById<TextView>(R.id.button_pickupsuggestion_negative)!!
    private val positiveButton: TextView = findViewById<TextView>(R.id.button_pickupsuggestion_positive)!!

    private val newPriceView: TextView = findViewById<TextView>(R.id.textview_pickupsuggestion_newprice)!!
    private val oldPriceView: TextView = findViewById<TextView>(R.id.textview_pickupsuggestion_oldprice)!!
    private val etaView: TextView = findViewById<TextView>(R.id.texview_pickupsuggestion_time)!!

    private val routeDashLine: RouteDashLine = findViewById<RouteDashLine>(R.id.dashline_pickupsuggestion)!!
    val labelTextView: TextView = findViewById<TextView>(R.id.textview_pickupsuggestion_label)!!

    val cardView: CardView = findViewById<CardView>(R.id.cardview_suggestedPickUp)!!

    private val arrowImage: ImageView = findViewById<ImageView>(R.id.imageview_pickupseggestion_arrow)!!

    private val guideLayout: ViewGroup = findViewById<ViewGroup>(R.id.layout_pickupsuggestion_guide)!!

    private var negativeClickListener: (() -> Unit)? = null
    private var positiveClickListener: (() -> Unit)? = null
    private var guideClickListener: (() -> Unit)? = null

    /**
     * Read by cameraMoved; null until setUp, so camera moves before then place nothing.
     */
    var tripRouteToPoints: (() -> List<Point>)? = null

    private val originImage: ImageView = findViewById<ImageView>(R.id.imageview_pickupseggestion_origin)!!
    private val newOriginImage: ImageView = findViewById<ImageView>(R.id.imageview_pickupseggestion_neworigin)!!

    /**
     * Persisted through booleanPref under the given key with default false; the private setter
     * leaves setUp as the only place that flips it.
     */
    var isShownTutorial by booleanPref("is_shown_pick_up_suggestion", false)
        private set

    init {
        // Posting runs the rotation reset from the view's message queue instead of inside the
        // constructor.
        post {
            resetArrowRotation()
        }

        negativeButton.setOnClickListener {
            negativeClickListener?.invoke()
        }

        positiveButton.setOnClickListener {
            positiveClickListener?.invoke()
        }

        guideLayout.setOnClickListener {
            guideClickListener?.invoke()
        }
    }

    private fun resetArrowRotation() {
        // Only the "en" locale sets rotation to 0; any other locale keeps the rotation from the
        // layout.
        if (getLocale() == "en")
            arrowImage.rotation = 0f
    }

    fun setUp(
        suggestedPickup: SuggestedPickup?,
        onNegativeClicked: () -> Unit,
        onPositiveClicked: () -> Unit,
        tripRouteToPoints: () -> List<Point>,
        oldPrice: Int,
        newPrice: Int?,
        onGuideClicked: () -> Unit
    ) {
        negativeClickListener = onNegativeClicked
        positiveClickListener = onPositiveClicked
        this.tripRouteToPoints = tripRouteToPoints
        guideClickListener = onGuideClicked

        oldPriceView.text = oldPrice.toLocaleDigits(true)
        // A null newPrice sets null text, which a TextView shows as empty.
        newPriceView.text = newPrice?.toLocaleDigits(true)

        // OR-ing keeps the existing paint flags and adds strike-through; repeated setUp calls
        // leave it set once.
        oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // English shows the ETA gain through toString; other locales convert it with
        // toPersianDigits.
        if (getLocale() == "en")
            etaView.text = etaView.resources.getString(
                R.string.suggestion_eta,
                suggestedPickup?.etaImprovement.toString()
            )
        else
            etaView.text = etaView.resources.getString(
                R.string.suggestion_eta,
                suggestedPickup?.etaImprovement?.toPersianDigits(false)
            )

        // The callback is posted so it runs after setUp returns, and the flag is set at once so
        // later setUp calls, even in new instances, skip it.
        if (!isShownTutorial) {
            post { onGuideClicked() }
            isShownTutorial = true
        }
    }

    fun cameraMoved() {
        // Nothing is placed when no supplier is set; the points are fetched now but applied on the
        // posted pass.
        tripRouteToPoints?.invoke()?.let { newPoints ->
            post {
                placeViewsOnRoute(newPoints)
            }
        }
    }

    /**
     * Needs at least two points: index 0 is the current origin, index 1 the suggested pickup; a
     * shorter list throws IndexOutOfBoundsException.
     */
    private fun placeViewsOnRoute(newPoints: List<Point>) {
        routeDashLine.showPointsIdle(newPoints)

        // Centres the label on point 1 and puts it 16 dp below it; e.g. x=300 with width 100 gives
        // x=250. The halving is integer division.
        labelTextView.x = newPoints[1].x.toFloat() - (labelTextView.width / 2)
        labelTextView.y = newPoints[1].y.toFloat() + 16.dp.toFloat()

        // Centres the marker on the point: a 48 px wide marker at x=300 gets x=276.
        newOriginImage.x = newPoints[1].x.toFloat() - newOriginImage.width / 2
        newOriginImage.y = newPoints[1].y.toFloat() - newOriginImage.height / 2

        originImage.x = newPoints[0].x.toFloat() - originImage.width / 2
        originImage.y = newPoints[0].y.toFloat() - originImage.height / 2
    }

    /**
     * Only the two button listeners are removed; the guide listener and stored callbacks stay set.
     */
    fun dispose() {
        negativeButton.setOnClickListener(null)
        positiveButton.setOnClickListener(null)
    }
}
