package dorrevan

/**
 * Holds the urgent price last estimated, with its ride.
 */
interface DorreVanInfoStore {
    fun updateDorreVan(info: DorreVanInfo)

    fun dorreVanInfo(): DorreVanInfo?
}
