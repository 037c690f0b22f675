package car

/**
 * The player's car and its lane, 1 to 3 from the left.
 */
class Car {
    var lane = 2
        private set

    fun moveLeft() {
        lane = (lane - 1).coerceAtLeast(1)
    }

    fun moveRight() {
        lane = (lane + 1).coerceAtMost(3)
    }

    fun state() = CarState(lane)

    data class CarState(val lane: Int)
}
