package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
@UnstableImageComposeApi
public inline fun rememberImageComponent(
    block: @Composable ImagePluginsBuilder.() -> Unit,
): ImagePluginsBuilder {
    // Built on every composition; only the first instance is kept.
    val imageComponent = ImagePluginsBuilder(mutableListOf()).apply {
        // Each run starts from an empty list, so recompositions never pile up plugins.
        block()
    }
    return remember { imageComponent }
}
