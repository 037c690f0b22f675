/*
 * Shows a full-screen blocking prompt for a required update, with an image, a title, a message and
 * a button pinned to the bottom. Tapping the button calls openUrl with the link from
 * ForceUpdateInfo. If starting a view intent for that link throws, a fixed store listing opens
 * instead.
 */
package app.credit2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.DrawableResources
import app.navigation.StringResources
import app.ui.button.PackPrimaryButton
import app.ui.space.Space
import app.update.ForceUpdateInfo

@Composable
fun ShowForceUpdate(forceUpdateInfo: ForceUpdateInfo, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Read once per composition and captured by the click lambda, so a new link takes effect
        // only after recomposition.
        val url = forceUpdateInfo.latestVersionUrl
        // Taken here because LocalContext.current can only be read in composable code, not inside
        // the onClick callback.
        val context = LocalContext.current
        Space(24.dp)
        // A null contentDescription leaves the image out of accessibility announcements.
        Image(
            painter = painterResource(DrawableResources.update_image),
            contentDescription = null,
            modifier = Modifier.padding(68.dp)
        )
        Space(24.dp)
        Text(
            text = stringResource(StringResources.update),
            style = MaterialTheme.typography.h2
        )
        Space(16.dp)
        Text(
            text = stringResource(StringResources.update_is_needed_to_use_pack)
        )
        // This weighted spacer takes all the height left over, which pushes the button to the
        // bottom while the content above stays top-aligned.
        Spacer(modifier = Modifier.weight(1f))
        PackPrimaryButton(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            true,
            false,
            onClick = { openUrl(context, url) }
        ) {
            Text(text = stringResource(StringResources.update))
        }
    }
}

fun openUrl(context: Context, url: String) {
    try {
        // Uri.parse does not validate, so a malformed link fails only when startActivity runs, and
        // control then lands in the catch.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Needed when context is not an Activity, because starting an activity from another
        // context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        // The given link could not be opened, so the store listing is shown instead
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
