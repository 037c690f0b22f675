/*
 * Draws a top bar with a back button at the start edge and an avatar menu button pushed to the end
 * edge, both tinted with the same colour. Avatar visibility and picture come from the state of a
 * NotificationViewModel obtained through activityViewModel. The preview renders the bar with no-op
 * callbacks and default options.
 */
package app.home2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.activityViewModel
import app.compose.state
import app.di4.NotificationViewModel
import app.passenger.ui2.ToolbarAvatarMenuButton
import app.passenger.ui2.ToolbarBackButton
import app.ui.theme.PassengerPreview
import resources.R

@Composable
fun OriginTopNavigationMenu(
    onBackIconClicked: () -> Unit,
    onMenuButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    showBadge: Boolean = true,
    color: Color = MaterialTheme.colors.primary
) {
    val vm = activityViewModel<NotificationViewModel>()
    val state = vm.state().value

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Horizontal padding is 16dp on each side; the top gets 8dp and the bottom none.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ToolbarBackButton(
                tint = color,
                contentDescription = stringResource(R.string.navigate_back_content_description),
                onClick = onBackIconClicked,
            )

            // Fixed 16dp gap after the back button; the 2dp height only gives the spacer a size.
            Spacer(
                Modifier
                    .width(16.dp)
                    .height(2.dp))

            // Weight 1f takes all the width left in the row, which pushes the avatar button to the
            // end.
            Spacer(modifier = Modifier.weight(1f))

            // Shown only when both conditions hold, so showBadge true with a badgeCount of 0 hides
            // it; imageUrl is null when no profile data is loaded.
            ToolbarAvatarMenuButton(
                visible = showBadge && state.badgeCount > 0,
                tint = color,
                imageUrl = state.profile.data?.profilePictureUrl,
                onClick = onMenuButtonClicked,
            )
        }
    }
}

@Preview
@Composable
fun TopNavigationMenuPreview() {
    PassengerPreview {
        Box {
            // Uses the default showBadge of true and the primary theme colour; the view model is
            // still fetched through activityViewModel.
            OriginTopNavigationMenu(
                onBackIconClicked = {},
                onMenuButtonClicked = {},
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
