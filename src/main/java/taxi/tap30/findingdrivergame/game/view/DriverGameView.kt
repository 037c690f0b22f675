/*
 * Renders the driver game by passing each frame to an ordered list of drawers that share one Paint
 * and the injected asset and collision engines. The host calls initialize first. The game loop
 * then drives onStart, onUpdate and onStop, and each of these calls is forwarded to every drawer;
 * onUpdate ends with invalidate so that onDraw repaints. Lane geometry is computed once from the
 * laid-out width and handed to the sprite and player drawers when they are first created. The
 * sprite, car and dirt update methods forward game state to the matching drawer.
 */
package taxi.tap30.findingdrivergame.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import car.Car.CarState
import dashboard.DashboardScene
import difficulty.Difficulty.DifficultySettings
import drawer.ArrowDrawer
import drawer.BackgroundDrawer
import drawer.DirtDrawer
import drawer.GaugeDrawer
import drawer.PlayerDrawer
import drawer.SpriteDrawer
import game.engine.AssetEngine
import game.engine.CollisionDetector
import game.engine.GameListener
import game.engine.Sprite
import kotlin.math.roundToInt
import lifecycle.Lifecycle

class DriverGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle), GameListener {

    /**
     * Set to true by initialize and checked only in onDraw.
     */
    private var initialized = false

    private lateinit var assetEngine: AssetEngine
    private lateinit var physicsEngine: CollisionDetector
    private lateinit var onFinishCompleted: () -> Unit

    /**
     * Width of each of the three lanes between the two edge paddings, in pixels; it stays 0 until
     * layout has run.
     */
    private var laneWidth = 0

    private var leftPadding = 0

    private var scrollOffset = 0

    private val paint = Paint()

    /* drawers */

    private val assetCacheStore by lazy {
        // Created on first use and shared by the background, arrow, sprite and player drawers;
        // onUpdate also advances it directly, before any drawer.
        DashboardScene.invoke(context, assetEngine)
    }

    private val dirtDrawer by lazy {
        DirtDrawer(paint, assetEngine)
    }

    private val backgroundDrawer by lazy {
        BackgroundDrawer(context, assetCacheStore, assetEngine, paint, height)
    }

    private val arrowDrawer by lazy {
        ArrowDrawer(context, width, height, assetEngine, assetCacheStore, paint)
    }

    private val gaugeDrawer by lazy {
        GaugeDrawer(context, width, height, assetEngine, paint)
    }

    private val spriteDrawer by lazy {
        // Lazy construction copies height, laneWidth, leftPadding and scrollOffset as they are at
        // first access, so this must not be reached before layout has set them; later changes to
        // those fields never reach the drawer.
        SpriteDrawer(height, laneWidth, leftPadding, scrollOffset, assetCacheStore, paint)
    }

    private val playerDrawer by lazy {
        PlayerDrawer(
            height,
            laneWidth,
            leftPadding,
            scrollOffset,
            context,
            assetCacheStore,
            assetEngine,
            paint,
            physicsEngine,
            onFinishCompleted
        )
    }

    private val drawers by lazy {
        // List order is paint order: the background is drawn first and the arrow last, on top of
        // everything.
        listOf(
            backgroundDrawer,
            spriteDrawer,
            dirtDrawer,
            playerDrawer,
            gaugeDrawer,
            arrowDrawer
        )
    }

    /* ./drawers */

    private val edgePadding by lazy {
        (width * PADDING_RATIO).roundToInt()
    }

    /* public methods */

    fun carLocationX() = this.playerDrawer.carX()

    fun carLocationY() = this.playerDrawer.carY()

    /**
     * Must run before any lifecycle or update call, because the lazy drawers read these lateinit
     * fields when first created.
     */
    fun initialize(assetEngine: AssetEngine, physicsEngine: CollisionDetector, onFinishCompleted: () -> Unit) {
        this.assetEngine = assetEngine
        this.physicsEngine = physicsEngine
        this.onFinishCompleted = onFinishCompleted
        initialized = true
    }

    override fun onDraw(canvas: Canvas) {
        if (!initialized) {
            return
        }

        drawers.forEach {
            it.onDraw(canvas)
        }
    }

    override fun onStart() {
        super.onStart()
        drawers.forEach {
            it.onStart()
        }
    }

    override fun onStateChanged(state: Lifecycle.StateChange) {
        super.onStateChanged(state)
        drawers.forEach {
            it.onStateChanged(state)
        }
    }

    override fun onStop() {
        super.onStop()
        drawers.forEach {
            it.onStop()
        }
    }

    override fun onUpdate(dt: Double, difficultySettings: DifficultySettings) {
        assetCacheStore.onUpdate(dt, difficultySettings)
        drawers.forEach {
            it.onUpdate(dt, difficultySettings)
        }
        // Schedules onDraw only after every drawer has advanced by dt.
        invalidate()
    }

    fun spritesUpdated(sprites: Set<Sprite>) {
        spriteDrawer.spritesUpdated(sprites)
    }

    fun updateCar(carState: CarState?) {
        playerDrawer.updateCar(carState)
    }

    fun updateDirt(dirtSprites: List<Sprite>) {
        dirtDrawer.updateDirtSprites(dirtSprites)
    }

    private companion object {
        /**
         * Fraction of the width left empty on each side; for example, width 1000 gives an
         * edgePadding of 160.
         */
        private const val PADDING_RATIO = 0.16f
    }

    init {
        // Wait until layout is done to get dimension
        if (ViewCompat.isLaidOut(this).not() || isLayoutRequested) {

            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed at once so the geometry is computed only on the first layout;
                    // edgePadding is lazy as well, so the width seen here stays cached for good.
                    v.removeOnLayoutChangeListener(this)
                    leftPadding = edgePadding
                    scrollOffset = 0
                    // With width 1000, (1000 - 320) / 3 gives 226 after integer division, leaving
                    // 2 pixels unused.
                    laneWidth = (v.width - (edgePadding * 2)) / 3
                }
            })
        } else {
            leftPadding = edgePadding
            scrollOffset = 0
            laneWidth = (width - (edgePadding * 2)) / 3
        }
    }
}
