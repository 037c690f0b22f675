package blockmodule

import analytics2.AnalyticsEvent

/** The blocked passenger asked to increase their credit. */
val increaseAmountBlockEvent = AnalyticsEvent("block_increase_amount")

/** The blocked passenger called the call centre. */
val callCenterBlockEvent = AnalyticsEvent("block_call_center")
