/*
 * Runs a driving mini-game inside a DriverGameView. Once the view has a size, it loads and scales
 * bitmaps with Glide off the main thread, groups them into two asset packs and builds a DriverGame
 * from the configured levels. The game's state changes are forwarded to the gameStarted and
 * gameStopped callbacks. The finishNotified flag is shared by onFinish, paused and driverFound, so
 * onGameFinishCompleted fires at most once until destroy or a caller resets the flag.
 */
package app.bratenor.ui

import analytics2.log
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import difficulty.Difficulty
import game.engine.AssetEngine
import game.DriverGame
import lifecycle.Lifecycle.StateChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tapsi.passengers.R
import app.util2.DimenUtils
import app.util2.boldTypeFace

class BrateNorGameComponent(
    private val brateNorGameView: DriverGameView,
    private val applicationContext: Context,
    private val levels: List<BrateNorGameConfig.Level>,
    private val speedScale: Float,
    private val width: Int,
    private val height: Int,
    private val viewScope: LifecycleCoroutineScope,
    private val gameStarted: () -> Unit,
    private val gameStopped: () -> Unit,
    private val onGameFinishCompleted: () -> Unit
) {

    private var game: DriverGame? = null
    /**
     * Set when a finish has been requested but the game has not yet reported onFinish; paused uses
     * it to deliver that pending finish itself.
     */
    private var driverFound = false
    private var isRider = false
    var finishNotified = false

    /**
     * If a requested finish is cut short by pausing, the completion callback fires here so it
     * still reaches the caller. The game is then reset to its initial state.
     */
    fun paused() {
        if (driverFound) {
            driverFound = false
            if (finishNotified.not()) {
                onGameFinishCompleted.invoke()
                finishNotified = true
            }
        }
        game?.initialize()
    }

    /**
     * Animations are cleared and the game is reset before the reference is dropped. Resetting
     * finishNotified lets the next game report its finish again.
     */
    fun destroy() {
        game?.clearAnimations()
        game?.initialize()
        game = null
        finishNotified = false
    }

    fun driverFound() {
        driverFound = true
        // Without a game (assets still loading, or after destroy) there is nothing to animate, so
        // the finish is reported at once and driverFound is cleared.
        game?.finish() ?: run {
            driverFound = false
            if (finishNotified.not()) {
                onGameFinishCompleted.invoke()
                finishNotified = true
            }
        }
    }

    fun initialize(isRider: Boolean) {

        this.isRider = isRider

        // The view's width and height are only reliable once it is laid out with no layout
        // pending; otherwise the sizes are read on the next layout pass.
        if (brateNorGameView.isLaidOut && brateNorGameView.isLayoutRequested.not()) {
            updateGameProperties(brateNorGameView.width, brateNorGameView.height, brateNorGameView)
        } else {
            brateNorGameView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself so the game is built only once for this layout
                    // change.
                    view.removeOnLayoutChangeListener(this)
                    updateGameProperties(brateNorGameView.width, brateNorGameView.height, brateNorGameView)
                }

            })
        }
    }

    fun isPlaying(): Boolean {
        return game?.state() == StateChange.Started
    }

    private fun updateGameProperties(width: Int, height: Int, view: DriverGameView) {
        // launchWhenStarted suspends this block while the lifecycle is below STARTED, so a game is
        // only built for a visible screen.
        viewScope.launchWhenStarted {
            val assets = getAssets(width, height)
            withContext(Dispatchers.Main) {
                // The scope may be cancelled while assets load, for example when the view is
                // destroyed; this check skips creating a game in that case.
                if (isActive) {
                    startGame(view, assets)
                }
            }
        }
    }


    private fun startGame(view: DriverGameView, assets: AssetEngine) {
        game = DriverGame(
            difficultySettings = Difficulty.DifficultySettings(
                levels.map {
                    // Each configured level keeps its speed and duration, and the two middle
                    // values are fixed at 190 and 200 for every level.
                    Difficulty.DifficultySettings.DifficultyLevel(
                        it.speed, 190L, 200L, it.duration
                    )
                }.toTypedArray(), speedScale
            ),
            view = view,
            assets = assets,
            onRoadPass = { /*ignore*/ },
            onCollision = { /*ignore*/ },
            onStateChange = { state ->
                when (state) {
                    // Both Initialized and Stopped are reported to the caller as stopped.
                    StateChange.Initialized -> {
                        gameStopped.invoke()
                    }
                    StateChange.Started -> {
                        log(BrateNorGameEvents.gameStarted)
                        gameStarted.invoke()
                    }
                    StateChange.Stopped -> {
                        gameStopped.invoke()
                    }
                    else -> {
                    }
                }
            },
            onFinish = {
                if (finishNotified.not()) {
                    onGameFinishCompleted.invoke()
                    finishNotified = true
                }
            }
        )
    }

    /**
     * The night pack is built first because the day pack reuses its shared pieces and its block
     * width. For riders the second pack is another day pack, so both packs are day; otherwise it
     * is the night pack. AssetEngine gets the constructor width and height, while the view size
     * only drives bitmap scaling.
     */
    private suspend fun getAssets(width: Int, height: Int) = coroutineScope {
        // Glide's get() blocks until decoding ends, so loading runs on the Default dispatcher.
        withContext(Dispatchers.Default) {
            val nightAssets = buildNightAssets(width, height)
            val dayAssets = buildDayAssets(width, height, nightAssets)
            var otherAssets = nightAssets
            if (isRider) {
                otherAssets = buildDayAssets(width, height, nightAssets)
            }
            AssetEngine(
                AssetEngine.AssetPacks(dayAssets, otherAssets),
                this@BrateNorGameComponent.width,
                this@BrateNorGameComponent.height
            )
        }
    }

    private suspend fun buildNightAssets(width: Int, height: Int): AssetEngine.AssetPack {
        val bg = loadScaledAsset(540, 992, width, R.drawable.bg_road_night)
        // The block is 0.55 of a third of the view width; for example, a 1080 px width gives 0.55
        // * 360 = 198 px.
        val block = loadAsset(R.drawable.ic_block_night, 216, 63, (0.55 * width / 3).toInt())
        val targetWidth = DimenUtils.getImperativeUiDp(100)
        val car = loadAsset(R.drawable.ic_car_night, 208, 208, targetWidth)
        val carBrakes = loadAsset(R.drawable.ic_car_brakes, 208, 208, targetWidth)
        val carLights = loadAsset(R.drawable.ic_car_lights, 208, 208, targetWidth)
        val leftArrow = loadAsset(
            R.drawable.ic_finding_game_left,
            66,
            64,
            DimenUtils.getImperativeUiDp(32)
        )
        val rightArrow = loadAsset(
            R.drawable.ic_finding_game_right,
            66,
            64,
            DimenUtils.getImperativeUiDp(32)
        )
        val gaugeCircle =
            loadAsset(R.drawable.ic_gauge_circle, 168, 178, DimenUtils.getImperativeUiDp(96))
        val gaugeHandle =
            loadAsset(R.drawable.ic_gauge_handle, 8, 48, DimenUtils.getImperativeUiDp(4))
        val gaugeHandleBulb =
            loadAsset(R.drawable.ic_gauge_handle_bulb, 20, 20, DimenUtils.getImperativeUiDp(10))
        val gaugeBackground =
            loadAsset(R.drawable.ic_gauge_background, 288, 80, DimenUtils.getImperativeUiDp(144))
        val dirtParticle =
            loadAsset(R.drawable.ic_dirt_night, 8, 8, DimenUtils.getImperativeUiDp(2))
        // The same block asset fills both block slots.
        return AssetEngine.AssetPack(
            bg,
            block,
            block,
            car,
            carBrakes,
            carLights,
            rightArrow,
            leftArrow,
            gaugeCircle,
            gaugeHandle,
            gaugeHandleBulb,
            gaugeBackground,
            dirtParticle,
            boldTypeFace(applicationContext)
        )
    }

    private suspend fun buildDayAssets(
        width: Int,
        height: Int,
        assets: AssetEngine.AssetPack
    ): AssetEngine.AssetPack {
        val bg = loadScaledAsset(360, 661, width, R.drawable.bg_road_day)
        // The day block takes the night block's pixel width, so blocks have the same size in both
        // packs.
        val block = loadAsset(R.drawable.ic_block_day, 216, 63, assets.block1.image.width)
        val targetWidth = DimenUtils.getImperativeUiDp(100)
        val car =
            loadAsset(if (isRider) R.drawable.ic_rider else R.drawable.ic_car, 208, 208, targetWidth)
        return AssetEngine.AssetPack(
            bg,
            block,
            block,
            car,
            assets.carBrakeLights,
            assets.carFrontLights,
            assets.rightArrow,
            assets.leftArrow,
            assets.gaugeCircle,
            assets.gaugeHandle,
            assets.gaugeHandleBulb,
            assets.gaugeBackground,
            assets.dirtParticle,
            assets.typeFace
        )
    }

    private fun loadAsset(res: Int, width: Int, height: Int, targetWidth: Int): AssetEngine.Asset {
        // The height keeps the source aspect ratio. For example, a 216x63 block at a target width
        // of 198 gives 198 * 0.2917 = 57.75, truncated to 57.
        val targetHeight = (targetWidth * (height.toFloat() / width)).toInt()
        val bitmap = Glide.with(applicationContext)
            .asBitmap()
            .load(res)
            .submit(targetWidth, targetHeight)
            .get()
        return bitmap.resizeToAsset(targetWidth, targetHeight)
    }

    private fun loadScaledAsset(
        width: Int,
        height: Int,
        targetWidth: Int,
        res: Int
    ): AssetEngine.Asset {
        // Backgrounds are always decoded 400 px wide, with the height kept in proportion. For
        // example, 540x992 gives 400 * 1.837 = 734 px. The ratio targetWidth / 400 (2.7 for a 1080
        // px view) is stored with the asset instead of decoding at full width.
        val scale = (400 * (height.toFloat() / width)).toInt()
        val bitmap = Glide.with(applicationContext)
            .asBitmap()
            .load(res)
            .submit(400, scale)
            .get()
        return bitmap.resizeToAsset(400, scale, targetWidth / 400f)
    }

    /**
     * The bitmap is wrapped as it is, together with its scale ratio; the pixels were already sized
     * by Glide.
     */
    fun Bitmap.resizeToAsset(
        width: Int,
        height: Int,
        scaleRatio: Float = 1f
    ): AssetEngine.Asset {
        return AssetEngine.Asset(this, scaleRatio)
    }
}
