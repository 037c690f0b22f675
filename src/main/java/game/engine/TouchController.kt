/*
 * Constructing this class installs a SwipeTouchListener on gameView. Its left and right callbacks
 * call PlayerController.goLeft and goRight. Because setOnTouchListener keeps one listener, this
 * replaces any earlier touch listener on the view.
 */
package game.engine

import android.annotation.SuppressLint
import player.PlayerController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

@SuppressLint("ClickableViewAccessibility")
class TouchController(
    private val playerController: PlayerController,
    gameView: DriverGameView
) {
    init {
        gameView.setOnTouchListener(
            SwipeTouchListener(
                onSwipeLeft = { moveLeft() },
                onSwipeRight = { moveRight() }
            )
        )
    }

    private fun moveLeft() {
        playerController.goLeft()
    }

    private fun moveRight() {
        playerController.goRight()
    }
}
