package taxi.tap30.passenger.feature.home.pickup

import android.graphics.Point
import taxi.tap30.passenger.feature.home.torvavex.main.map.GradientArcLineAnimationView

/** The animated line from the old pickup point to the suggested one: the ride preview's arc line. */
typealias LineAnimationView = GradientArcLineAnimationView

/**
 * The pickup screens' form of [GradientArcLineAnimationView.updatePoints]; [isV3] asks for the v3 (arc)
 * line, the only one there is, so it changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun LineAnimationView.updatePoints(points: List<Point>, colors: List<Int>, shadowColor: Int, isV3: Boolean) =
    updatePoints(points, colors, shadowColor)
