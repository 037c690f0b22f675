/*
 * Draws the origin page's top navigation bar at the top center of the enclosing box, below the
 * status bar. Its back button logs an event and then triggers the activity's back handling. Its
 * menu button logs an event and then opens the screen's menu. isVisible decides whether the bar
 * gets a raised z-index.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import compose.conditional
import navigation.OriginTopNavigationMenu

@Composable
fun BoxScope.OriginPageBottomContent(
    isVisible: Boolean,
    screen: RideRequestScreen
) {

    // Top padding equals the status bar inset, so the bar is not drawn under it; composed is
    // needed to read the insets local.
    val topNavigationModifier = Modifier
        .composed {
            padding(
                rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.statusBars,
                    applyTop = true,
                )
            )
        }
        .align(Alignment.TopCenter)

    ConstraintLayout(
        modifier = topNavigationModifier
            .conditional(
                Modifier
                    .zIndex(1f),
                isVisible
            )
            .fillMaxWidth()
    ) {
        // If the screen has no attached activity, the back action logs but does nothing else.
        OriginTopNavigationMenu(
            backAction = {
                screen.eventLogger().logBackSelectEvent()
                screen.activity?.onBackPressed()
            },
            menuAction = {
                screen.eventLogger().logMenuSelectEvent()
                screen.openMenu()
            },
        )
        // Three refs are created but only the third is constrained.
        val (_, _, columnRef) = createRefs()
        // Empty column placed above the menu, pinned near the parent's start edge
        Column(
            modifier = Modifier
                .constrainAs(columnRef) {
                    start.linkTo(parent.start, 2.dp)
                }
                .zIndex(2f)
        ) {
        }
    }
}
