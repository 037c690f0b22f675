/*
 * Supplies a Profile from its single no-argument get method.
 */
package auth.user;

import taxi.tap30.passenger.domain.entity.Profile;

public interface ProfileProvider {

    Profile get();


}
