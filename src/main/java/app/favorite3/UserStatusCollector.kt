package app.favorite3

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.usecase.UserStatus

class UserStatusCollector(
  private val viewModel: FavoriteViewModel
) : FlowCollector<UserStatus> {
  override suspend fun emit(value: UserStatus) {
    // Only statuses past init trigger a fetch, always a forced (not silent) one.
    if (value.isPastInit) {
      viewModel.fetchSmartLocations(isSilent = false)
    }
  }
}
