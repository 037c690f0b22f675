package app.store

/**
 * The ride-rating prompt's interval and threshold, in that order, from the core services init.
 */
class ConfigStore : InMemoryDataStore<Pair<Int, Int>>()
