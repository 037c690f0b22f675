package app.profile;

import taxi.tap30.passenger.datastore.Profile;

import xm.i_2;

/**
 * Read-only access to the profile stream. It has no setters or logout hook.
 */
public interface ProfileSource {
    i_2<Profile> profileStream();
}
