/*
 * Exposes the safety calls in domain types: each contact change and the option switch return the
 * updated settings, sending a location returns nothing, and a safety request returns the active
 * safety.
 */
package safety

import safetymodel.SafetyContact
import safetymodel.SafetySettings
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates

interface SafetyRepository {
    suspend fun getSafetyShareSetting(): SafetySettings

    suspend fun sendUserLocation(coordinates: Coordinates)

    suspend fun addSafetyContact(contact: SafetyContact): SafetySettings

    suspend fun deleteSafetyContact(contactId: String): SafetySettings

    /**
     * The option is given as a string, like the value string each settings option carries.
     */
    suspend fun changeSafetyContactOption(enable: String): SafetySettings

    suspend fun requestSafety(): ActiveSafety
}
