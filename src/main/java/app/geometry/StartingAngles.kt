/*
 * Holds two arc-end angles in degrees and the circle's bounding oval.
 */
package app.geometry

import android.graphics.RectF

data class StartingAngles(
    val firstAngle: Float, val secondAngle: Float, val oval: RectF
)
