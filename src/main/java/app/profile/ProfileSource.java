/*
 * Read-only contract that exposes Profile values as a Kotlin Flow.
 */
package app.profile;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

public interface ProfileSource {
    Flow<Profile> profileStream();
}
