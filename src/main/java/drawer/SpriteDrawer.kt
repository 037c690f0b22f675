/*
 * Lays out and draws the block sprites. spritesUpdated stores the set and, for each live sprite,
 * writes the asset's size, a lane-centred startX and a startY taken from its y, then marks it
 * initialized. onDraw draws only the live, initialized sprites.
 */
package drawer

import android.graphics.Canvas
import android.graphics.Paint
import dashboard.DashboardScene
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine.AssetType
import game.engine.Sprite

/**
 * The blocks: each stands in the middle of its lane, its bottom [Sprite.y] below the top of the
 * view; one that has left the view at the bottom dies.
 */
class SpriteDrawer(
    private val height: Int,
    private val laneWidth: Int,
    private val leftPadding: Int,
    private val scrollOffset: Int,
    private val assetCacheStore: DashboardScene,
    private val paint: Paint
) : Drawer {

    private var sprites: Set<Sprite> = emptySet()

    /**
     * Any asset type other than Block2 is drawn with block1.
     */
    private fun assetOf(sprite: Sprite) =
        if (sprite.assetType == AssetType.Block2) assetCacheStore.block2 else assetCacheStore.block1

    fun spritesUpdated(sprites: Set<Sprite>) {
        this.sprites = sprites
        sprites.filterNot { it.isDead }.forEach {
            val asset = assetOf(it)
            it.currentWidth = asset.scaledWidth
            it.currentHeight = asset.scaledHeight
            it.startX = leftPadding + laneWidth * (it.lane - 1) + (laneWidth - asset.scaledWidth) / 2f
            // y marks the sprite's bottom edge: with y 500, scrollOffset 20 and a 100 px asset,
            // the top lands at 420.
            it.startY = (it.y + scrollOffset - asset.scaledHeight).toFloat()
            it.isInitialized = true
            // A sprite whose top has passed below the view's height is marked dead, and both
            // filters in this class then skip it.
            if (it.startY > height) it.isDead = true
        }
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {}

    override fun onDraw(canvas: Canvas) {
        sprites.filter { !it.isDead && it.isInitialized }.forEach {
            canvas.drawAsset(assetOf(it), it.startX, it.startY, paint)
        }
    }
}
