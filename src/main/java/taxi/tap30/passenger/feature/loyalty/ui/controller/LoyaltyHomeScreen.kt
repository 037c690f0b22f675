/*
 * Fragment for the loyalty home page: it subscribes to the activity-shared LoyaltyViewModel,
 * switches between loading, content and failure views on each state, and binds the content
 * whenever data is loaded. Bound data fills the score, banner, season texts, four tier state views
 * and the featured item list, and wires clicks that navigate to the store, purchases, FAQ,
 * transactions and levels. The four tier views start hidden, are collapsed to the user's current
 * tier once data succeeds, and the expand button toggles them through the isCollapsed flag. A
 * one-time deep link code, read from the nav args, opens a subpage 200 ms after the first view
 * creation, and a six-step tooltip tutorial may run over the bound views.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import androidx.core.view.postDelayed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import analytics2.log
import clicks.setSafeOnClickListener
import loyalty.R
import loyalty.getBackgroundImage
import loyalty.getImage
import loyalty.getName
import loyalty.LoyaltyEvents.loyaltyShowPurchaseHistoryListEvent
import loyalty.LoyaltyEvents.loyaltyVisitStoreEvent
import loyalty.toBundle
import app.loyalty.nav.LoyaltyHomeArgs
import app.loyalty.nav.LoyaltyNavDirections
import navigation.TierStateModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state.Fail
import app.state.Loading
import app.state.Success
import app.loyalty.faq.LoyaltyItemClickListener
import app.loyalty.viewmodel.LoyaltyViewModel
import app.loyalty.faq.createLoyaltyHomeFeaturedItemAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipDirection
import taxi.tap30.core.ui.tooltip.TooltipView
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.TierType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyHomeBinding
import tutorial.TooltipBuilder
import tutorial.TooltipTutorialBuilder
import ui.snap.ContextDrawables.getDp
import ui.snap.ContextDrawables.getDrawableCompat
import app.util2.load
import app.util2.setVisible
import app.util2.toLocaleDigits
import app.credit2.openUrl

class LoyaltyHomeScreen : BaseFragment() {
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the host activity and its state and
     * tierUpgradeLiveData are shared with other fragments of that activity.
     */
    private val viewModel: LoyaltyViewModel by sharedViewModel()
    /**
     * A fragment field, not a view field, so it stays true across view recreation (for example on
     * returning from the deep-linked page) and the deep link is handled at most once per fragment
     * instance.
     */
    private var isDeepLinkHandled = false
    /**
     * Starts false for every new view; each expand-button click passes its negation to
     * toggleExpanded and then flips it, so false means the next click expands (and the flag
     * becomes true), true means the next click collapses (and it becomes false).
     */
    private var isCollapsed = true
    private val navArgs: LoyaltyHomeArgs by navArgs()

    private val viewBinding: ScreenLoyaltyHomeBinding by viewBound(
        ScreenLoyaltyHomeBinding::bind
    )

    override val layoutId: Int = R.layout.screen_loyalty_home

    /**
     * Lazy, so the nav argument is read once per fragment instance on first use inside the delayed
     * deep-link block.
     */
    private val deepLinkData: Int by lazy { navArgs.deepLink }
    private fun getDeepLinkCode() = deepLinkData

    override val applyTopMargin: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because the new view's tier views begin hidden or collapsed, so the next
        // expand-button click must expand.
        isCollapsed = false
        // Tier views stay hidden until a successful load collapses them to the current tier in
        // observeState.
        hideTierViews(view)
        observeState()
        if (!isDeepLinkHandled) {
            isDeepLinkHandled = true
            // Runs on the view's handler 200 ms after view creation; codes other than 1, 2, 4 and
            // 5 do nothing.
            view.postDelayed(200) {
                // Codes as LoyaltyDeepLink.getLoyaltyDeepLinkData gives them.
                when (getDeepLinkCode()) {
                    1 -> findNavController().navigate(LoyaltyNavDirections.openLoyaltyStore())
                    2 -> findNavController().navigate(LoyaltyNavDirections.openLoyaltyPurchaseList())
                    4 -> findNavController().navigate(LoyaltyNavDirections.openLoyaltyLevels())
                    5 -> findNavController().navigate(LoyaltyNavDirections.openLoyaltyTransaction(true))
                }
            }
        }

        viewBinding.loyaltyHomeBackImageView.setOnClickListener {
            pressBackOnActivity()
        }
    }

    /**
     * Reads viewModel.currentState rather than a passed state and does nothing unless it holds
     * Success with LoyaltyHomeSuccess data; e.g. with tiers at 0, 10, 30 and 60 rides and 35
     * finished rides, the current type is the one at 30, and only the view whose currentTier
     * matches it stays visible.
     */
    private fun collapseTierViews(view: View) {
        val loyaltyHome = (viewModel.currentState.loyalty as? Success<*>)?.data
        (loyaltyHome as? LoyaltyHomeSuccess)?.let {
            // Only the moon view's hasCurrentTier gates the visibility changes; when it is false
            // the four visibilities are left as they are, but the arrow and label below are still
            // reset.
            if (viewBinding.loyaltyMoonTierStateView.hasCurrentTier()) {
                val currentTierType = findCurrentTierType(it)
                viewBinding.loyaltyMoonTierStateView.visibility =
                    if (viewBinding.loyaltyMoonTierStateView.currentTier == currentTierType) View.VISIBLE else View.GONE
                viewBinding.LoyaltyEarthTierStateView.visibility =
                    if (viewBinding.LoyaltyEarthTierStateView.currentTier == currentTierType) View.VISIBLE else View.GONE
                viewBinding.loyaltyGalaxyTierStateView.visibility =
                    if (viewBinding.loyaltyGalaxyTierStateView.currentTier == currentTierType) View.VISIBLE else View.GONE
                viewBinding.loyaltySunTierStateView.visibility =
                    if (viewBinding.loyaltySunTierStateView.currentTier == currentTierType) View.VISIBLE else View.GONE
            }
            // Rotation 0 and the "more" label mark the collapsed look; expandTierViews sets 180
            // and the "less" label.
            viewBinding.loyaltyHomeExpandImageView.rotation = 0f
            viewBinding.loyaltyHomeExpandTextView.text = getString(R.string.loyalty_home_more)
        }
    }

    /**
     * Shows all four tier views regardless of which tier is current.
     */
    private fun expandTierViews(view: View) {
        viewBinding.loyaltyMoonTierStateView.visibility = View.VISIBLE
        viewBinding.LoyaltyEarthTierStateView.visibility = View.VISIBLE
        viewBinding.loyaltySunTierStateView.visibility = View.VISIBLE
        viewBinding.loyaltyGalaxyTierStateView.visibility = View.VISIBLE

        viewBinding.loyaltyHomeExpandImageView.rotation = 180f
        viewBinding.loyaltyHomeExpandTextView.text = getString(R.string.loyalty_home_less)
    }

    // Last tier in the list whose minimum ride count the user has reached.
    private fun findCurrentTierType(success: LoyaltyHomeSuccess) =
        success.tiers.last { it.minNumOfRides <= success.status.finishedRides }.type

    private fun toggleExpanded(view: View, expand: Boolean) {
        if (expand) expandTierViews(view) else collapseTierViews(view)
    }

    /**
     * Used on view creation and when data loads under a state that is not Success.
     */
    private fun hideTierViews(view: View) {
        viewBinding.loyaltyMoonTierStateView.visibility = View.GONE
        viewBinding.LoyaltyEarthTierStateView.visibility = View.GONE
        viewBinding.loyaltySunTierStateView.visibility = View.GONE
        viewBinding.loyaltyGalaxyTierStateView.visibility = View.GONE
    }

    /**
     * On every emitted state: opens the tier upgrade page when a season change and a tier upgrade
     * value both exist, sets the three status views, then binds data on load or shows the failure
     * message.
     */
    private fun observeState() {
        viewModel.subscribeOnView { state ->
            (state.loyalty.data as? LoyaltyHomeSuccess)?.status?.seasonChange?.let { seasonChange ->
                if (viewModel.tierUpgradeLiveData.value != null) {
                    // The unchecked cast below holds because this block only runs after the safe
                    // cast above yielded a LoyaltyHomeSuccess.
                    findNavController().navigate(
                        LoyaltyNavDirections.openLoyaltyTierUpgrade(
                            seasonChange,
                            (state.loyalty.data as LoyaltyHomeSuccess).status.activeTierType
                        )
                    )
                }
            }

            // These three checks make exactly one of loading, content and failure visible for
            // Loading, Success and Fail; any other state hides all three.
            viewBinding.loyaltyHomeLoading.visibility = if (state.loyalty is Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewBinding.loyaltyHomeContentContainer.visibility = if (state.loyalty is Success<*>) {
                View.VISIBLE
            } else {
                View.GONE
            }

            viewBinding.loyaltyHomeFailureMessage.visibility = if (state.loyalty is Fail<*>) {
                View.VISIBLE
            } else {
                View.GONE
            }
            state.loyalty.onLoad {
                // Skipped when the fragment currently has no view.
                view?.let { view ->
                    (state.loyalty.data as? LoyaltyHomeSuccess)
                        ?.let {
                            bindHomeContent(view, it)
                            // Data can be present here without the state being Success; in that
                            // case the tier views are hidden instead of collapsed.
                            if (state.loyalty is Success<*>) {
                                collapseTierViews(requireView())
                            } else {
                                hideTierViews(requireView())
                            }
                        }
                }
            }
            // Only the text is set here; visibility of the failure message is decided above.
            state.loyalty.onFailed { _, message ->
                viewBinding.loyaltyHomeFailureMessage.text = message
            }
        }
    }

    /**
     * Runs on each load, so listeners and adapter are replaced each time; the tutorial starts only
     * when the view model reports it should be shown.
     */
    private fun bindHomeContent(view: View, it: LoyaltyHomeSuccess) {
        if (viewModel.shouldShowTooltip()) {
            // Mutable because showTutorialStep removes each step from the front as it is shown;
            // steps carry their position and the total of six as locale digits.
            val tutorials = mutableListOf(
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_guide)
                    direction = TooltipDirection.BOTTOM
                    sequence = 1.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                }, viewBinding.loyaltyHomeGuideContainer),
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_currentstate)
                    direction = TooltipDirection.BOTTOM
                    sequence = 2.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                }, viewBinding.loyaltyCurrentStateLayout),
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_score)
                    direction = TooltipDirection.BOTTOM
                    sequence = 3.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                }, viewBinding.loyaltyHomeMyScoreContainer),
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_level)
                    direction = TooltipDirection.BOTTOM
                    sequence = 4.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                }, viewBinding.loyaltyLevelView),
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_store)
                    direction = TooltipDirection.TOP
                    sequence = 5.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                    margin = getDp(-16)
                }, viewBinding.loyaltyHomeStoreButton),
                Pair(TooltipTutorialBuilder().apply {
                    text = view.context.getString(R.string.loyalty_tutorial_purchase)
                    direction = TooltipDirection.TOP
                    sequence = 6.toLocaleDigits(false)
                    totalTutorial = 6.toLocaleDigits(false)
                    margin = getDp(-16)
                }, viewBinding.loyaltyHomePurchaseButton)
            )
            // Posting waits until layout has run, so the anchor views have positions when the
            // first tooltip is placed. The tooltip view is this view's: the page may have left it
            // (a tier upgrade) before the post runs.
            val tooltipView = viewBinding.loyaltyTooltipView
            view.post {
                showTutorialStep(
                    tutorials,
                    tooltipView
                )
            }
        }
        // Animates the layout changes made by the following bindings within the home container.
        TransitionManager.beginDelayedTransition(viewBinding.loyaltyHomeContainer)
        viewBinding.loyaltyHomeScoreTextView.text = it.status.point.toLocaleDigits(false)

        // When banner is null this block does not run and nothing here changes the banner
        // container; a click with no link does nothing.
        it.banner?.let { banner ->
            viewBinding.loyaltyBannerContainer.setVisible(true)
            viewBinding.loyaltyBannerImageView.load(banner.image)
            viewBinding.loyaltyBannerImageView.setOnClickListener {
                banner.link?.let { link ->
                    openUrl(
                        it.context,
                        link.url
                    )
                }
            }
        }

        // The header resource is a format string filled with the current season title.
        viewBinding.loyaltyHomeHeaderTextView.text =
            resources.getString(R.string.loyalty_home_header).format(it.status.currentSeason.title)
        viewBinding.loyaltyHomeToolbarImageView.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                it.status.activeTierType.getBackgroundImage()
            )
        )
        viewBinding.loyaltyHomeHeaderImageView.setImageDrawable(
            getDrawableCompat(
                requireContext(),
                it.status.activeTierType.getImage()
            )
        )
        viewBinding.loyaltyHomeExpandableTitleTextView.text =
            resources.getString(R.string.loyalty_home_next_season)
                .format(it.status.nextSeason.title)
        viewBinding.loyaltyHomeExpandableDescriptionTextView.text = it.status.nextSeason.text
        viewBinding.loyaltyHomeTierNameTextView.text =
            resources.getString(it.status.activeTierType.getName())
        // Toggle runs before the flag flips, so it receives the flag's old negation as its expand
        // argument.
        viewBinding.loyaltyHomeExpandButton.setOnClickListener {
            toggleExpanded(
                view,
                !isCollapsed
            )
            isCollapsed = !isCollapsed
        }

        // Each tier view gets the next tier's minimum rides as its target; e.g. with MOON at 10
        // rides the earth view gets nextTierRides 10. first throws if a tier type is absent from
        // the list.
        viewBinding.LoyaltyEarthTierStateView.show(
            TierStateModel(
                tier = it.tiers.first { it.type == TierType.EARTH },
                nextTierRides = it.tiers.first { it.type == TierType.MOON }
                    .minNumOfRides,
                finishedRides = it.status.finishedRides,
                currentTierType = findCurrentTierType(it),
                defaultTierType = TierType.MOON
            )
        )

        viewBinding.loyaltyMoonTierStateView.show(
            TierStateModel(
                tier = it.tiers.first { it.type == TierType.MOON },
                nextTierRides = it.tiers.first { it.type == TierType.SUN }
                    .minNumOfRides,
                finishedRides = it.status.finishedRides,
                currentTierType = findCurrentTierType(it),
                defaultTierType = TierType.SUN
            )
        )

        viewBinding.loyaltySunTierStateView.show(
            TierStateModel(
                tier = it.tiers.first { it.type == TierType.SUN },
                nextTierRides = it.tiers.first { it.type == TierType.GALAXY }
                    .minNumOfRides,
                finishedRides = it.status.finishedRides,
                currentTierType = findCurrentTierType(it),
                defaultTierType = TierType.GALAXY
            )
        )

        // For the last tier there is no next target, so nextTierRides is 0 and finishedRides is
        // the galaxy tier's own minimum rather than the user's ride count.
        viewBinding.loyaltyGalaxyTierStateView.show(
            TierStateModel(
                tier = it.tiers.first { it.type == TierType.GALAXY },
                nextTierRides = 0,
                finishedRides = it.tiers.first { it.type == TierType.GALAXY }
                    .minNumOfRides,
                currentTierType = findCurrentTierType(it),
                defaultTierType = TierType.GALAXY
            )
        )

        // With no featured items only the title text is hidden; the recycler view is left
        // untouched.
        if (it.featuredItems.isNullOrEmpty()) {
            viewBinding.loyaltyHomeFeaturedTextView.visibility = View.GONE
        } else {
            val adapter = createLoyaltyHomeFeaturedItemAdapter(
                it.status.point,
                object : LoyaltyItemClickListener {
                    override fun onItemClicked(loyaltyItemDetail: LoyaltyItemDetail) {
                        findNavController().navigate(
                            LoyaltyNavDirections.openLoyaltyPurchaseItem(
                                loyaltyItemDetail.toBundle(),
                                it.status.point
                            )
                        )
                    }
                }
            )
            viewBinding.loyaltyHomeFeaturedRecyclerView.layoutManager =
                LinearLayoutManager(view.context)
            viewBinding.loyaltyHomeFeaturedRecyclerView.adapter = adapter
            // The non-null assertion relies on the isNullOrEmpty check above.
            adapter.setItemsAndNotify(it.featuredItems!!)
        }
        // Logs the event before navigating; the store button below navigates first and logs after.
        viewBinding.loyaltyHomePurchaseTitle.setOnClickListener {
            log(loyaltyShowPurchaseHistoryListEvent)
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyPurchaseList())
        }

        viewBinding.loyaltyHomeStoreButton.setOnClickListener {
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyStore())
            log(loyaltyVisitStoreEvent)
        }
        viewBinding.loyaltyHomeGuideContainer.setOnClickListener {
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyFAQ())
        }
        viewBinding.loyaltyHomeMyScoreContainer.setOnClickListener {
            findNavController().navigate(LoyaltyNavDirections.openLoyaltyTransaction())
        }
        viewBinding.loyaltyCurrentStateLayout.setSafeOnClickListener {
            // Navigates by action id instead of a generated direction, reaching the same levels
            // destination as deep link code 4.
            findNavController().navigate(R.id.openLoyaltyLevels)
        }
    }

    /**
     * Shows the head of the list and removes it; that tooltip's click shows the next step, and a
     * click on the last step hides the tooltip and records it as seen. With six steps, five remain
     * after the first is shown and the sixth click ends the run. Called with an empty list, it
     * records the tutorial as seen at once.
     */
    private fun showTutorialStep(
        tutorials: MutableList<Pair<TooltipTutorialBuilder, View>>,
        tooltipView: TooltipView
    ) {
        val tutorial = tutorials.firstOrNull()
        if (tutorial != null) {
            tutorials.remove(tutorial)
            tooltipView.show(
                tutorial.second,
                TooltipBuilder {
                    onClicked = {
                        if (tutorials.isNotEmpty()) {
                            showTutorialStep(tutorials, tooltipView)
                        } else {
                            tooltipView.hide(false)
                            viewModel.seenLoyaltyTooltip()
                        }
                    }
                    // this.tutorial is the builder's property; the outer tutorial is the Pair
                    // whose first element builds it.
                    this.tutorial = tutorial.first.build()
                }
            )
        } else {
            viewModel.seenLoyaltyTooltip()
        }
    }
}
