package app.map3

import t1.t_2

/**
 * The screen position is a var, so it can be reassigned after construction.
 */
internal class PositionHolder(
    override var positionInTheScreen: t_2,
) : ScreenPositionHolder
