package app.ride.editdestination

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.animation.PrimaryButton
import app.di.InRideSettingsViewModel
import app.state.Loading
import app.state.Resource
import taxi.tap30.passenger.domain.entity.Place

/**
 * The confirm button of ride settings: tappable while [alwaysEnableOnClick] holds (the settings
 * section passes "the price preview is not loading"), showing progress while the settings upload
 * ([screenState] is the loading marker), and reporting the tap through [onClickSubmit].
 */
@Composable
fun SubmitRideSetting(
    rideSettingViewModelState: InRideSettingsViewModel.State,
    screenState: Resource<List<Place>>?,
    alwaysEnableOnClick: Boolean,
    onClickSubmit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PrimaryButton(
        modifier = modifier,
        enabled = alwaysEnableOnClick,
        loading = screenState is Loading,
        onClick = onClickSubmit,
        content = SubmitPreviews.confirmLabel,
    )
}
