package app.profile.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import app.profile.ProfileSource
import app.profile.ProfileStore
import taxi.tap30.passenger.datastore.Profile
import app.passenger.ride.UserRepository
import app.passenger.ride.toProfileDataStore

/**
 * A class that combines profile data from two different sources: [userRepository] and [profileDataStore].
 *
 * When asked for the profile stream, the saved profile from [userRepository] is first emitted, followed by
 * the profile stream from [profileDataStore].
 *
 * @property profileDataStore The profile datastore containing the user profile information.
 * @property userRepository The repository providing access to user data.
 */
class InMemoryProfileStreamUseCase(
    private val profileDataStore: ProfileStore,
    private val userRepository: UserRepository,
) : ProfileSource {

    /**
     * Each collector first gets the saved profile, then every profile the datastore emits, so the
     * first value can repeat the datastore's first value.
     */
    override fun profileStream(): Flow<Profile?> {
        return profileDataStore.profileStream()
            .onStart { emit(userRepository.loadSavedProfile().toProfileDataStore()) }
    }
}
