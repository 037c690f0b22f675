/*
 * Checks on every update whether any alive sprite from SpriteEngine overlaps the player's box,
 * which is shrunk by fixed dp margins. The callback fires only when overlap begins. The colliding
 * flag stays set while contact lasts and clears on the first update with no overlap. isColliding
 * exposes that flag.
 */
package game.engine

import android.content.Context
import dashboard.DimensionUtils
import difficulty.Difficulty.DifficultySettings
import player.PlayerController
import player.PlayerController.Player

/**
 * Detects when the player's shape intersects with any alive sprite.
 *
 * Collisions are evaluated against the player's bounds shrunk by fixed
 * margins. When a collision begins the [onCollisionDetected] callback fires.
 */
class CollisionDetector(
    private val spriteEngine: SpriteEngine,
    private val playerController: PlayerController,
    assetEngine: AssetEngine, // not used
    private val context: Context,
    private val onCollisionDetected: () -> Unit
) : GameListener {
    private var frameCounter = 0
    private var checkInterval = 0.1
    private var colliding = false

    // Margins that shrink the player's collision area.
    private val playerCollisionMarginH: Float = -DimensionUtils.dp(30, context)
    /**
     * Both margins are negative, so the extensions below move each player edge inward: the left
     * edge moves 30dp right, the right edge 30dp left, the top 16dp down and the bottom 16dp up.
     */
    private val playerCollisionMarginV: Float = -DimensionUtils.dp(16, context)

    private fun Float.collisionStartX() = this - playerCollisionMarginH
    private fun Float.collisionEndX() = this + playerCollisionMarginH
    private fun Float.collisionStartY() = this - playerCollisionMarginV
    private fun Float.collisionEndY() = this + playerCollisionMarginV

    fun isColliding(): Boolean = colliding

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        frameCounter = (frameCounter + 1) % (1.0 / checkInterval).toInt()
        val collidesPlayer = hasPlayerCollision()
        // The callback fires once per contact. It can fire again only after an update with no
        // overlap resets colliding.
        if (!colliding && collidesPlayer) {
            colliding = true
            onCollisionDetected.invoke()
        } else if (colliding && !collidesPlayer) {
            colliding = false
        }
    }

    private fun hasPlayerCollision(): Boolean {
        // The scan returns on the first overlapping sprite. An empty list gives false.
        val sprites = spriteEngine.aliveAssets()
        for (sprite in sprites) {
            if (collidesWithPlayer(sprite, playerController.player())) {
                return true
            }
        }
        return false
    }

    private fun collidesWithPlayer(sprite: Sprite, player: Player): Boolean {
        // Sprites still near their initial -Float.MAX_VALUE start coordinates are never counted as
        // hits.
        if (sprite.startX < -1_000f ||
            sprite.startY < -1_000f
        ) return false

        val playerLeft = player.startX.collisionStartX()
        val playerRight = player.endX.collisionEndX()
        val playerTop = player.startY.collisionStartY()
        val playerBottom = player.endY.collisionEndY()

        return overlaps(sprite.startX, sprite.endX, playerLeft, playerRight) &&
            overlaps(sprite.startY, sprite.endY, playerTop, playerBottom)
    }

    /**
     * This is a closed-interval test, so touching edges count as overlap: 0..10 and 10..20 give
     * true because 10 <= 10.
     */
    private fun overlaps(start1: Float, end1: Float, start2: Float, end2: Float): Boolean {
        return (start1 <= start2 && start2 <= end1) || (start2 <= start1 && start1 <= end2)
    }
}
