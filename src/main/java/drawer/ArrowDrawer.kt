/*
 * Draws the left and right play-hint arrows, vertically centred near the screen's side edges, for
 * as long as the game is in its initialized state.
 */
package drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import dashboard.DashboardScene
import dashboard.DimensionUtils
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import lifecycle.Lifecycle.StateChange

/** The left and right arrows that show how to play until the game starts. */
class ArrowDrawer(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    assetEngine: AssetEngine, // not used
    private val assetCacheStore: DashboardScene,
    private val paint: Paint
) : Drawer {

    /**
     * Starts true, so the arrows show before the first state change arrives.
     */
    private var visible = true

    override fun onStateChanged(state: StateChange) {
        // Any state other than Initialized hides the arrows, and only a return to Initialized
        // shows them again.
        visible = state == StateChange.Initialized
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {}

    override fun onDraw(canvas: Canvas) {
        if (!visible) return
        val margin = DimensionUtils.dp(16, context)
        val left = assetCacheStore.leftArrow
        val right = assetCacheStore.rightArrow
        // Each arrow is centred vertically. With a height of 1000 and an arrow 200 tall, its top
        // is at 400.
        canvas.drawAsset(left, margin, (height - left.scaledHeight) / 2f, paint)
        // Offset by its own width so that the arrow's right edge, not its left, sits the 16 dp
        // margin in from the right side.
        canvas.drawAsset(right, width - margin - right.scaledWidth, (height - right.scaledHeight) / 2f, paint)
    }
}
