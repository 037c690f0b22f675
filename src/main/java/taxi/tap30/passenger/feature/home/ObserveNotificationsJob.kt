/*
 * Feeds each menu notification to a PrebookCollector; typed Nothing, it never returns normally.
 */
package taxi.tap30.passenger.feature.home

internal class ObserveNotificationsJob(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): Nothing =
        viewModel.notificationDataStore.menuNotifications().collect(PrebookCollector(viewModel))
}
