/*
 * Carries the star guide's seasons between screens. toBundle stores them as a Serializable under
 * "seasons", and fromBundle reads that key back with this class's class loader. fromBundle fails
 * with IllegalArgumentException when the value is absent or null.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.LoyaltySeasonsNto

/** Arguments of the star guide sheet: the seasons whose star rules it lists. */
data class StarGuideViewModel(
    val seasons: LoyaltySeasonsNto,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("seasons", seasons) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StarGuideViewModel {
            bundle.classLoader = StarGuideViewModel::class.java.classLoader
            val seasons = requireNotNull(bundle.getSerializable("seasons") as LoyaltySeasonsNto?) {
                "Required argument \"seasons\" is missing"
            }
            return StarGuideViewModel(seasons)
        }
    }
}
