/*
 * Builds the side-menu entry list from two streams: notification badge counts, which start only
 * once the user auth status reports it is past init, and the payment settings. Whenever either
 * stream emits, the whole list is rebuilt in a fixed order. The inbox entry is gated by a feature
 * flag and the BNPL entry by eligibility. Consecutive equal lists are dropped.
 */
package menu.notifications2

import app.feature.FeatureFlags
import app.menu.general.MenuItem
import app.menu.general.R
import app.util2.toLocaleDigits
import auth.user.UserStatusStore2
import navigation.MenuDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import payment.PaymentManager

class GetMenuItemsFlowUseCase(
    private val userDataStore: UserStatusStore2,
    private val getMenuNotificationsUseCase: GetMenuNotificationsUseCase,
    private val creditDataStore: PaymentManager,

) {
    fun execute(): Flow<List<MenuItem>> {
        val isGuest = userDataStore.userAuthStatusStream
        // combine emits nothing until both sources have emitted once, so no list appears before
        // auth status first reports isPastInit true and notifications arrive. The first
        // distinctUntilChanged collapses repeats before filtering. Only true passes the filter, so
        // the second one lets through just the first true, e.g. false, true, false, true becomes a
        // single true.
        return combine(isGuest.map { it.isPastInit }
            .distinctUntilChanged()
            .filter { it }
            .distinctUntilChanged()
            .transformLatest {
                // Because only one value ever reaches transformLatest, the notification flow is
                // collected once and is not cancelled or restarted when auth status changes later.
                emitAll(getMenuNotificationsUseCase.execute())
            }, creditDataStore.paymentSettingFlow) { notifications, paymentSetting ->
            buildList {
                // When enabled, the inbox entry is always first, with its badge taken from the
                // inbox notification count.
                if (FeatureFlags.isInboxEnabled.enabled){
                    add(
                        //Inbox
                        MenuItem.Count(
                            titleResource = R.string.messages,
                            icon = R.drawable.ic_menu_inbox_super_app,
                            menuDestination = MenuDestination.Inbox,
                            count = notifications.inbox.badgeNumber,
                        )
                    )
                }
                // This is a nullable Boolean that is null when settings or BNPL info are missing;
                // only an explicit true adds the BNPL entry below.
                val isEligibleForBnpl = paymentSetting?.bnplInfo?.isEligible
                // False whenever the settings, the BNPL info or the contract is null.
                val hasBnplContract = paymentSetting?.bnplInfo?.contract != null

                // The credit entry is always added; its balance is null when settings or credit
                // info are missing, otherwise the amount formatted by toLocaleDigits.
                add(
                    //Credit
                    MenuItem.Balance(
                        titleResource = R.string.menu_tapsi_wallet,
                        icon = R.drawable.ic_menu_credit_black_super_app,
                        menuDestination = MenuDestination.Credit(),
                        balance = paymentSetting?.tapsiCreditInfo?.amount?.toLocaleDigits(true),
                    ),
                )
                if (isEligibleForBnpl == true) {
                    // shouldBeSettled is true only when the contract has a recharge reminder;
                    // hasContract reuses the check made above.
                    add(
                        //BNPL
                        MenuItem.Settlement(
                            titleResource = R.string.menu_tapsi_bnpl,
                            icon = R.drawable.ic_menu_bnpl,
                            menuDestination = MenuDestination.Bnpl,
                            shouldBeSettled = paymentSetting?.bnplInfo?.contract?.recharge?.reminder != null,
                            hasContract = hasBnplContract
                        ),
                    )
                }

                // From here on, entries are added unconditionally and in this order, so their
                // positions shift by one depending on the inbox and BNPL entries.
                add(
                    //Loyalty
                    MenuItem.Loyalty(
                        titleResource = R.string.menu_loyalty,
                        icon = R.drawable.ic_menu_tapsi_ship,
                        menuDestination = MenuDestination.LoyaltyHome,
                        data = notifications.loyaltyClub.badgeNumber
                    )
                )
                add(
                    //Discount
                    MenuItem.Simple(
                        titleResource = R.string.menu_discount_code,
                        icon = R.drawable.ic_menu_coupon_super_app,
                        menuDestination = MenuDestination.Gift
                    )
                )
                add(
                    //History
                    MenuItem.Count(
                        titleResource = R.string.menu_ride_history,
                        icon = R.drawable.ic_menu_recents,
                        menuDestination = MenuDestination.RideHistory,
                        count = notifications.prebooking.badgeNumber,
                    )
                )
                add(
                    //favourites
                    MenuItem.Simple(
                        titleResource = R.string.menu_favorite,
                        icon = R.drawable.ic_menu_saved_pace,
                        menuDestination = MenuDestination.FavoriteList
                    )
                )
                add(
                    //Safety
                    MenuItem.Simple(
                        titleResource = R.string.menu_safety,
                        icon = R.drawable.ic_menu_safety_super_app,
                        menuDestination = MenuDestination.Safety
                    )
                )


                add(
                    //Settings
                    MenuItem.Simple(
                        titleResource = R.string.menu_settings,
                        icon = R.drawable.ic_menu_settings_black,
                        menuDestination = MenuDestination.Settings,
                    ),
                )
                // The unread flag is true for any nonzero FAQ badge count, including negative
                // values.
                add(
                    //Support
                    MenuItem.Simple(
                        titleResource = R.string.call_support_super_app,
                        icon = R.drawable.ic_menu_support_super_app,
                        menuDestination = MenuDestination.SupportWithUnread(notifications.faq.badgeNumber != 0)
                    ),
                )

                // Referral is always the last entry in the built list.
                add(MenuItem.Simple(
                    titleResource = R.string.menu_referral,
                    icon = R.drawable.ic_menu_referral_super_app,
                    menuDestination = MenuDestination.PassengerReferral,
                ))
            }
        }.distinctUntilChanged()
    }
}
