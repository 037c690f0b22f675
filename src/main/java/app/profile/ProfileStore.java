/*
 * Profile holder contract: stream updates, replace the current profile, and handle logout.
 */
package app.profile;

import taxi.tap30.passenger.datastore.Profile;

import kotlinx.coroutines.flow.Flow;

public interface ProfileStore {
    Flow<Profile> profileStream();

    void setProfile(Profile profile);

    void userLoggedOut();
}
