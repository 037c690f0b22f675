/*
 * Pay-later config: an on/off switch, optional provider info, and optional reminder lists.
 */
package taxi.tap30.passenger.domain.entity

data class BNPLConfig(
    val enable: Boolean,
    val providerInfo: ProviderInfo?,
    val reminders: List<Reminder>?,
    val fullReminders: List<FullReminder>?
)
