/*
 * Whenever the selected service card changes, hands the map handler a color pair: the theme's
 * secondary color as the start and the service's configured color as the end.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.graphics.Color
import androidx.lifecycle.Observer
import app.resources7.ColorRes
import torvavex.TorvaVexViewModel
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import ui.snap.ContextDrawables

class TorvaVexServiceColorObserver<T>(
    private val handler: TorvaVexMapHandler,
    private val screen: TorvaVexScreen
) : Observer<T> {
    override fun onChanged(value: T) {
        val serviceColor =
            Color.parseColor((value as TorvaVexViewModel.SelectedServiceCardData).serviceConfig.color)
        screen.requireContext().let {
            val fromColor =
                ContextDrawables.getColorFromTheme(it, ColorRes.colorSecondary)
            handler.update(fromColor to serviceColor, true)
        }
    }
}
