/*
 * Two-state flag telling whether a search item is hidden or visible.
 */
package taxi.tap30.passenger.search.domain.model;

public enum SearchItemVisibility {
    Hidden,
    Visible
}
