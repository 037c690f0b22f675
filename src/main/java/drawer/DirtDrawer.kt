/*
 * Draws the dirt particles that updateDirtSprites last handed in. Each onDraw draws the day pack's
 * particle image at every sprite's start position with that sprite's alpha, and onUpdate does
 * nothing.
 */
package drawer

import android.graphics.Canvas
import android.graphics.Paint
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.Sprite

/** The dirt particles on the road. */
class DirtDrawer(
    private val paint: Paint,
    private val assetEngine: AssetEngine
) : Drawer {

    private var dirtSprites: List<Sprite> = emptyList()

    fun updateDirtSprites(dirtSprites: List<Sprite>) {
        this.dirtSprites = dirtSprites
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {}

    override fun onDraw(canvas: Canvas) {
        val particle = assetEngine.dayAssetPack().dirtParticle
        dirtSprites.forEach { canvas.drawAsset(particle, it.startX, it.startY, paint, it.alpha) }
    }
}
