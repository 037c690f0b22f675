/*
 * Animates a fixed set of dirt particles: each update moves every particle down by the frame's
 * scroll distance. Any particle that is new, or has passed the bottom edge, is first placed again
 * at a random x and a random height above the top. The list is then handed to the view.
 */
package player

import android.content.Context
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.AssetEngine.AssetType
import game.engine.Sprite
import kotlin.random.Random
import taxi.tap30.findingdrivergame.game.view.DriverGameView

/**
 * Dirt particles on the road: each falls with the road's speed from a random point at the top
 * and starts again when it leaves the view.
 */
class DirtManager(
    private val view: DriverGameView,
    private val assetEngine: AssetEngine,
    private val context: Context
) {
    private val particles = List(PARTICLES) { Sprite(AssetType.Dirt) }

    fun updateDirtSprites(deltaTime: Double, difficultySettings: DifficultySettings) {
        // Before layout the view has no size, and Random.nextInt(0) would throw.
        if (view.width == 0 || view.height == 0) return
        val asset = assetEngine.dayAssetPack().dirtParticle
        val distance = DifficultySettings.withDeltaTime(
            difficultySettings.spriteScrollingSpeed(), deltaTime, context
        )
        particles.forEach {
            if (!it.isInitialized || it.startY > view.height) {
                it.isInitialized = true
                it.currentWidth = asset.scaledWidth
                it.currentHeight = asset.scaledHeight
                it.startX = Random.nextInt(view.width).toFloat()
                // A negative start lets a placed particle enter from above instead of appearing
                // mid-road; e.g. height 800 gives a start from -799 to 0.
                it.startY = -Random.nextInt(view.height).toFloat()
            }
            it.startY += distance
        }
        view.updateDirt(particles)
    }

    private companion object {
        const val PARTICLES = 12
    }
}
