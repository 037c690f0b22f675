/*
 * Draws a full-screen error state shown when the core service cannot be reached, with an icon, a
 * bold title, an explanatory line and a retry button. The page holds no state of its own; pressing
 * the button only calls the onRetryButtonClicked lambda passed in, so all retry logic stays with
 * the caller.
 */
package app.ui.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.ui.theme.bottomSheetTitle
import app.ui.theme.onBackgroundLight
import app.ui.theme.tapsiShapes
import taxi.tapsi.passengers.R

@Composable
fun FailurePage(
    onRetryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Centring on both axes keeps the group of four children in the middle of the screen whatever
    // its height; the caller's modifier is applied before fillMaxSize.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration reuses the title string as its content description, so screen readers
        // announce the same text as the heading below it.
        Image(
            modifier = Modifier.padding(16.dp),
            painter = painterResource(id = R.drawable.ic_service_inaccessible),
            contentDescription = stringResource(id = R.string.service_inaccessible)
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 48.dp, vertical = 8.dp),
            text = stringResource(id = R.string.service_inaccessible),
            lineHeight = 32.sp,
            style = MaterialTheme.typography.boldBottomSheetTitle.copy(color = MaterialTheme.colors.boldTitle)
        )
        // Only this body text is centre-aligned, and its style drops the theme's weight to normal
        // so it reads lighter than the bold title above.
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            text = stringResource(id = R.string.no_access_to_service_technical_problem),
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bottomSheetTitle.copy(fontWeight = FontWeight.Normal)
        )
        // The border keeps the standard outlined width but takes a light theme colour, and the
        // click goes straight to the caller's callback.
        OutlinedButton(
            modifier = Modifier
                .padding(vertical = 16.dp),
            onClick = onRetryButtonClicked,
            shape = tapsiShapes.medium,
            border = BorderStroke(
                ButtonDefaults.OutlinedBorderSize,
                MaterialTheme.colors.onBackgroundLight
            ),
            contentPadding = PaddingValues(horizontal = 44.dp, vertical = 14.dp)
        ) {
            Text(
                text = stringResource(id = R.string.try_again),
                fontSize = 16.sp
            )
        }
    }
}
