/*
 * Tiles the background image down the view and scrolls it. onUpdate moves an offset by the
 * difficulty's scrolling speed for the frame's time, and onDraw lays tiles from one tile above
 * that offset down past the bottom edge.
 */
package drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import dashboard.DashboardScene
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine

/** The road, repeated down the view and scrolling with the game's speed. */
class BackgroundDrawer(
    private val context: Context,
    private val assetCacheStore: DashboardScene,
    assetEngine: AssetEngine, // not used
    private val paint: Paint,
    private val height: Int
) : Drawer {

    private var offset = 0f

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        val tile = assetCacheStore.background.scaledHeight
        if (tile <= 0) return
        // The offset is kept modulo the tile height, so with a 300 px tile an offset of 290 plus
        // 20 becomes 10 rather than growing without bound.
        offset = (offset + DifficultySettings.withDeltaTime(
            difficultySettings.spriteScrollingSpeed(), deltaTime, context
        )) % tile
    }

    override fun onDraw(canvas: Canvas) {
        val tile = assetCacheStore.background.scaledHeight
        // A zero tile height would make the loop below add nothing to y and never end.
        if (tile <= 0) return
        var y = offset - tile
        while (y < height) {
            canvas.drawAsset(assetCacheStore.background, 0f, y, paint)
            y += tile
        }
    }
}
