/*
 * Builds the passenger's drawer menu: a list of rows from the notification view model's state and
 * the menu view model's settings, plus a profile header and a support badge. onViewCreated creates
 * the adapter, then registers buildMenu with both view models, through subscribeOnView on the menu
 * view model and observe on the notification view model, so a change in either rebuilds the whole
 * list. Each rebuild reads the current state of both, merges the rows with the configured menu
 * items through MenuItemsAggregator, and applies a DiffUtil result to the adapter. The profile
 * header and chevron close the menu with a callback that then navigates to the profile.
 */
package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.adapter.EasyBindingAdapter
import app.di4.MenuViewModel
import app.di4.NotificationViewModel
import app.feature.FeatureFlags
import app.menu.binding.MenuDrawerLayoutBinding
import app.menu.general.createGeneralMenuAdapter
import app.menu.general.MenuItem
import menu.R
import app.util2.load
import app.util2.toLocaleDigits
import app.util2.toPersianDigits
import app.ui.input.gone
import app.ui.input.visible
import navigation.MenuDestination
import menu.notifications2.MenuItemsAggregator
import navigation.RouteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.extension.viewBound
import ui.snap.getDrawableCompat
import clicks.setSafeOnClickListener

class GeneralMenuScreen : BaseFragment() {
    private val stateViewModel: NotificationViewModel by sharedViewModel()
    private val menuViewModel: MenuViewModel by sharedViewModel()
    private val navigator: RouteNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val viewBinding: MenuDrawerLayoutBinding by viewBound {
        MenuDrawerLayoutBinding.bind(it)
    }

    /**
     * One aggregator per screen instance, reused by every rebuild through mergeMenuItems.
     */
    private val menuMerger = MenuItemsAggregator()
    override var drawerState: DrawerState = DrawerState.NotChanged
    override val applyTopMargin: Boolean = true
    override val layoutId = R.layout.menu_drawer_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The adapter gets a lambda that hands whatever it passes straight to closeMenu, so row
        // actions go through the drawer's close logic.
        val menuAdapter = createGeneralMenuAdapter(activity, navigator) {
            closeMenu(it)
        }
        viewBinding.drawerMenuItemsRecycler.adapter = menuAdapter
        menuViewModel.apply {
            // This trigger and the observer in observeState both call buildMenu, which reads
            // currentState from both view models, so whichever fires first still builds from the
            // latest data of both.
            subscribeOnView(this) {
                buildMenu(menuAdapter)
            }
        }
        observeState(menuAdapter)
        bindClickListeners()
    }

    private fun buildMenu(adapter: EasyBindingAdapter<MenuItem>) {
        // Snapshot used for most rows and the header; the inbox count below reads currentState
        // again instead of this snapshot.
        val state = stateViewModel.currentState
        val items = mutableListOf<MenuItem>().apply {
            // The inbox row exists only when the flag is on, so every row after it shifts by one
            // position; DiffUtil matches rows by isTheSameAs, not by index.
            if (FeatureFlags.isInboxEnabled.enabled)
                add(
                    MenuItem.Count(
                        titleResource = R.string.messages,
                        icon = R.drawable.ic_menu_inbox,
                        menuDestination = MenuDestination.Inbox,
                        count = stateViewModel.currentState.inboxCount
                    )
                )

            add(
                MenuItem.Balance(
                    titleResource = R.string.menu_tapsi_wallet,
                    icon = R.drawable.ic_menu_credit_black,
                    menuDestination = MenuDestination.Credit(),
                    balance = state.credit
                        .data
                        ?.toLocaleDigits(true)
                )
            )
            // Destructuring takes the two values by component order. The first decides whether the
            // BNPL row appears at all, and the second is passed on as hasContract.
            val (isFeatureEnabled, isVerified) = menuViewModel.currentState.bnplSettingInfo
            if (isFeatureEnabled) {
                add(
                    MenuItem.Settlement(
                        titleResource = R.string.menu_tapsi_bnpl,
                        icon = R.drawable.ic_menu_bnpl,
                        menuDestination = MenuDestination.Bnpl,
                        shouldBeSettled = state.shouldBeSettledBNPL.data,
                        hasContract = isVerified
                    )
                )
            }

            add(
                MenuItem.Loyalty(
                    titleResource = R.string.menu_loyalty,
                    icon = R.drawable.ic_menu_tapsi_ship,
                    menuDestination = MenuDestination.LoyaltyHome,
                    data = state.loyalty
                )
            )
            add(
                MenuItem.Simple(
                    titleResource = R.string.menu_discount_code,
                    icon = R.drawable.ic_menu_coupon,
                    menuDestination = MenuDestination.Gift
                )
            )
            add(
                MenuItem.Count(
                    titleResource = R.string.menu_ride_history,
                    icon = R.drawable.ic_menu_recents,
                    menuDestination = MenuDestination.RideHistory,
                    count = state.rideHistoryCount
                )
            )
            add(
                MenuItem.Simple(
                    titleResource = R.string.menu_safety,
                    icon = R.drawable.ic_menu_safety,
                    menuDestination = MenuDestination.Safety
                )
            )
            add(
                MenuItem.Simple(
                    titleResource = R.string.menu_favorite,
                    icon = R.drawable.ic_menu_saved_pace,
                    menuDestination = MenuDestination.FavoriteList
                )
            )
            add(
                MenuItem.Simple(
                    R.string.menu_settings,
                    icon = R.drawable.ic_menu_settings_black,
                    menuDestination = MenuDestination.Settings
                )
            )
            add(
                MenuItem.Simple(
                    titleResource = R.string.menu_referral,
                    icon = R.drawable.ic_menu_referral,
                    menuDestination = MenuDestination.PassengerReferral
                )
            )

        }
        // The header fields are written only inside this profile callback, so until it runs they
        // keep whatever they showed before.
        state.profile.onLoad { profile ->
            viewBinding.drawerMenuPersonName.text = getString(
                R.string.userTitle,
                profile.firstName,
                profile.lastName
            )
            viewBinding.drawerMenuPersonPhone.text = profile.phoneNumber?.toPersianDigits()
            // A null or empty URL shows the bundled avatar. Otherwise the image is loaded as a
            // circle, and the null check above makes the non-null assertion hold.
            if (profile.profilePictureUrl.isNullOrEmpty()) {
                viewBinding.drawerMenuAvatar.setImageDrawable(
                    requireContext().getDrawableCompat(
                        R.drawable.ic_avatar
                    )
                )
            } else {
                viewBinding.drawerMenuAvatar.load(profile.profilePictureUrl!!, circular = true)
            }
        }
        // faq is used as an integer count. The click listener is set again on each rebuild, so it
        // always captures the latest count; any non-zero value, including a negative one, marks
        // the destination as unread.
        state.faq.apply {
            updateSupportBadge(this)
            viewBinding.drawerMenuSupportSection.setSafeOnClickListener {
                navigator.navigate(
                    requireActivity(),
                    // true when there is at least one FAQ entry
                    MenuDestination.SupportWithUnread(this.takeIf { it != 0 } != null)
                )
            }
        }
        // The header and badge are updated before the list; the list changes only through this
        // diff.
        applyDiff(adapter, items)
    }

    private fun observeState(adapter: EasyBindingAdapter<MenuItem>) {
        stateViewModel.apply {
            // Bound to the view lifecycle, so rebuilds stop once the view is destroyed and never
            // touch a released binding.
            observe(viewLifecycleOwner) {
                buildMenu(adapter)
            }
        }
    }

    /**
     * Both the profile section and the chevron close the menu first and navigate to the profile
     * from the close callback.
     */
    private fun bindClickListeners() {
        viewBinding.drawerMenuProfileSection.setSafeOnClickListener {
            closeMenu(callback = {
                navigator.navigate(
                    requireActivity(),
                    MenuDestination.Profile
                )
            })
        }
        viewBinding.chevronStartIcon.setSafeOnClickListener {
            closeMenu(
                callback = {
                    navigator.navigate(
                        requireActivity(),
                        MenuDestination.Profile
                    )
                }
            )
        }
    }

    // Merges the built items with the configured menu items and dispatches the changes to the adapter.
    @Synchronized fun applyDiff(
        adapter: EasyBindingAdapter<MenuItem>,
        newList: List<MenuItem>
    ) {
        // The old contents are copied into a separate list so the diff compares against the rows
        // as they were before the replacement below.
        val oldList = adapter.items.toList()
        // The configured items come from the menu view model's current state at the moment of the
        // diff, not from when buildMenu started.
        val merged = mergeMenuItems(newList, menuViewModel.currentState.menuItems)
        val diff = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                // Identity decides moves, inserts and removals; areContentsTheSame then decides
                // whether a matched row is rebound.
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean = oldList[oldItemPosition].isTheSameAs(merged[newItemPosition])

                override fun getOldListSize(): Int = oldList.size

                override fun getNewListSize(): Int = merged.size

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean = oldList[oldItemPosition].isOfTheSameContentAs(merged[newItemPosition])

            })
        // The backing list is replaced before the updates are dispatched, so when the adapter is
        // notified it binds rows from the merged list.
        adapter.items.clear()
        adapter.items.addAll(merged)
        diff.dispatchUpdatesTo(adapter)
    }

    private fun updateSupportBadge(count: Int) {
        // A count of 3 shows the badge with "3"; zero or a negative count hides the whole badge
        // layout.
        if (count > 0) {
            viewBinding.drawerMenuSupportBadgeLayout.root.visible()
            viewBinding.drawerMenuSupportBadgeLayout.countUpBadgeNumber
                ?.text = count.toString()
        } else
            viewBinding.drawerMenuSupportBadgeLayout.root.gone()
    }

    /**
     * The argument order is swapped here: configured items go first and the built rows second.
     */
    private fun mergeMenuItems(
        newList: List<MenuItem>,
        menuItems: List<MenuConfigDto.Item>
    ) = menuMerger.aggregate(menuItems, newList)
}
