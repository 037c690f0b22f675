/*
 * Use case, run as a coroutine, that converts a Profile with toProfileDataStore and writes the
 * result to the profile store.
 */
package app.session

import app.passenger.ride.toProfileDataStore
import app.profile.ProfileStore
import taxi.tap30.passenger.domain.entity.Profile
import usecase.CoroutineUseCase

class SaveProfile(
    private val profileDataStore: ProfileStore
) : CoroutineUseCase<Profile, Unit>() {
    override suspend fun coroutine(profile: Profile) {
        profileDataStore.setProfile(profile.toProfileDataStore())
    }
}
