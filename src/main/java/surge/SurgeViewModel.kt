/*
 * Exposes the repository's surge-info stream unchanged; the view model keeps no state of its own.
 */
package surge

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import surge2.SurgeInfoRepository

class SurgeViewModel(private val surgeInfoRepository: SurgeInfoRepository) : ViewModel() {
    fun surgeInfo(): Flow<SurgePricingInfo> = surgeInfoRepository.surgeInfoStream()
}
