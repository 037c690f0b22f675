package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.binding6.MapPinBinding
import com.zalrerex.cartographer.CameraMoveReason

/**
 * The pin in the middle of the map that marks the point being chosen. It lifts while the user
 * drags the map and shows a title bubble above it while it rests.
 */
open class MapPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class PinTitleState {
        object Empty : PinTitleState()

        data class Title(val text: String?, @DrawableRes val icon: Int?) : PinTitleState()
    }

    private val binding = MapPinBinding.inflate(LayoutInflater.from(context), this, true)
    private val liftHeight = 12 * resources.displayMetrics.density
    private var title: PinTitleState = PinTitleState.Empty
    private var lifted = false

    /** The point of the pin that touches the map; its screen position is the chosen location. */
    val pinLocationView: View
        get() = binding.pinLocationView

    /**
     * Lifts the pin while the map is touched or moved by a gesture, and sets it down when the
     * touch ends.
     */
    fun attachTo(
        lifecycleOwner: LifecycleOwner,
        mapMoved: LiveData<CameraMoveReason>,
        pinViewMoved: LiveData<Boolean>,
    ) {
        mapMoved.observe(lifecycleOwner) { reason ->
            if (reason == CameraMoveReason.API_GESTURE) setLifted(true)
        }
        pinViewMoved.observe(lifecycleOwner) { touched -> setLifted(touched == true) }
    }

    fun attachOriginSuggestionHints(lifecycleOwner: LifecycleOwner, hints: LiveData<PinTitleState>) {
        hints.observe(lifecycleOwner) { showTitle(it) }
    }

    protected fun showTitle(state: PinTitleState?) {
        title = state ?: PinTitleState.Empty
        render()
    }

    private fun setLifted(lift: Boolean) {
        if (lifted == lift) return
        lifted = lift
        binding.pin.animate().translationY(if (lift) -liftHeight else 0f).start()
        render()
    }

    /** The title shows only while the pin rests and has a non-empty text. */
    private fun render() {
        val current = title
        val text = (current as? PinTitleState.Title)?.text
        if (lifted || text.isNullOrEmpty()) {
            binding.pinText.visibility = View.GONE
        } else {
            binding.pinText.text = text
            binding.pinText.setCompoundDrawablesRelativeWithIntrinsicBounds((current as PinTitleState.Title).icon ?: 0, 0, 0, 0)
            binding.pinText.visibility = View.VISIBLE
        }
    }
}
