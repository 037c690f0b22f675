/*
 * Groups thirteen day/night asset pairs for the dashboard and passes each frame's update on to all
 * of them. Build it through the companion invoke. For each slot, invoke takes the same Asset from
 * the engine's day pack and night pack and wraps the pair in a DayNightAsset. Only the first six
 * (background through brake lights) are enabled, so the arrows, gauge parts and dirt particle keep
 * their transition at 0. onUpdate must run every frame for the enabled transitions to advance.
 */
package dashboard

import android.content.Context
import difficulty.Difficulty.DifficultySettings
import game.engine.AssetEngine
import game.engine.AssetEngine.Asset
import game.engine.AssetEngine.AssetPack

class DashboardScene(
    val background: DayNightAsset,
    val block1: DayNightAsset,
    val block2: DayNightAsset,
    val car: DayNightAsset,
    val carFrontLights: DayNightAsset,
    val carBrakeLights: DayNightAsset,
    val rightArrow: DayNightAsset,
    val leftArrow: DayNightAsset,

    val gaugeCircle: DayNightAsset,
    val gaugeHandle: DayNightAsset,
    val gaugeHandleBulb: DayNightAsset,
    val gaugeBackground: DayNightAsset,
    val dirtParticle: DayNightAsset
) {

    companion object {

        /**
         * Lets callers write DashboardScene(context, assetEngine) as if it were a constructor,
         * while the primary constructor takes already built assets.
         */
        operator fun invoke(context: Context, assetEngine: AssetEngine): DashboardScene {

            // Runs the same selector on both packs, so each wrapper's day and night sides always
            // refer to the same slot; both packs are fetched again on every call.
            fun createAsset(enabled: Boolean, whichAsset: (AssetPack) -> Asset): DayNightAsset {
                return DayNightAsset(
                    context,
                    assetEngine,
                    whichAsset(assetEngine.dayAssetPack()),
                    whichAsset(assetEngine.nightAssetPack()),
                    enabled
                )
            }

            // Arguments are positional and all have the same type, so a swapped pair still
            // compiles but wires the wrong asset to a field.
            return DashboardScene(
                createAsset(true) { it.background },
                createAsset(true) { it.block1 },
                createAsset(true) { it.block2 },
                createAsset(true) { it.car },
                createAsset(true) { it.carFrontLights },
                createAsset(true) { it.carBrakeLights },
                createAsset(false) { it.rightArrow },
                createAsset(false) { it.leftArrow },

                createAsset(false) { it.gaugeCircle },
                createAsset(false) { it.gaugeHandle },
                createAsset(false) { it.gaugeHandleBulb },
                createAsset(false) { it.gaugeBackground },
                createAsset(false) { it.dirtParticle }
            )
        }
    }

    /**
     * Disabled assets return at once from onUpdate, so every field can be updated the same way.
     */
    fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        background.onUpdate(deltaTime, difficultySettings)
        block1.onUpdate(deltaTime, difficultySettings)
        block2.onUpdate(deltaTime, difficultySettings)
        car.onUpdate(deltaTime, difficultySettings)
        carFrontLights.onUpdate(deltaTime, difficultySettings)
        carBrakeLights.onUpdate(deltaTime, difficultySettings)
        rightArrow.onUpdate(deltaTime, difficultySettings)
        leftArrow.onUpdate(deltaTime, difficultySettings)
        gaugeCircle.onUpdate(deltaTime, difficultySettings)
        gaugeHandle.onUpdate(deltaTime, difficultySettings)
        gaugeHandleBulb.onUpdate(deltaTime, difficultySettings)
        gaugeBackground.onUpdate(deltaTime, difficultySettings)
        dirtParticle.onUpdate(deltaTime, difficultySettings)
    }
}
