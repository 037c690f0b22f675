/*
 * Shows a read-only block of two accessibility options, wheelchair use and hearing impairment, for
 * a profile held in a Resource wrapper. DisabledProfileComponent stacks the two option rows with a
 * divider between them and passes the same onClick and profile state to both. Each row takes its
 * displayed state from verifiedInWheelchair or verifiedHearingImpaired, which read the profile's
 * flags only from a Success. The wheelchair row marks a set flag with an animated icon, while the
 * hearing row shows its flag through a switch that the user cannot toggle.
 */
package passenger.profile.preview

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.resources5.DrawableIds
import app.resources5.StringResourceIds
import app.state.Fail
import app.state.Loading
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getCheckedThumbColor
import app.ui.theme.getCheckedTrackColor
import app.ui.theme.getUncheckedThumbColor
import app.ui.theme.getUncheckedTrackColor
import taxi.tap30.passenger.datastore.Profile

/**
 * Both rows get the same onClick, so a tap on either option reaches the same callback and the
 * caller cannot tell which row was tapped.
 */
@Composable
fun DisabledProfileComponent(
    profileData: Resource<Profile>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        WheelchairOption(onClick, profileData)
        // The divider is inset 32dp from the leading edge instead of spanning the full width of
        // the column.
        Divider(modifier = Modifier.padding(start = 32.dp))
        HearingImpairedOption(onClick, profileData)
    }
}

/**
 * The preview takes no arguments and renders ProfilePreviews.disabledProfilePreview inside
 * PassengerPreview.
 */
@Preview
@Composable
fun DisabledProfileComponentPreview() = PassengerPreview(ProfilePreviews.disabledProfilePreview)

/**
 * The opt-in is needed because AnimatedContent, used below, belongs to the experimental animation
 * API.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
private fun WheelchairOption(onClick: () -> Unit, profileData: Resource<Profile>) {
    // The whole row is touchable, so taps on the image, the text or the empty space all go to
    // onClick.
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .touchable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_disabled_profile),
            contentDescription = stringResource(id = StringResourceIds.title_option_wheelchair)
        )

        Space(8.dp)

        Text(
            text = stringResource(id = StringResourceIds.title_option_wheelchair),
            style = MaterialTheme.typography.body1,
        )

        // The weighted spacer takes all remaining width, which pushes the verified marker to the
        // trailing end of the row.
        Spacer(modifier = Modifier.weight(1f))

        // The content animates when the Boolean changes; for example, moving from Loading (false)
        // to a Success whose inWheelchair is true animates the verified icon in.
        AnimatedContent(
            targetState = verifiedInWheelchair(profileData),
        ) {
            Row(
                modifier = Modifier.padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the flag is false, the inner Row is empty and only its 8dp end padding
                // takes up space.
                if (it) {
                    Space(6.dp)

                    Icon(
                        painter = painterResource(id = DrawableIds.ic_verified),
                        contentDescription = "",
                    )
                }
            }
        }
    }
}

@Composable
private fun HearingImpairedOption(onClick: () -> Unit, profileData: Resource<Profile>) {
    Row(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .touchable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_deaf_profile),
            contentDescription = stringResource(id = StringResourceIds.checkbox_hearing_impairment)
        )

        Space(8.dp)

        Text(
            text = stringResource(id = StringResourceIds.checkbox_hearing_impairment),
            style = MaterialTheme.typography.body1
        )

        // As in the wheelchair row, this spacer pushes the switch to the trailing end.
        Spacer(modifier = Modifier.weight(1f))

        // The switch is always disabled, so its disabled colors mirror the regular checked/unchecked look.
        Switch(
            modifier = Modifier
                .height(24.dp)
                .touchable(
                    onClick = onClick
                ),
            checked = verifiedHearingImpaired(profileData),
            onCheckedChange = null,
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedTrackAlpha = 1f,
                disabledCheckedThumbColor = MaterialTheme.colors.getCheckedThumbColor(),
                disabledCheckedTrackColor = MaterialTheme.colors.getCheckedTrackColor(),
                disabledUncheckedThumbColor = MaterialTheme.colors.getUncheckedThumbColor(),
                disabledUncheckedTrackColor = MaterialTheme.colors.getUncheckedTrackColor()
            )
        )
    }
}

/**
 * Only a loaded profile can show a verified state; idle, loading and failed loads all read as not
 * verified. The when has no else, so a new Resource case must be handled here before this
 * compiles.
 */
fun verifiedHearingImpaired(profileData: Resource<Profile>): Boolean {
    // For example, a Success whose profile has hearingImpaired set to true returns true, while a
    // Fail returns false whatever profile was loaded earlier.
    return when (profileData) {
        is IdleState, is Loading, is Fail -> false
        is Success -> profileData.data.hearingImpaired
    }
}

/**
 * Follows the same rule as verifiedHearingImpaired but reads inWheelchair, so only a Success can
 * return true, and the exhaustive when must also be updated if Resource gains a case.
 */
fun verifiedInWheelchair(profileData: Resource<Profile>): Boolean {
    return when (profileData) {
        is IdleState, is Loading, is Fail -> false
        is Success -> profileData.data.inWheelchair
    }
}
