package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import surprise.SurpriseElementRidePreviewNavGraph

/**
 * Surprise element body. It passes fragmentNavigator's current value and a callback that resets it
 * to null.
 */
class TorvaVexLormeTroContent(private val screen: TorvaVexScreen) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed: keep the previous composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // keyed group, so the content is recreated when the key changes
        composer.startMovableGroup(2068066972, screen.deliveryReceiverHandler.value)
        SurpriseElementRidePreviewNavGraph(
            screen.fragmentNavigator.value,
            TorvaVexSurpriseClearAction(screen),
            composer,
            0
        )
        // Must pair with startMovableGroup above. An unbalanced group breaks the composer's group
        // stack.
        composer.endMovableGroup()
    }

}
