package app.payment3

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews in the light theme at the system's large font size. */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, fontScale = 1.15f)
annotation class PreviewLightLarge
