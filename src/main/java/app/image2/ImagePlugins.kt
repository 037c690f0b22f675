/*
 * Dispatches the plugins of an image plugin host to the current load state: success, failure or
 * loading. Each dispatcher reads the host's list through getImagePlugins, keeps only plugins of
 * the matching ImagePlugin subtype and composes them in list order, all with the same modifier and
 * options. A host that is not an ImagePluginsBuilder yields an empty list, so nothing is composed
 * for it.
 */
package app.image2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.ImageOptions
import graphics.LoadedImage
import plugin.ImagePlugin

/**
 * Returns the plugins of this host, or an empty list if it is not an [ImagePluginsBuilder].
 */
@UnstableImageComposeApi
public fun ImagePluginHost.getImagePlugins() =
    if (this is ImagePluginsBuilder) mutablePlugins else emptyList()

@Composable
@UnstableImageComposeApi
internal fun ImagePluginHost.ComposeSuccessStatePlugins(
    modifier: Modifier,
    painter: Any?,
    imageOptions: ImageOptions,
    actualState: LoadedImage?,
) {
    getImagePlugins().filterIsInstance<ImagePlugin.Success>().forEach {
        it.compose(modifier, painter, imageOptions, actualState)
    }
}

@Composable
@UnstableImageComposeApi
internal fun ImagePluginHost.ComposeFailureStatePlugins(
    modifier: Modifier,
    imageOptions: ImageOptions,
    actualState: Throwable?,
) {
    getImagePlugins().filterIsInstance<ImagePlugin.Failure>().forEach {
        it.compose(modifier, imageOptions, actualState)
    }
}

@Composable
@UnstableImageComposeApi
internal fun ImagePluginHost.ComposeLoadingStatePlugins(
    modifier: Modifier,
    imageOptions: ImageOptions,
) {
    getImagePlugins().filterIsInstance<ImagePlugin.Loading>().forEach {
        it.compose(modifier, imageOptions)
    }
}
