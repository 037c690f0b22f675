/*
 * Composable body for the ride-settings row: reads the preview view model's current state and
 * shows the setting component with voucher and settings callbacks and the badge flag taken from
 * that state.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.compose.runtime.Composer
import app.ixdadex.TorvaVexComponents
import app.compose.state
import garnorel.TorvaVexViewModel2
import app.state.Success

class TorvaVexSettingContent(private val screen: TorvaVexScreen) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // nothing changed: keep the previous composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val previewStateModel =
            state(screen.previewViewModel, composer, 8).value as TorvaVexViewModel2.State
        TorvaVexComponents.TorvaVexSetting(
            isEnable = previewStateModel.torvaVex is Success,
            value = TorvaVexSettingRideAction(screen),
            animatedRideSettingsPoint = false,
            badgeAction = TorvaVexSettingBadgeAction(screen),
            badgeEnable = previewStateModel.torvaVexSettingBadge,
            composer,
            384
        )
    }

}
