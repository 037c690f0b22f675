package app.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the composition is a design-time preview; the app's theme provides [NotInPreview]. */
enum class PreviewMode { IsInPreview, NotInPreview }

val LocalPreviewMode = staticCompositionLocalOf { PreviewMode.NotInPreview }

/** True inside a design-time preview. */
@Composable
@ReadOnlyComposable
fun isInPreviewMode(): Boolean = LocalPreviewMode.current == PreviewMode.IsInPreview
