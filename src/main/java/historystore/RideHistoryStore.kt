package historystore

/**
 * The ride history's local source, as the history screen asks Koin for it; the screen never calls it.
 */
interface RideHistoryStore
