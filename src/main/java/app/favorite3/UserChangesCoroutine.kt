/*
 * Feeds each user auth status into a UserStatusCollector; run() suspends until the stream
 * completes.
 */
package app.favorite3

class UserChangesCoroutine(
  private val viewModel: FavoriteViewModel
) {
  suspend fun run() {
    viewModel.userDataStore.userAuthStatusStream
      .collect(UserStatusCollector(viewModel))
  }
}
