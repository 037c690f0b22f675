package safetymodel

/**
 * The passenger's ride-sharing contacts and the options for when the ride is shared with them.
 */
data class SafetySettings(
    val contacts: List<SafetyContact>,
    val options: List<SafetyOption>,
)

data class SafetyContact(
    val id: String,
    val name: String,
    val phoneNumber: String,
)

/**
 * [selected] is changed in place by the settings list when another option is picked.
 */
data class SafetyOption(
    val title: String,
    var selected: Boolean,
    val value: String,
)
