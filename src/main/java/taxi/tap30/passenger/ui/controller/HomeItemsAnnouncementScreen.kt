/*
 * Lists home page announcement items in a RecyclerView under a toolbar whose navigation button
 * leaves the screen. When the homePage state loads, setupAdapter builds a new adapter over the
 * list, with a click handler that opens the item's URL and logs an event. Then handleDeepLink
 * consumes any pending deep link. This order matters because handleDeepLink reads the lateinit
 * adapter.
 */
package taxi.tap30.passenger.ui.controller

import app.ui.items.AnnouncementAdapter
import analytics.selectAnnouncementBannerEvent
import analytics2.log
import android.os.Bundle
import android.view.View
import app.passenger.ride.HomePageAnnouncementViewModel
import app.ui.binding3.AnnouncementBinding
import deeplink.DeepLinkViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent.inject
import app.credit2.openUrl
import statusbar.zero
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.util2.setUpAsLinear

class HomeItemsAnnouncementScreen : BaseFragment() {

    override val layoutId = R.layout.controller_home_item_announcement

    private val viewBinding by viewBound(AnnouncementBinding::bind)

    private val homeViewModel by viewModel<HomePageAnnouncementViewModel>()

    /**
     * Resolved from the global Koin container, not as a view model scoped to this fragment.
     */
    private val deepLinkViewModel: DeepLinkViewModel by inject(DeepLinkViewModel::class.java)

    /**
     * Set only by setupAdapter, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AnnouncementAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Makes the status bar translucent and black with light tint while this screen is shown.
        zero(activity)
            .translucent(true)
            .statusBarColor(android.R.color.black)
            .lightStatusBarTint()
            .dawn()

        viewBinding.fancytoolbarAnnouncement.setNavigationOnClickListener { pressBackOnActivity() }
        homeViewModel.observe(viewLifecycleOwner) { state ->
            state.homePage.onLoad { listItem ->
                view.setupAdapter(listItem)
                // Runs after every load, so a deep link that is still pending is retried against
                // the new adapter.
                handleDeepLink()
            }
        }
    }


    // extension function region

    private fun View.setupAdapter(list: List<HomePageItem>) {
        // The this@ qualifier is needed because inside this extension the receiver is a View.
        this@HomeItemsAnnouncementScreen.adapter = AnnouncementAdapter(list) {
            openUrl(requireContext(), it)
            log(selectAnnouncementBannerEvent)
        }
        viewBinding.rvAnnouncement.adapter = adapter
        viewBinding.rvAnnouncement.setUpAsLinear(adapter = adapter)
    }


    private fun handleDeepLink() {
        // A null result means no pending deep link, and nothing happens.
        val deepLink = deepLinkViewModel.currentDeepLink()
        deepLink?.let {
            when (deepLink) {
                is DeepLinkDefinition.Empty -> {
                    deepLinkViewModel.deepLinkHandled(deepLink)
                }
                is DeepLinkDefinition.Item -> {
                    // The deep link id goes to the adapter, and only then is the link marked
                    // handled.
                    adapter.onItemClickedWithDeepLink(deepLink.id)
                    deepLinkViewModel.deepLinkHandled(deepLink)
                }
                else -> Unit
            }

        }
    }


}
