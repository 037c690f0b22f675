/*
 * Keeps only the latest DorreVanInfo in memory; each update overwrites it.
 */
package dorrevan

class DorreVanInfoHolder : DorreVanInfoStore {

    private var info: DorreVanInfo? = null

    override fun updateDorreVan(info: DorreVanInfo) {
        this.info = info
    }

    /**
     * Returns null until updateDorreVan is first called.
     */
    override fun dorreVanInfo(): DorreVanInfo? {
        return info
    }
}
