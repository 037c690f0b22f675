package app.profile;

import taxi.tap30.passenger.datastore.Profile;

import xm.i_2;

/**
 * Publishes the profile as a stream and accepts a new profile or a logout signal.
 */
public interface ProfileStore {
    i_2<Profile> profileStream();

    void setProfile(Profile profile);

    void userLoggedOut();
}
