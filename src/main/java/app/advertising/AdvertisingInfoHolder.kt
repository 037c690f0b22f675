/*
 * Lazily builds one shared AdvertisingInfoFetcher, first filling in the PlayServicesHolder and
 * AppContextHolder singletons when they are unset. AppComponentHolder.instance must already be set
 * by then, or the !! throws.
 */
package app.advertising

import appcontext.AppComponentHolder
import appcontext.AppContextHolder
import playservices.PlayServicesContext
import playservices.PlayServicesHolder

internal object AdvertisingInfoHolder {

    private var instance: AdvertisingInfoFetcher? = null

    fun get(): AdvertisingInfoFetcher {
        if (instance == null) {
            if(PlayServicesHolder.instance == null) {
                if(AppContextHolder.instance == null) {
                    AppContextHolder.instance = AppComponentHolder.instance!!.context
                }
                PlayServicesHolder.instance = PlayServicesContext(AppContextHolder.instance!!)

            }
            instance = AdvertisingInfoFetcher(PlayServicesHolder.instance!!)
        }
        return instance!!
    }
}
