/*
 * Marks a search item as a favorite or a default entry.
 */
package taxi.tap30.passenger.search.domain.model;

import androidx.annotation.Keep;

@Keep
public enum SearchItemType {
    FAVORITE,
    DEFAULT
}
