/*
 * Returns a copy of the home state whose origin is marked not approved, with every other field
 * unchanged.
 */
package taxi.tap30.passenger.feature.home

object ClearOriginApprovalState : (HomeViewModel.HomeState) -> HomeViewModel.HomeState {
    override fun invoke(state: HomeViewModel.HomeState) = state.copy(origin = state.origin.withApproved(false))
}
