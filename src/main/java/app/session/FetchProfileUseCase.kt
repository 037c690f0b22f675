/*
 * Fetches the profile from the user repository and stores it through SaveProfile. It then reports
 * the user id to three analytics trackers before returning the profile.
 */
package app.session

import app.analytics2.MetricaTracker
import app.passenger.ride.UserRepository
import app.webengage.WebEngageTracker
import matomo.MatomoAgent
import taxi.tap30.passenger.domain.entity.Profile
import usecase.CoroutineUseCase

class FetchProfileUseCase constructor(
    private val userRepository: UserRepository,
    private val setProfileDataStore: SaveProfile,
    private val matomoAgent: MatomoAgent,
    private val webEngageAgent: WebEngageTracker,
    private val appMetricaAgent: MetricaTracker
) : CoroutineUseCase<Unit, Profile>() {

    override suspend fun coroutine(input: Unit): Profile {

        val profile =
            userRepository.getProfile()

        setProfileDataStore.coroutine(profile)

        // sending user info to analytics

        val userId = userRepository.loadSavedUser().id
        // The id comes from the saved user, not from the fetched profile, so it reflects whatever
        // loadSavedUser holds at this point.
        matomoAgent.setUserId(userId)
        webEngageAgent.login(userId)
        appMetricaAgent.setUserProfileId(userId)

        // end sending user info to analytics

        return profile
    }
}
