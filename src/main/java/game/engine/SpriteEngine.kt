package game.engine

import android.content.Context
import difficulty.Difficulty
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine.AssetClass
import game.engine.AssetEngine.AssetType
import lifecycle.Lifecycle.StateChange
import player.DirtManager
import kotlin.random.Random
import taxi.tap30.findingdrivergame.game.view.DriverGameView

/**
 * Maintains the lifecycle of falling obstacles ("assets").
 *
 * Dirt sprites are updated by [DirtManager] while this engine is
 * responsible for scrolling the regular obstacles every frame. It reuses
 * sprite instances through the [sprites] set and tracks the top sprite
 * in each lane.
 */
class SpriteEngine(
    private val background: DriverGameView,
    difficultyController: Difficulty,
    private val context: Context,
    private val assetEngine: AssetEngine
) : GameListener {

    private val sprites = mutableSetOf<Sprite>()
    private var running = false
    private val dirtManager = DirtManager(background, assetEngine, context)
    private val lanes = setOf(1, 2, 3)
    private val rng = Random.Default
    /**
     * Indexed by lane - 1, so lanes 1..3 map to slots 0..2. A sprite whose lane is outside 1..3,
     * such as the default -1, makes scrollSprites throw.
     */
    private val topSpritesByLane: Array<Sprite?> = arrayOfNulls(3)

    fun topSpritesForLanes(): Array<Sprite?> = topSpritesByLane

    /**
     * Retrieves a recycled [Sprite] of the provided [assetType] or creates a new
     * one if no inactive instance exists.
     */
    fun obtainSprite(assetType: AssetType, lane: Int): Sprite {
        // Only dead sprites of the same type are reused. The first match in set iteration order
        // wins.
        val recycled = sprites.firstOrNull { it.assetType == assetType && it.isDead }
        return if (recycled != null) {
            recycled.reset(lane)
            recycled.assetType = assetType
            recycled
        } else {
            val sprite = Sprite(assetType)
            sprite.reset(lane)
            // Sprites are never removed, so the set grows to the peak number alive at once.
            sprites.add(sprite)
            sprite
        }
    }

    /**
     * Adds an obstacle of the provided [assetType] to the given [lane].
     * Only block assets are handled here.
     */
    internal fun addAsset(assetType: AssetClass, lane: Int) {
        // Other asset classes are ignored without effect.
        if (assetType != AssetClass.Block) return
        obtainSprite(AssetType.blocks.random(rng), lane)
    }

    /** Returns a snapshot of active sprites. */
    fun aliveAssets(): List<Sprite> = sprites.filter { !it.isDead }

    /**
     * Deactivates every active sprite so they can be reused later.
     */
    fun deactivateAll() {
        // Stops scrolling until the next onStart. Dirt sprites keep updating in onUpdate.
        running = false
        sprites.forEach { sprite ->
            sprite.isDead = true
        }
        background.spritesUpdated(sprites)
    }

    /**
     * Translates every sprite downward based on the configured difficulty
     * scrolling speed.
     */
    fun scrollSprites(deltaTime: Double, difficultySettings: DifficultySettings) {
        // Moves every sprite in the set, dead ones included.
        sprites.forEach { sprite ->
            val scrollDistance = DifficultySettings.withDeltaTime(
                difficultySettings.spriteScrollingSpeed(),
                deltaTime,
                background.context
            ).toInt()
            // toInt truncates, so a frame distance of 2.7 moves the sprite by 2.
            sprite.y += scrollDistance

            val laneIndex = sprite.lane - 1
            var mostAdvanced = topSpritesByLane[laneIndex]
            // The slot keeps its sprite across frames. An alive sprite replaces it when the slot is
            // empty, the held sprite is dead or moved lanes, or the held sprite's y exceeds its y.
            if (!sprite.isDead && (mostAdvanced == null || mostAdvanced.isDead ||
                    mostAdvanced.lane != sprite.lane || mostAdvanced.y > sprite.y)) {
                mostAdvanced = sprite
            }
            topSpritesByLane[laneIndex] = mostAdvanced
        }
        background.spritesUpdated(sprites)
    }

    /**
     * Returns the alive sprite of the given asset class with the smallest y.
     */
    fun mostTopSprite(assetClass: AssetClass): Sprite? {
        val relevant = sprites.filter { it.assetType.assetClass == assetClass && !it.isDead }
        // Null when no alive sprite of that class exists.
        return relevant.minByOrNull { it.y }
    }

    override fun onStateChanged(state: StateChange) {
        super.onStateChanged(state)
        // Finishing clears obstacles the same way onStop does.
        if (state == StateChange.Finishing) {
            deactivateAll()
        }
    }

    override fun onStart() {
        super.onStart()
        running = true
    }

    override fun onStop() {
        super.onStop()
        deactivateAll()
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        // Dirt is updated before the running check, so it moves even while obstacles are stopped.
        dirtManager.updateDirtSprites(deltaTime, difficultySettings)
        if (!running) return
        scrollSprites(deltaTime, difficultySettings)
    }
}
