package app.map.api

import androidx.fragment.app.Fragment
import com.zalrerex.cartographer.CartographerOverlayView

/**
 * One map backend: the fragment that draws the map, and callbacks that run once the map T is
 * initialized, ready, or has its bounds.
 */
interface MapProvider<T : BaseMap> {
    fun getFragment(overlayView: CartographerOverlayView): Fragment

    fun onInitialized(onStartedAction: (T) -> Unit)

    fun onReady(onReadyAction: (T) -> Unit)

    fun onBoundsReady(onCameraReady: (T) -> Unit)

    fun onDestroy()
}
