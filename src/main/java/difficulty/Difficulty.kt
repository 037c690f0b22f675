package difficulty

import android.content.Context
import game.engine.GameListener

/**
 * Advances the game through its levels: each level keeps its scrolling speed for its duration,
 * the last one until the game ends.
 */
class Difficulty(private val settings: DifficultySettings) : GameListener {

    override fun onStart() {
        settings.elapsedMillis = 0.0
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultySettings) {
        settings.elapsedMillis += deltaTime * 1000
    }

    /**
     * [speedScale] turns a scrolling speed into the speed the gauge shows.
     */
    class DifficultySettings(
        private val levels: Array<DifficultyLevel>,
        val speedScale: Float
    ) {
        internal var elapsedMillis = 0.0

        fun currentLevel(): DifficultyLevel {
            var end = 0L
            levels.forEach {
                end += it.duration
                if (elapsedMillis < end) return it
            }
            return levels.last()
        }

        /** Scrolling speed of the road and its blocks, in dp a second. */
        fun spriteScrollingSpeed(): Float = currentLevel().speed.toFloat()

        fun displaySpeed(): Int = (spriteScrollingSpeed() * speedScale).toInt()

        fun maxDisplaySpeed(): Int = ((levels.maxOfOrNull { it.speed } ?: 0) * speedScale).toInt()

        /**
         * A gap from [DifficultyLevel.minBlockGap] to [DifficultyLevel.maxBlockGap] dp between
         * two rows of blocks.
         */
        fun blockGap(): Long = currentLevel().let { (it.minBlockGap..it.maxBlockGap).random() }

        /**
         * [speed] and the gaps are in dp, [duration] in milliseconds.
         */
        class DifficultyLevel(
            val speed: Int,
            val minBlockGap: Long,
            val maxBlockGap: Long,
            val duration: Int
        )

        companion object {
            /** What [valuePerSecond] (a length in dp, or a plain amount) comes to in [deltaTime] seconds, in pixels. */
            fun withDeltaTime(valuePerSecond: Float, deltaTime: Double, context: Context): Float =
                (valuePerSecond * deltaTime * context.resources.displayMetrics.density).toFloat()
        }
    }
}
