package taxi.tap30.core.framework.mylocationcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MyLocationComponentBinding
import app.util2.getImperativeUiDp
import taxi.tapsi.passengers.R

/** The my-location button of the map screens: a button on a card, with a progress bar while a location is fetched. */
class MyLocationComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val views: MyLocationComponentBinding

    init {
        View.inflate(context, R.layout.view_mylocationcomponent, this)
        views = MyLocationComponentBinding.bind(this)
    }

    /** Shows the button; it is activated while GPS is on. */
    fun showMyLocation(isGpsEnabled: Boolean) {
        views.myLocationComponentProgressBar.visibility = GONE
        views.myLocationComponentFloatingActionButton.visibility = VISIBLE
        views.myLocationComponentFloatingActionButton.isActivated = isGpsEnabled
    }

    fun showGettingLocationLoading() {
        views.myLocationComponentFloatingActionButton.visibility = INVISIBLE
        views.myLocationComponentProgressBar.visibility = VISIBLE
    }

    fun squared() {
        views.myLocationCard.radius = getImperativeUiDp(8).toFloat()
    }
}
