/*
 * Holds mutable obstacle state that is reused across spawns. endX and endY are derived from the
 * start position plus the current size. reset clears the flags, lane and y, but leaves startX,
 * startY and size as they were.
 */
package game.engine

open class Sprite(assetType: AssetEngine.AssetType) {
    var y = 0
    var currentWidth = 0
    var currentHeight = 0
    var isDead = false
    var isInitialized = false
    var alpha = 1.0f
    open var assetType: AssetEngine.AssetType = assetType
    var previousLane = -1
    var lane = -1
    var startX = -Float.MAX_VALUE
    var startY = -Float.MAX_VALUE
    var size = 1.0f

    init {
        reset(-1)
    }

    val endX: Float
        get() = startX + currentWidth

    val endY: Float
        get() = startY + currentHeight

    open fun reset(initialLane: Int) {
        isInitialized = false
        isDead = false
        alpha = 1.0f
        lane = initialLane
        previousLane = initialLane
        y = 0
    }
}
