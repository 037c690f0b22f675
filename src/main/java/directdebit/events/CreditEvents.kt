package directdebit.events

import analytics2.AnalyticsEvent

// The credit screen's tip button and its link to the transaction history.
val creditTipButton = AnalyticsEvent("credit_tip_button")
val creditTransactionsScreen = AnalyticsEvent("credit_transactions_screen")

// The credit page's direct-debit settings button, its payment-method choice and the activation from the menu.
val creditDirectDebitConfigButton = AnalyticsEvent("credit_direct_debit_config_button")
val creditSelectDirectDebit = AnalyticsEvent("credit_select_direct_debit")
val creditSelectIPG = AnalyticsEvent("credit_select_ipg")
val directDebitActivationFromMenu = AnalyticsEvent("direct_debit_activation_from_menu")
