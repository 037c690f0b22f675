/*
 * Models the floating action button's look as a closed set of states, each bundling a drawable
 * resource id, a gradient color set from FabColors and an opacity.
 */
package superapp.home

import app.resources7.DrawableResources

sealed class FabButtonState(
    open val clickRes: Int,
    open val color: FabColors,
    open val alpha: Float
) {
    data class Normal(
        override val clickRes: Int = DrawableResources.fab_normal,
        override val color: FabColors = FabColors.NormalColors(),
        override val alpha: Float = 1f
    ) : FabButtonState(clickRes, color, alpha)

    /**
     * Uses the same drawable and colors as Normal; only the default alpha differs, 0.3f instead of
     * 1f.
     */
    data class Inactive(
        override val clickRes: Int = DrawableResources.fab_normal,
        override val color: FabColors = FabColors.NormalColors(),
        override val alpha: Float = 0.3f
    ) : FabButtonState(clickRes, color, alpha)

    data class Promoted(
        override val clickRes: Int = DrawableResources.fab_promote,
        override val color: FabColors = FabColors.PromotedColors(),
        override val alpha: Float = 1f
    ) : FabButtonState(clickRes, color, alpha)
}
