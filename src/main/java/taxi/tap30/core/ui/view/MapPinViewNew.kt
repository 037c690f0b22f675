/*
 * Extends MapPinView with a title source. attachTo wires the base class's lift observers and then
 * also observes the given titles, while showHint and hideHint set a title directly. Every path
 * ends in showTitle, so the latest title from either source wins and shows whenever the pin rests.
 */
package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zalrerex.cartographer.CameraMoveReason

/**
 * A [MapPinView] whose title comes from a LiveData given with the map events, or is set directly
 * with [showHint].
 */
class MapPinViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MapPinView(context, attrs, defStyleAttr) {

    fun attachTo(
        lifecycleOwner: LifecycleOwner,
        titleLiveData: LiveData<PinTitleState>,
        mapMoved: LiveData<CameraMoveReason>,
        pinViewMoved: LiveData<Boolean>,
    ) {
        attachTo(lifecycleOwner, mapMoved, pinViewMoved)
        titleLiveData.observe(lifecycleOwner) { showTitle(it) }
    }

    fun showHint(text: String, @DrawableRes icon: Int?) {
        showTitle(PinTitleState.Title(text, icon))
    }

    fun hideHint() {
        // Empty has no text, so render hides the title bubble.
        showTitle(PinTitleState.Empty)
    }
}
