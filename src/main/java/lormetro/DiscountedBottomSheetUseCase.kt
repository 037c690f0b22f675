/*
 * Reads, as a flow, and increments the stored count of times the discounted bottom sheet was
 * shown, both through the reward repository.
 */
package lormetro

import kotlinx.coroutines.flow.Flow
import reward2.RewardRepository

class DiscountedBottomSheetUseCase(private val lormeTroRepository: RewardRepository) {
    fun discountedBottomSheetShowingCount(): Flow<Int> = lormeTroRepository.discountedBottomSheetShowingCount()

    fun increaseDiscountedBottomSheetShowingCount() {
        lormeTroRepository.increaseDiscountedBottomSheetShowingCount()
    }
}
