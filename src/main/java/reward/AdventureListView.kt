package reward

import taxi.tap30.passenger.feature.promotion.reward.redeem.RedeemNavigator

/** The adventures list screen hosts the redeem screen and is its RedeemNavigator (one interface). */
typealias AdventureListView = RedeemNavigator
