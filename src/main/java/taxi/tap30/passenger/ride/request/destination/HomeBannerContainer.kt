/*
 * Manages two banners on the destination selection screen that replace each other: a loyalty
 * banner with a star count and an announcement card in image or text style. On each start of the
 * observed lifecycle, `created` re-shows an announcement that was already shown. Otherwise it
 * shows the loyalty state and schedules a delayed announcement check, subscribing to the loyalty
 * view model once per view lifecycle owner. Showing either banner slides the other one out of
 * view. Clicks on both banners go through a route navigator to a menu destination.
 */
package taxi.tap30.passenger.ride.request.destination

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import ui.snap.getDrawableCompat
import navigation.MenuDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util2.load
import app.util2.slideDownAndGone
import app.util2.slideUpAndVisible
import app.util2.toLocaleDigits
import app.ui.input.gone
import app.ui.input.visible
import clicks.setSafeOnClickListener
import analytics2.log
import analytics.selectAnnouncementBannerEvent
import navigation.RouteNavigator
import announcement.AnnouncementViewModel
import app.di4.NotificationViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.java.KoinJavaComponent.inject
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.AnnouncementBannerCardBinding
import app.ui.binding2.DestinationLoyaltyBannerBinding
import app.ui.binding2.ScreenDestinationSelectionBinding
import resources.R
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class HomeBannerContainer(private val fragment : Fragment) : LifecycleObserver {

    /**
     * Both view models come from `fragment.getSharedViewModel()` on first access; the `NONE` lazy
     * mode uses no locking, so first access is expected on one thread.
     */
    private val homeViewModel: AnnouncementViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getSharedViewModel()
    }

    private val loyaltyViewModel: NotificationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getSharedViewModel()
    }

    private val destinationNavigator: RouteNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        fragment.get()
    }

    private val viewBinding: ScreenDestinationSelectionBinding by viewBound(fragment, ScreenDestinationSelectionBinding::bind)

    private val announcementBannerBinding: AnnouncementBannerCardBinding by viewBound(fragment, AnnouncementBannerCardBinding::bind)

    private val loyaltyBannerBinding: DestinationLoyaltyBannerBinding by viewBound(fragment, DestinationLoyaltyBannerBinding::bind)

    /**
     * Set only after a delayed check finds a non-null announcement; from then on, every start
     * re-shows that announcement and skips the loyalty banner.
     */
    private var bannerShown: Boolean = false

    /**
     * Records which view lifecycle owner already has the loyalty observer, so restarting the same
     * view does not add a second observer; a recreated view has a new owner and gets a fresh one.
     */
    private var loyaltyObservedOwner: LifecycleOwner? = null

    // Shows the home page announcement after a short delay once the view is started.
    fun checkHomePage() {
        // `launchWhenStarted` suspends while the view is below STARTED, and the coroutine ends
        // with the view lifecycle. Each call launches a new check, so every loyalty emission
        // schedules another delayed announcement.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(4000)
            // The state is read after the 4000 ms wait, not at launch; a null result hides the
            // announcement card.
            val lastAnnouncementAction = homeViewModel.currentState.homePage.data
            withContext(Dispatchers.Main) {
                showAnnouncement(lastAnnouncementAction)
                if (lastAnnouncementAction != null)
                    bannerShown = true
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        // A shown announcement takes priority over loyalty for the rest of this object's life.
        if (bannerShown) {
            showAnnouncement((homeViewModel.currentState).homePage.data)
            return
        }
        // Same view as last start: the observer is already attached, so only the current state is
        // replayed.
        if (loyaltyObservedOwner === fragment.viewLifecycleOwner) {
            showLoyalty(loyaltyViewModel.currentState.loyalty)
            checkHomePage()
            return
        }
        loyaltyObservedOwner = fragment.viewLifecycleOwner
        loyaltyViewModel.observe(fragment.viewLifecycleOwner) {
            showLoyalty(it.loyalty)
            checkHomePage()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
    }

    /**
     * Non-clickable announcements do nothing. Otherwise the event is logged, then the announcement
     * id is opened in the detail screen. This navigator is resolved from Koin at call time, apart
     * from `destinationNavigator`.
     */
    fun onAnnouncementClicked(announcement: HomePageItem) {
        if (!announcement.tag.clickable)
            return
        log(selectAnnouncementBannerEvent)
        val routeNavigator: RouteNavigator by inject(RouteNavigator::class.java)
        routeNavigator.navigate(
            fragment.requireActivity(),
            MenuDestination.AnnouncementDetail(announcement.id)
        )
    }

    /**
     * Null hides the card. "IMAGE" with an image URL shows the card at once and finishes the
     * layout after the image loads; "TEXT" styles and reveals it immediately. A non-null item of
     * any other type leaves the views unchanged.
     */
    fun showAnnouncement(announcement: HomePageItem?) {
        if (announcement == null) {
            viewBinding.announcementBannerRootCardView.root.gone()
            return
        }
        val isTextAnnouncement = announcement.tag.type == "TEXT"
        val isImageAnnouncement = announcement.tag.type == "IMAGE"
        if (isImageAnnouncement) {
            announcement.tag.image?.let {
                announcementBannerBinding.announcementBannerFullImage.visible()
                announcementBannerBinding.announcementBannerFullImage.visibility = if (isTextAnnouncement) View.GONE else View.VISIBLE
                viewBinding.announcementBannerRootCardView.root.visible()
                // Loading is asynchronous, so `onSuccess` checks `fragment.isAdded` before
                // touching views; only then is the click bound, the text group hidden, the card
                // slid up and the loyalty banner slid down.
                announcementBannerBinding.announcementBannerFullImage.load(
                    url = it,
                    onSuccess = {
                        if (fragment.isAdded) {
                            bindMoreInfoClick(announcement)
                            announcementBannerBinding.announcementBannerTextGroup.apply {
                                visibility = if (isTextAnnouncement) View.VISIBLE else View.GONE
                            }
                            viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()
                            viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
                        }
                    }
                )
            }
        }
        if (announcement.tag.type == "TEXT") {
            bindMoreInfoClick(announcement)
            announcementBannerBinding.announcementBannerTextGroup.apply {
                visibility = if (isTextAnnouncement) View.VISIBLE else View.GONE
            }
            announcementBannerBinding.announcementBannerFullImage.visibility = if (isTextAnnouncement) View.GONE else View.VISIBLE
            viewBinding.destinationLoyaltyBanner.root.slideDownAndGone()
            viewBinding.announcementBannerRootCardView.root.slideUpAndVisible()
            // `Color.parseColor` throws on an unparseable string; a missing theme or color keeps
            // the colors already on the views.
            val backgroundCardColor = announcement.tag.theme?.backgroundColor?.let(Color::parseColor)
            val iconColor = announcement.tag.theme?.tintColor?.let(Color::parseColor)
            iconColor?.let { announcementBannerBinding.announcementBannerMoreInfoImage.setColorFilter(it) }
            // Without an `iconUrl`, the bundled subscription drawable is used instead.
            var iconLoaded = false
            announcement.tag.iconUrl?.let {
                announcementBannerBinding.announcementBannerIconImage.load(url = it)
                iconLoaded = true
            }
            if (!iconLoaded) {
                announcementBannerBinding.announcementBannerIconImage.setImageDrawable(fragment.requireActivity().getDrawableCompat(R.drawable.ic_subscription_white))
            }
            iconColor?.let { announcementBannerBinding.announcementBannerIconImage.setColorFilter(it) }
            announcementBannerBinding.announcementBannerTitleText.text = announcement.tag.title
            iconColor?.let { announcementBannerBinding.announcementBannerTitleText.setTextColor(it) }
            backgroundCardColor?.also {
                viewBinding.announcementBannerRootCardView.root.setCardBackgroundColor(it)
            }
            backgroundCardColor?.also {
                // The icon background uses the card's RGB with a fixed alpha of (0.08 *
                // 255).toInt() = 20. For example, a card color of #FF336699 gives #14336699.
                val adjustPortion = 0.08f
                announcementBannerBinding.announcementBannerIconBackgroundView.setBackgroundColor(
                    Color.argb((adjustPortion * 255).toInt(), Color.red(it), Color.green(it), Color.blue(it))
                )
            }
        }
    }

    /**
     * A count of zero or less hides the loyalty banner and leaves the announcement card alone. A
     * positive count shows the loyalty banner, hides the card, writes the count in locale digits
     * and opens the loyalty home on click.
     */
    fun showLoyalty(starCount: Int) {
        if (starCount <= 0) {
            viewBinding.destinationLoyaltyBanner.root.gone()
            return
        }

        loyaltyBannerBinding.loyaltyBannerMoreInfoImage.slideUpAndVisible()
        viewBinding.destinationLoyaltyBanner.root.slideUpAndVisible()
        viewBinding.announcementBannerRootCardView.root.slideDownAndGone()
        loyaltyBannerBinding.loyaltyBannerStarCountText.text = starCount.toLocaleDigits(false)
        viewBinding.destinationLoyaltyBanner.root.setSafeOnClickListener {
            destinationNavigator.navigate(
                fragment.requireActivity(),
                MenuDestination.LoyaltyHome
            )
        }
    }

    /**
     * For clickable items, the more-info arrow is shown and a click on the whole card goes to
     * `onAnnouncementClicked`; otherwise only the arrow is hidden.
     */
    fun bindMoreInfoClick(announcement: HomePageItem) {
        if (announcement.tag.clickable) {
            announcementBannerBinding.announcementBannerMoreInfoImage.visible()
            viewBinding.announcementBannerRootCardView.root.setSafeOnClickListener {
                onAnnouncementClicked(announcement)
            }
        } else {
            announcementBannerBinding.announcementBannerMoreInfoImage.gone()
        }
    }

}
