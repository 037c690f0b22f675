/*
 * Defines the Gson-mapped request and response bodies of the safety API, and a mapper from the
 * settings response to the domain settings.
 */
package safetymodel

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SafetySettingsDto(
    @SerializedName("contacts") val contacts: List<SafetyContactDto>,
    @SerializedName("options") val options: List<SafetyOptionDto>,
)

/**
 * The JSON key number becomes phoneNumber once mapped to the domain contact.
 */
data class SafetyContactDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: String,
)

data class SafetyOptionDto(
    @SerializedName("title") val title: String,
    @SerializedName("value") val value: String,
    @SerializedName("selected") val selected: Boolean,
)

data class AddSafetyContactRequest(
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: String,
)

/**
 * The property is named enable in Kotlin but is sent under the JSON key option.
 */
data class ChangeSafetyContactOptionRequest(
    @SerializedName("option") val enable: String,
)

data class SendUserLocationRequest(
    @SerializedName("location") val location: CoordinatesDto,
)

object SafetyMapper {
    /**
     * Copies every contact and option field by field, keeping list order, so an empty list from
     * the server gives an empty list in the settings.
     */
    fun convertDtoToModel(dto: SafetySettingsDto): SafetySettings = SafetySettings(
        contacts = dto.contacts.map { SafetyContact(id = it.id, name = it.name, phoneNumber = it.number) },
        options = dto.options.map { SafetyOption(title = it.title, selected = it.selected, value = it.value) },
    )
}
