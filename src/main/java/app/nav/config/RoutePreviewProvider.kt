package app.nav.config

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private val previewRoutes = listOf(
    RouteConfig(IconStyle.IconStyleTonal.INSTANCE, RouteType.Standard("Origin"), null, RouteIcon.OriginIcon),
    RouteConfig(IconStyle.IconStyleOutlined.INSTANCE, RouteType.WithTitle("Destination", "Address"), IconProvider.EditIconProvider.INSTANCE, RouteIcon.DestinationIcon),
    RouteConfig(IconStyle.IconStyleFilled.INSTANCE, RouteType.AddType, null, RouteIcon.PlusIcon),
)

/** One row of each kind for the route item preview. */
class RoutePreviewProvider : PreviewParameterProvider<RouteConfig> {
    override val values: Sequence<RouteConfig> = previewRoutes.asSequence()
}

/** A whole route (origin, destination, add row) for the route list preview. */
class RoutePreviewSeriesProvider : PreviewParameterProvider<List<RouteConfig>> {
    override val values: Sequence<List<RouteConfig>> = sequenceOf(previewRoutes)
}
