/*
 * Holds a day and a night version of one asset, plus a transition value that moves toward the
 * night version while the engine reports night and toward the day version otherwise. Each onUpdate
 * first steps the transition, then polls the engine's time of day and flips isNight if it changed.
 * A change of time therefore starts moving the transition on the following update. Callers blend
 * startAsset and endAsset using currentTransition.
 */
package dashboard

import android.content.Context
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.AssetEngine.Asset
import game.engine.AssetEngine.TimeOfDay
import game.engine.GameListener

class DayNightAsset(
    private val context: Context,
    private val assetEngine: AssetEngine,
    private val dayAsset: Asset,
    private val nightAsset: Asset,
    private val enabled: Boolean
) : GameListener {

    /**
     * 0 shows the day asset fully and 1 the night asset. It starts at 0 even when isNight is
     * already true, so an asset built at night fades in from day.
     */
    private var transition: Float = 0f
    private var isNight = assetEngine.currentTime() == TimeOfDay.Night

    /**
     * Both sizes come from the day asset only; the night asset's size is never read.
     */
    val scaledWidth = dayAsset.scaledWidth
    val scaledHeight = dayAsset.scaledHeight

    private var currentTime = assetEngine.currentTime()
    private val transitionSpeed = 0.4f

    fun currentTransition() = transition

    fun endAsset() = nightAsset
    fun startAsset() = dayAsset

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {

        // Disabled instances never change transition or currentTime.
        if (!enabled) return

        // Transition moves toward 1 (night asset) at night and toward 0 (day asset) by day.
        if (isNight && transition < 1f) {
            // coerceIn clamps any overshoot, so the value lands on exactly 1 and the branch then
            // stops running.
            transition = (transition + DifficultySettings.withDeltaTime(transitionSpeed, deltaTime, context))
                .coerceIn(0f, 1f)
        } else if (transition > 0f && !isNight) {
            transition = (transition - DifficultySettings.withDeltaTime(transitionSpeed, deltaTime, context))
                .coerceIn(0f, 1f)
        }

        val time = assetEngine.currentTime()

        // Nothing more to do while the engine still reports the time already recorded.
        if (currentTime == time) return

        if (time == TimeOfDay.Night && isNight) return
        if (time == TimeOfDay.Day && !isNight) return

        currentTime = time
        isNight = time == TimeOfDay.Night
    }
}
