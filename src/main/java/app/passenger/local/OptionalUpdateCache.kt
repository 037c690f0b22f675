/*
 * Keeps the optional-update info and its remaining-prompt counter in preference-backed delegated
 * properties, so each read or write of either property goes through the stored preferences.
 */
package app.passenger.local

import app.prefs.GsonPref
import app.network.error.intPref
import com.google.gson.Gson
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

class OptionalUpdateCache(private val gson: Gson) : OptionalUpdateLocalStore {

    private val optionalUpdatePref =
        GsonPref(gson, "OptionalUpdate", null, OptionalUpdateInfo::class.java as Class<OptionalUpdateInfo?>)
    override var optionalUpdate by optionalUpdatePref

    /**
     * The counter is created with 3 as its default argument.
     */
    private val optionalUpdateCounterPref = intPref("passenger", "optional_update_counter", 3)
    override var optionalUpdateAvailableCount by optionalUpdateCounterPref
}
