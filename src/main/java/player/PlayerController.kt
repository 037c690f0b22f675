package player

import car.Car
import game.engine.AssetEngine
import game.engine.GameListener
import difficulty.Difficulty.DifficultySettings
import lifecycle.Lifecycle.StateChange
import taxi.tap30.findingdrivergame.game.view.DriverGameView

/**
 * Moves the player's car between the lanes while the game runs and hands its state to the view;
 * the first move of a game that waits to begin calls [startGame] instead.
 */
class PlayerController(
    private val view: DriverGameView,
    private val assetEngine: AssetEngine,
    private val startGame: () -> Unit
) : GameListener {

    private var car = Car()
    private var state = StateChange.Initialized

    fun goLeft() = move { car.moveLeft() }

    fun goRight() = move { car.moveRight() }

    private fun move(step: () -> Unit) {
        when (state) {
            StateChange.Started -> step()
            StateChange.Initialized -> startGame()
            else -> Unit
        }
    }

    /** Where the car is drawn now. */
    fun player(): Player {
        val x = view.carLocationX()
        val y = view.carLocationY()
        val asset = assetEngine.dayAssetPack().car
        return Player(x, x + asset.scaledWidth, y, y + asset.scaledHeight)
    }

    override fun onStateChanged(state: StateChange) {
        this.state = state
        if (state == StateChange.Initialized) car = Car()
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        view.updateCar(car.state())
    }

    class Player(val startX: Float, val endX: Float, val startY: Float, val endY: Float)
}
