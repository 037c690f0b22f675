/*
 * Defines the app's Material Shapes set and extension properties on Shapes that name further
 * corner shapes and a FAB size, so they can be reached from any Shapes instance.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val tapsiShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(20.dp)
)

// Rounded corners
// Large = 20
val Shapes.bottomSheet: Shape
    get() = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

// Medium = 16
val Shapes.button: Shape
    get() = RoundedCornerShape(16.dp)
/**
 * These getters ignore the receiver and build a new shape on each read, so their values stay fixed
 * whichever Shapes is used.
 */
val Shapes.smallButton: Shape
    get() = RoundedCornerShape(8.dp)

/**
 * An Int argument is a percent of the shorter side rather than dp, so the corners scale with size;
 * 50 percent, as in xLarge and fab, gives a pill or circle.
 */
val Shapes.superAppFab: Shape
    get() = RoundedCornerShape(30)

val Shapes.suggestionCard: Shape
    get() = RoundedCornerShape(10.dp)

// Square
val Shapes.rectangle: Shape
    get() = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)

// Bottom Rounded Square
val Shapes.bottomClippedRectangle: Shape
    get() = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)

// X-Large = 50
val Shapes.xLarge: Shape
    get() = RoundedCornerShape(50)

// FAB
// FAB Size
val Shapes.fabSize: Dp
    get() = 40.dp

// Fully Rounded
val Shapes.fab: Shape
    get() = RoundedCornerShape(50)

// Medium Card
val Shapes.mediumCard: Shape
    get() = RoundedCornerShape(8.dp)

// Extra small size
val Shapes.xSmall: Shape
    get() = RoundedCornerShape(2.dp)

val Shapes.xSmallButton: Shape
    get() = RoundedCornerShape(6.dp)
