package app.compose

/**
 * How a remote image scales into its bounds; each value stands for the ContentScale of the same
 * name (see toContentScale).
 */
enum class ContentScaleType {
    Crop,
    Fit,
    FillHeight,
    FillWidth,
    Inside,
    None,
    FillBounds,
}
