package app.gallery;

public enum RideStatus2 {
    /**
     * Reordering these constants changes ordinal() and compareTo results.
     */
    Assigned,
    Arrived,
    Onboard
}
