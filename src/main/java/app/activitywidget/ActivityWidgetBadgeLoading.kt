package app.activitywidget

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.getLightGray
import unnamed.Shimmer

// Stands in the badge's place in the price row while the badge is loading.
@Composable
fun ActivityWidgetBadgeLoading() {
    Shimmer(
        width = 64.dp,
        height = 24.dp,
        gradientOffset = 64f,
        shape = MaterialTheme.shapes.large,
        baseColor = MaterialTheme.colors.background,
        highColor = getLightGray(MaterialTheme.colors),
    )
}
