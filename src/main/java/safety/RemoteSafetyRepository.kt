/*
 * Serves safety features over SafetyApi: each suspend call sends one request. The settings calls
 * map the response data to SafetySettings through SafetyMapper. Adding or deleting a contact and
 * changing the contact option each return the settings carried in that response. Sending a
 * location returns nothing, and requestSafety returns the response data as it is.
 */
package safety

import safetymodel.AddSafetyContactRequest
import safetymodel.ChangeSafetyContactOptionRequest
import safetymodel.SafetyContact
import safetymodel.SafetyMapper
import safetymodel.SafetySettings
import safetymodel.SendUserLocationRequest
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates

class RemoteSafetyRepository(private val api: SafetyApi) : SafetyRepository {

    override suspend fun getSafetyShareSetting(): SafetySettings {
        val apiResponse = api.getSafetyShareSetting()
        return SafetyMapper.convertDtoToModel(apiResponse.data)
    }

    override suspend fun sendUserLocation(coordinates: Coordinates) {
        // The domain coordinates are copied into a CoordinatesDto as latitude, then longitude; the
        // call's result is not passed back to the caller.
        api.sendUserLocation(
            SendUserLocationRequest(
                CoordinatesDto(coordinates.latitude, coordinates.longitude)
            )
        ).data
    }

    override suspend fun addSafetyContact(
        contact: SafetyContact
    ): SafetySettings {
        // Only the name and phoneNumber are sent, with the phone number under the field number.
        val apiResponse = api.addSafetyContact(
            AddSafetyContactRequest(
                name = contact.name,
                number = contact.phoneNumber
            )
        )
        return SafetyMapper.convertDtoToModel(apiResponse.data)
    }

    override suspend fun deleteSafetyContact(contactId: String): SafetySettings {
        val apiResponse = api.deleteSafetyContact(contactId)
        return SafetyMapper.convertDtoToModel(apiResponse.data)
    }

    /**
     * The enable value is passed as a String and wrapped unchanged in the request.
     */
    override suspend fun changeSafetyContactOption(enable: String): SafetySettings {
        val apiResponse = api.changeSafetyContactOption(ChangeSafetyContactOptionRequest(enable))
        return SafetyMapper.convertDtoToModel(apiResponse.data)
    }

    override suspend fun requestSafety(): ActiveSafety {
        val response = api.requestSafety()
        // No mapping step is needed because the response data is already the domain ActiveSafety.
        return response.data
    }
}
