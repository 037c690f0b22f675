package directdebit.events

import analytics2.AnalyticsEvent

// The credit screen's tip button and its link to the transaction history.
val creditTipButton = AnalyticsEvent("credit_tip_button")
val creditTransactionsScreen = AnalyticsEvent("credit_transactions_screen")
