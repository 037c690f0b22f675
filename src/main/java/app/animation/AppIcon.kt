package app.animation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.resources8.DrawableIds

/** The back arrow drawn inside the on-boarding page's back button. */
@Composable
fun AppIcon() {
    Icon(painter = painterResource(DrawableIds.ic_back), contentDescription = null)
}
