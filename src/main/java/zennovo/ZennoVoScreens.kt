package zennovo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.GalrotixOnBoarding
import app.ui.theme.PassengerTestThemePreview
import taxi.tap30.passenger.datastore.Education

/**
 * Full-page wrapper around GalrotixOnBoarding for the given education content; back presses go to the
 * caller.
 */
@Composable
internal fun ZennoVoFullPageScreen(
    education: Education,
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    // fillMaxSize is chained onto the caller's modifier, so the screen always fills its space.
    GalrotixOnBoarding(education,modifier.fillMaxSize(),onBackPressed = onBackPressed)
}



@Composable
internal fun ZennoVoPreview(modifier: Modifier = Modifier) {
    PassengerTestThemePreview {
        ZennoVoFullPageScreen(Education("","عنوان",emptyList())){}
    }
}
