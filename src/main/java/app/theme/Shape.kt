package app.theme

/**
 * Named corner shapes; each number is the corner radius in dp set in LocalShapes.
 */
data class Shape(
    val pill: app.theme.Shape,
    val circle: app.theme.Shape,
    val round20: app.theme.Shape,
    val round16: app.theme.Shape,
    val round26: app.theme.Shape,
    val round12: app.theme.Shape,
    val round10: app.theme.Shape,
    val round8: app.theme.Shape,
    val round4: app.theme.Shape,
    val round2: app.theme.Shape,
    val topRound16: app.theme.Shape,
)
