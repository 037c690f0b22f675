package taxi.tap30.passenger.menu.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import app.adapter.EasyBindingAdapter
import app.di4.MenuViewModel
import app.di4.NotificationViewModel
import app.feature.FeatureFlags
import app.menu.binding.MenuDrawerLayoutBinding
import app.menu.general.GeneralMenuFactory
import app.menu.general.MenuItem
import menu.R
import util.load
import util.toLocaleDigits
import util.toPersianDigits
import visibility.gone
import visibility.visible
import destination.MenuDestination.BnplDestination
import destination.MenuDestination.DiscountDestination
import destination.MenuDestination.FavoriteDestination
import destination.MenuDestination.InboxDestination
import destination.MenuDestination.LoyaltyDestination
import destination.MenuDestination.ProfileDestination
import destination.MenuDestination.ReferralDestination
import destination.MenuDestination.RideHistoryDestination
import destination.MenuDestination.SafetyDestination
import destination.MenuDestination.SettingsDestination
import destination.MenuDestination.SupportDestination
import destination.MenuDestination.WalletDestination
import menu.notifications2.MenuItemsAggregator
import navigation.RouteNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.domain.entity.MenuConfigDto
import taxi.tap30.passenger.extension.viewBound
import compat.getDrawableCompat
import clicks.setSafeOnClickListener

class GeneralMenuScreen : BaseFragment() {
    private val stateViewModel: NotificationViewModel by sharedViewModel()
    private val menuViewModel: MenuViewModel by sharedViewModel()
    private val navigator: RouteNavigator by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val viewBinding: MenuDrawerLayoutBinding by viewBound {
        MenuDrawerLayoutBinding.bind(it)
    }

    private val menuMerger = MenuItemsAggregator()
    override var drawerState: DrawerState = DrawerState.NotChanged
    override val applyTopMargin: Boolean = true
    override val layoutId = R.layout.menu_drawer_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // Each menu item click closes the drawer first and hands its action to closeMenu to run
        // once the drawer has closed.
        val menuAdapter = GeneralMenuFactory.createGeneralMenuAdapter(activity, navigator) {
            closeMenu(afterClose = it)
        }
        viewBinding.drawerMenuItemsRecycler.adapter = menuAdapter
        menuViewModel.apply {
            // buildMenu runs from both this subscription and the state observer below, and each
            // run reads the current state of both view models, so whichever changes last wins.
            subscribeOnView(this) {
                buildMenu(menuAdapter)
            }
        }
        observeState(menuAdapter)
        bindClickListeners()
    }

    private fun buildMenu(adapter: EasyBindingAdapter<MenuItem>) {
        val state = stateViewModel.currentState
        val items = mutableListOf<MenuItem>().apply {
            // The inbox entry appears only when the feature flag is on, so item positions shift
            // with the flag.
            if (FeatureFlags.isInboxEnabled.enabled)
                add(
                    MenuItem.Count(
                        title = R.string.messages,
                        iconDrawable = R.drawable.ic_menu_inbox,
                        onClick = InboxDestination,
                        count = stateViewModel.currentState.inboxCount
                    )
                )

            add(
                MenuItem.Credit(
                    title = R.string.menu_tapsi_wallet,
                    iconDrawable = R.drawable.ic_menu_credit_black,
                    onClick = WalletDestination(),
                    credit = state.credit
                        .data
                        ?.toLong()
                        ?.toLocaleDigits(true)
                )
            )
            // bnplSettingInfo destructures into the feature switch and the verification flag, and
            // the BNPL item is added only when the switch is on.
            val (isFeatureEnabled, isVerified) = (menuViewModel.currentState as MenuViewModel.State).bnplSettingInfo
            if (isFeatureEnabled) {
                add(
                    MenuItem.Bnpl(
                        title = R.string.menu_tapsi_bnpl,
                        iconDrawable = R.drawable.ic_menu_bnpl,
                        onClick = BnplDestination,
                        shouldBeSettled = state.shouldBeSettledBNPL.data,
                        isVerified = isVerified
                    )
                )
            }

            add(
                MenuItem.Loyalty(
                    title = R.string.menu_loyalty,
                    iconDrawable = R.drawable.ic_menu_tapsi_ship,
                    onClick = LoyaltyDestination,
                    loyalty = state.loyalty
                )
            )
            add(
                MenuItem.Plain(
                    title = R.string.menu_discount_code,
                    iconDrawable = R.drawable.ic_menu_coupon,
                    onClick = DiscountDestination
                )
            )
            add(
                MenuItem.Count(
                    title = R.string.menu_ride_history,
                    iconDrawable = R.drawable.ic_menu_recents,
                    onClick = RideHistoryDestination,
                    count = state.rideHistoryCount
                )
            )
            add(
                MenuItem.Plain(
                    title = R.string.menu_safety,
                    iconDrawable = R.drawable.ic_menu_safety,
                    onClick = SafetyDestination
                )
            )
            add(
                MenuItem.Plain(
                    title = R.string.menu_favorite,
                    iconDrawable = R.drawable.ic_menu_saved_pace,
                    onClick = FavoriteDestination
                )
            )
            add(
                MenuItem.Plain(
                    R.string.menu_settings,
                    iconDrawable = R.drawable.ic_menu_settings_black,
                    onClick = SettingsDestination
                )
            )
            add(
                MenuItem.Plain(
                    title = R.string.menu_referral,
                    iconDrawable = R.drawable.ic_menu_referral,
                    onClick = ReferralDestination
                )
            )

        }
        // Header fields are updated only when the profile has loaded, so earlier values stay until
        // then.
        state.profile.onLoad { profile ->
            viewBinding.drawerMenuPersonName.text = getString(
                R.string.userTitle,
                profile.firstName,
                profile.lastName
            )
            viewBinding.drawerMenuPersonPhone.text = profile.phoneNumber?.toPersianDigits()
            // A null or empty URL falls back to the placeholder avatar, so the non-null assertion
            // below holds.
            if (profile.profilePictureUrl.isNullOrEmpty()) {
                viewBinding.drawerMenuAvatar.setImageDrawable(
                    requireContext().getDrawableCompat(
                        R.drawable.ic_avatar
                    )
                )
            } else {
                viewBinding.drawerMenuAvatar.load(profile.profilePictureUrl!!, circle = true)
            }
        }
        state.faq.apply {
            updateSupportBadge(this)
            // The listener is replaced on every rebuild, so a click uses the FAQ count from the
            // latest state.
            viewBinding.drawerMenuSupportSection.setSafeOnClickListener {
                navigator.navigate(
                    requireActivity(),
                    // true when there is at least one FAQ entry
                    SupportDestination(this.toInt().takeIf { it != 0 } != null)
                )
            }
        }
        applyDiff(adapter, items)
    }

    private fun observeState(adapter: EasyBindingAdapter<MenuItem>) {
        stateViewModel.apply {
            observe(viewLifecycleOwner) {
                buildMenu(adapter)
            }
        }
    }

    /**
     * The profile section and the chevron both open the profile after the drawer has closed.
     */
    private fun bindClickListeners() {
        viewBinding.drawerMenuProfileSection.setSafeOnClickListener {
            closeMenu(afterClose = {
                navigator.navigate(
                    requireActivity(),
                    ProfileDestination
                )
            })
        }
        viewBinding.chevronStartIcon.setSafeOnClickListener {
            closeMenu(
                afterClose = {
                    navigator.navigate(
                        requireActivity(),
                        ProfileDestination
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
        // The old items are copied before the adapter list is cleared; without the copy the diff
        // would compare against an empty list.
        val oldList = adapter.items.toList()
        // The diff runs against the merged list, not newList, so positions match what the adapter
        // will hold.
        val merged = mergeMenuItems(newList, (menuViewModel.currentState as MenuViewModel.State).menuItems)
        val diff = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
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
        // The items are replaced before dispatching so the adapter's positions agree with the
        // diff's new list when the notifications arrive.
        adapter.items.clear()
        adapter.items.addAll(merged)
        diff.dispatchUpdatesTo(adapter)
    }

    private fun updateSupportBadge(count: Int) {
        // A zero or negative count hides the badge instead of showing a number.
        if (count > 0) {
            viewBinding.drawerMenuSupportBadgeLayout.root.visible()
            viewBinding.drawerMenuSupportBadgeLayout.countUpBadgeNumber
                ?.text = count.toString()
        } else
            viewBinding.drawerMenuSupportBadgeLayout.root.gone()
    }

    private fun mergeMenuItems(
        newList: List<MenuItem>,
        menuItems: List<MenuConfigDto.Item>
    ) = menuMerger.aggregate(menuItems, newList)
}
