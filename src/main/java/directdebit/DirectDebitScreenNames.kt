/*
 * Holds the analytics events of the direct-debit screens and buttons. The string given to each
 * AnalyticsEvent is the name that gets logged. Renaming a property changes nothing that is logged,
 * but editing a string changes the logged event name.
 */
package directdebit

import analytics2.AnalyticsEvent

// The direct-debit screens and buttons the analytics log names.
object DirectDebitScreenNames {
    /**
     * The auto-charge settings button, its toggle, the in-ride activation and the auto-charge
     * pop-up's two answers.
     */
    val creditDirectDebitAutoChargeConfigButton = AnalyticsEvent("credit_direct_debit_auto_charge_config_button")
    val directDebitAutoChargeToggleSection = AnalyticsEvent("direct_debit_auto_charge_toggle_section")
    val directDebitActivationFromInRide = AnalyticsEvent("direct_debit_activation_from_in_ride")
    val directDebitAutoChargePopUpAccept = AnalyticsEvent("direct_debit_auto_charge_pop_up_accept")
    val directDebitAutoChargePopUpReject = AnalyticsEvent("direct_debit_auto_charge_pop_up_reject")
    /**
     * The full-page button and the three registration steps: auto-charge, payment and phone
     * number.
     */
    val directDebitFullPageButton = AnalyticsEvent("direct_debit_full_page_button")
    val directDebitRegistrationAutoChargeScreen = AnalyticsEvent("direct_debit_registration_auto_charge_screen")
    val directDebitRegistrationPaymentScreen = AnalyticsEvent("direct_debit_registration_payment_screen")
    val directDebitRegistrationPhoneNumberScreen = AnalyticsEvent("direct_debit_registration_phone_number_screen")
    /**
     * The screens for deleting the contract, changing its bank and updating it.
     */
    val directDebitDeleteScreen = AnalyticsEvent("direct_debit_delete_screen")
    val directDebitUpdateBankScreen = AnalyticsEvent("direct_debit_update_bank_screen")
    val directDebitUpdateScreen = AnalyticsEvent("direct_debit_update_screen")
}
