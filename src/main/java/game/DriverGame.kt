package game

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import dashboard.DimensionUtils
import difficulty.Difficulty
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.AssetEngine.AssetClass
import game.engine.CollisionDetector
import game.engine.GameListener
import game.engine.Sprite
import game.engine.SpriteEngine
import game.engine.TouchController
import lifecycle.Lifecycle
import lifecycle.Lifecycle.StateChange
import player.PlayerController
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import kotlin.random.Random

/**
 * The finding-driver game on [view], about 60 frames a second: the car drives on a three-lane
 * road; a tap or swipe starts the game, then rows of blocks come down, faster level by level,
 * and the player steers round them. Hitting one resets the game. [finish] drives the car off the
 * road and then calls [onFinish].
 */
class DriverGame(
    private val difficultySettings: DifficultySettings,
    private val view: DriverGameView,
    assets: AssetEngine,
    private val onRoadPass: () -> Unit,
    private val onCollision: () -> Unit,
    private val onStateChange: (StateChange) -> Unit,
    private val onFinish: () -> Unit
) : Runnable {

    private val context = view.context
    private val difficulty = Difficulty(difficultySettings)
    private val spriteEngine = SpriteEngine(view, difficulty, context, assets)
    private val playerController = PlayerController(view, assets) { lifecycle.change(StateChange.Started) }
    private val collisionDetector = CollisionDetector(spriteEngine, playerController, assets, context) {
        onCollision()
        if (lifecycle.state == StateChange.Started) initialize()
    }
    private val listeners: List<GameListener> = listOf(
        difficulty,
        spriteEngine,
        playerController,
        view,
        collisionDetector,
        object : GameListener {
            override fun onStateChanged(state: StateChange) = onStateChange(state)
            override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {}
        }
    )
    private val lifecycle: Lifecycle = Lifecycle(listeners)
    private val passedBlocks = mutableSetOf<Sprite>()
    private var nextBlockGap = 0f
    private val frames = Handler(Looper.getMainLooper())
    private var lastFrameMillis = 0L
    private var running = true

    init {
        view.initialize(assets, collisionDetector) {
            lifecycle.change(StateChange.Stopped)
            onFinish()
        }
        TouchController(playerController, view)
        onStateChange(StateChange.Initialized)
        frames.post(this)
    }

    fun state(): StateChange = lifecycle.state

    /** Back to the start: no blocks, the car on the road, waiting for a tap. */
    fun initialize() {
        lifecycle.change(StateChange.Stopped)
        lifecycle.change(StateChange.Initialized)
    }

    fun finish() {
        lifecycle.change(StateChange.Finishing)
    }

    /** Stops the frames; the game no longer moves or draws. */
    fun clearAnimations() {
        running = false
        frames.removeCallbacks(this)
    }

    override fun run() {
        if (!running) return
        val now = SystemClock.uptimeMillis()
        val deltaTime = if (lastFrameMillis == 0L) 0.0 else (now - lastFrameMillis) / 1000.0
        lastFrameMillis = now
        update(deltaTime.coerceAtMost(MAX_FRAME_SECONDS))
        frames.postDelayed(this, FRAME_MILLIS)
    }

    private fun update(deltaTime: Double) {
        if (lifecycle.state == StateChange.Started) addBlocks()
        listeners.forEach { it.onUpdate(deltaTime, difficultySettings) }
        countPassedBlocks()
    }

    /** A new row, one block in a random lane, once the last row is a gap below the top. */
    private fun addBlocks() {
        val top = spriteEngine.mostTopSprite(AssetClass.Block)
        if (top == null || top.y >= nextBlockGap) {
            spriteEngine.addAsset(AssetClass.Block, Random.nextInt(1, 4))
            nextBlockGap = DimensionUtils.dp(difficultySettings.blockGap().toInt(), context)
        }
    }

    private fun countPassedBlocks() {
        passedBlocks.removeAll { it.isDead }
        val carBottom = playerController.player().endY
        spriteEngine.aliveAssets().forEach {
            if (it.startY > carBottom && passedBlocks.add(it)) onRoadPass()
        }
    }

    private companion object {
        const val MAX_FRAME_SECONDS = 0.1
        const val FRAME_MILLIS = 16L
    }
}
