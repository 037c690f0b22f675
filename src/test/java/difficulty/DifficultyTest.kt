/*
 * Tests that Difficulty moves from level to level as update time accumulates. The last level holds
 * past its own duration, and onStart goes back to the first level; the spreading speeds are read
 * from the shared settings.
 */
package difficulty

import difficulty.Difficulty.DifficultySettings
import difficulty.Difficulty.DifficultySettings.DifficultyLevel
import org.junit.Assert.assertEquals
import org.junit.Test

class DifficultyTest {

    @Test
    fun eachLevelHoldsForItsDurationTheLastUntilTheEndAndAStartBeginsAgain() {
        val settings = DifficultySettings(
            arrayOf(DifficultyLevel(300, 190L, 200L, 6000), DifficultyLevel(700, 190L, 200L, 10000)), 0.2f
        )
        val difficulty = Difficulty(settings)
        difficulty.onStart()

        // After 5.9 the first level, with its 6000, still holds; 0.2 more brings the total to 6.1
        // and switches to the second level.
        difficulty.onUpdate(5.9, settings)
        assertEquals(300f, settings.spriteScrollingSpeed())
        difficulty.onUpdate(0.2, settings)
        assertEquals(700f, settings.spriteScrollingSpeed())
        // 700 times the settings' 0.2 factor gives the display speed of 140.
        assertEquals(140, settings.displaySpeed())
        difficulty.onUpdate(60.0, settings)
        assertEquals(700f, settings.spriteScrollingSpeed())

        difficulty.onStart()
        assertEquals(300f, settings.spriteScrollingSpeed())
    }
}
