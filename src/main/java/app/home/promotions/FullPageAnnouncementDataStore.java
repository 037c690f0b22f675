/*
 * Contract for reading and replacing the single FullPageAnnouncement an implementation holds.
 */
package app.home.promotions;

import taxi.tap30.passenger.datastore.FullPageAnnouncement;

public interface FullPageAnnouncementDataStore {
    FullPageAnnouncement getFullPage();

    void setFullPage(FullPageAnnouncement fullPageAnnouncement);
}
