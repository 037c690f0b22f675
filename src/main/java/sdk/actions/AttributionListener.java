package sdk.actions;

import ir.metrix.AttributionData;

/**
 * The interface for listener of attribution change for Metrix.
 */
public interface AttributionListener {

    /**
     * Method is called when attribution has changed. The method is called immediately when a listener is set
     * and attribution for the user is already known.
     * @param attributionData    The attribution for the current user.
     */
    void onAttributionChanged(AttributionData attributionData);
}
