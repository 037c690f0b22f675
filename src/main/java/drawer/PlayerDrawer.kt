/*
 * Positions and draws the player's car. updateCar sets the target lane, and onUpdate eases x
 * toward that lane each frame and, while finishing, moves y upward at twice the scrolling speed.
 * onStateChanged turns finishing on or off and puts y back at rest on Initialized or Started.
 */
package drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import car.Car.CarState
import dashboard.DashboardScene
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.CollisionDetector
import lifecycle.Lifecycle.StateChange

/**
 * The player's car: it slides to its lane, shows its brake lights while it hits a block and its
 * front lights by night; when the game finishes it drives off the top of the view, then
 * [onFinishCompleted] runs once.
 */
class PlayerDrawer(
    private val height: Int,
    private val laneWidth: Int,
    private val leftPadding: Int,
    private val scrollOffset: Int,
    private val context: Context,
    private val assetCacheStore: DashboardScene,
    assetEngine: AssetEngine, // not used
    private val paint: Paint,
    private val physicsEngine: CollisionDetector,
    private val onFinishCompleted: () -> Unit
) : Drawer {

    /**
     * The car's top rests one and a half car heights above the view's bottom, shifted down by
     * scrollOffset.
     */
    private val restingY = (height - assetCacheStore.car.scaledHeight * 1.5f) + scrollOffset
    private var lane = 2
    private var x = laneX(lane)
    private var y = restingY
    private var finishing = false
    private var finishReported = false

    /**
     * Lanes count from 1: lane 1 starts at leftPadding, and the car is centred within its lane's
     * width.
     */
    private fun laneX(lane: Int) =
        leftPadding + laneWidth * (lane - 1) + (laneWidth - assetCacheStore.car.scaledWidth) / 2f

    fun carX() = x

    fun carY() = y

    fun updateCar(carState: CarState?) {
        carState?.let { lane = it.lane }
    }

    override fun onStateChanged(state: StateChange) {
        finishing = state == StateChange.Finishing
        if (state == StateChange.Initialized || state == StateChange.Started) {
            y = restingY
            // finishReported is cleared only here, so onFinishCompleted fires at most once until
            // the next Initialized or Started.
            finishReported = false
        }
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        // Closes a share of the remaining gap each frame, deltaTime times 12 capped at 1. A
        // deltaTime of 0.0167 covers 20% of the distance, and a deltaTime of 1/12 or more snaps
        // straight into the lane.
        x += (laneX(lane) - x) * (deltaTime * LANE_CHANGE_RATE).coerceAtMost(1.0).toFloat()
        if (!finishing) return
        y -= DifficultySettings.withDeltaTime(
            difficultySettings.spriteScrollingSpeed() * 2, deltaTime, context
        )
        // The callback fires once the car's bottom edge has risen above the top of the view.
        if (y + assetCacheStore.car.scaledHeight < 0 && !finishReported) {
            finishReported = true
            onFinishCompleted()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawAsset(assetCacheStore.car, x, y, paint)
        val lights = assetCacheStore.carFrontLights
        canvas.drawAsset(lights.startAsset(), x, y, paint, lights.currentTransition())
        if (physicsEngine.isColliding()) {
            canvas.drawAsset(assetCacheStore.carBrakeLights.startAsset(), x, y, paint)
        }
    }

    private companion object {
        const val LANE_CHANGE_RATE = 12.0
    }
}
