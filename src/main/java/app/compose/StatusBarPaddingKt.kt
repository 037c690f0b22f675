package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/** Height of the status bar inset, for content drawn below it. */
@Composable
fun topStatusBarPadding(): Dp =
    rememberInsetsPaddingValues(insets = LocalWindowInsets.current.statusBars, applyTop = true)
        .calculateTopPadding()
