/*
 * Shows the details of one adventure, taken from the navigation arguments and handed to a view
 * model whose observed state drives bindAdventure. Each state rebuilds both the quest list and the
 * status bar area, and picks the status layout from the adventure's status and its sequential
 * flag. In the done state, a reward button opens the reward screen, with a one-second guard
 * against repeated taps.
 */
package taxi.tap30.passenger.feature.promotion.adventure.detail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding3.AdventureDetailStatusbarBinding
import app.ui.binding3.AdventureStatusBinding
import app.ui.binding3.AdventureStatusExpiredBinding
import app.ui.binding3.AdventureStatusInProgressBinding
import app.ui.binding3.ControllerAdventureDetailBinding
import app.util2.inflate
import app.util2.taggedHolder
import adventure.ui.AdventureDetailAdapter
import adventure.ui.AdventureDetailScreenArgs
import adventure.ui.AdventureDetailsItem
import adventure.ui.AdventureNavActions
import adventure.ui.QuestListItem
import recycler.ItemDelegate
import recycler.RecyclerItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.domain.entity.AdventureStatus
import taxi.tap30.passenger.domain.entity.getActiveReward
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class AdventureDetailScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_adventure_detail

    override val applyTopMargin: Boolean = true

    /**
     * The view model is built with the adventure as its parameter, so reading it here also
     * triggers the lazy read of the navigation args.
     */
    private val detailViewModel by viewModel<AdventureDetailsItem> { parametersOf(adventure) }

    private val args by navArgs<AdventureDetailScreenArgs>()

    /**
     * Lazy so the navigation args are read on first use, not while the fragment is being
     * constructed.
     */
    private val adventure by lazy {
        args.adventure
    }

    private val viewBinding by viewBound { ControllerAdventureDetailBinding.bind(it) }

    /**
     * Assigned in onViewCreated; bindAdventure calls update on it, so it must be set before any
     * state is bound.
     */
    private lateinit var adventureRecyclerViewAdapter: ItemDelegate<QuestListItem>

    /**
     * Milliseconds since the epoch of the last reward tap; starting at 0 means the first tap
     * always passes the one-second check.
     */
    var lastClickTime: Long = 0

    private fun onBackClick(v: View) {
        findNavController().popBackStack()
    }

    private fun onRewardClick(v: View?) {
        // To prevent multiple clicks
        if ((System.currentTimeMillis() - lastClickTime) > 1000)
            findNavController().navigate(AdventureNavActions.actionOpenRewardScreen())
        // Updated on every tap, including ignored ones, so rapid tapping keeps extending the
        // window: with taps at 0 ms, 800 ms and 1600 ms after a navigation, the last two are
        // ignored because each gap is only 800 ms.
        lastClickTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emitted state rebinds the whole screen with that state's adventure.
        detailViewModel.observe(viewLifecycleOwner) { state ->
            bindAdventure(state.adventure)
        }

        viewBinding.questListRecyclerview.layoutManager = LinearLayoutManager(view.context)
        adventureRecyclerViewAdapter =
            AdventureDetailAdapter(viewBinding.questListRecyclerview.recycledViewPool)
        viewBinding.questListRecyclerview.adapter = adventureRecyclerViewAdapter

        viewBinding.controllerToolbar.setNavigationOnClickListener(::onBackClick)
    }

    private fun bindAdventure(adventure: Adventure) {
        // The second argument of RecyclerItem is the adapter's view type
        if (!adventure.isSequential) {
            // Non-sequential adventures get one view-type-1 row per quest, in the order of the
            // quests list.
            val content = adventure.quests.map {
                RecyclerItem(QuestListItem.QuestItem(it), 1)
            }
            adventureRecyclerViewAdapter.update(content)
        } else {
            // Sequential adventures get a single view-type-2 row holding the whole adventure
            // rather than its individual quests.
            val content = listOf(
                RecyclerItem(
                    QuestListItem.DynamicQuestItem(adventure),
                    2
                )
            )
            adventureRecyclerViewAdapter.update(content)
        }

        val binding = viewBinding
        // Views from the previous binding are cleared first; without this, each new state would
        // stack another status bar under the old one.
        binding.adventureStatusView.removeAllViews()
        // Only the in-progress branch uses this; it stays null when a sequential adventure has no
        // active reward, so nothing is shown then.
        var detailsView: View? = null
        // Statuses other than in progress, expired and done leave the status area empty after the
        // clear above.
        when (adventure.status) {
            AdventureStatus.IN_PROGRESS -> {
                if (adventure.isSequential) {
                    val activeReward = adventure.getActiveReward()
                    activeReward?.let {
                        val statusView = binding.adventureStatusView.inflate(R.layout.adventure_detail_statusbar_sequential_inprogress)
                        detailsView = statusView
                        statusView.taggedHolder {
                            AdventureDetailStatusbarBinding.bind(statusView)
                        }.apply {
                            adventureStatusRewardText.text = it.title
                            adventureCompleteDescription.text = adventure.completionDescription
                        }
                    }
                } else {
                    // The non-sequential in-progress bar is always shown; its reward text is
                    // filled only if an active reward exists.
                    val statusView = binding.adventureStatusView.inflate(R.layout.adventure_detail_statusbar_non_sequential_inprogress)
                    detailsView = statusView
                    statusView.taggedHolder {
                        AdventureStatusInProgressBinding.bind(statusView)
                    }.apply {
                        adventure.getActiveReward()?.let {
                            adventureStatusRewardText.text = it.title
                        }
                    }
                }
                // Added only when a view was inflated in one of the branches above.
                detailsView?.let { binding.adventureStatusView.addView(it) }
            }
            AdventureStatus.EXPIRED -> {
                val statusView = binding.adventureStatusView.inflate(R.layout.adventure_detail_statusbar_expired)
                statusView.taggedHolder {
                    AdventureStatusExpiredBinding.bind(statusView)
                }.apply {
                    // Sequential expired adventures hide the reward text and its separator;
                    // non-sequential ones show the active reward title inserted into the
                    // reward_prefix string.
                    if (adventure.isSequential) {
                        adventureStatusRewardText.visibility = View.GONE
                        adventureStatusSeparator.visibility = View.GONE
                    } else {
                        adventure.getActiveReward()?.let {
                            adventureStatusRewardText.text = String.format(
                                statusView.resources.getString(R.string.reward_prefix),
                                it.title
                            )
                        }
                    }
                    // The expired message is set in both cases, after the reward handling.
                    adventureStatusText.text = statusView.context.getString(R.string.adventure_reward_expired)
                }
                binding.adventureStatusView.addView(statusView)
            }
            AdventureStatus.DONE -> {
                val statusView = binding.adventureStatusView.inflate(R.layout.adventure_detail_statusbar_done)
                statusView.taggedHolder {
                    AdventureStatusBinding.bind(statusView)
                }.apply {
                    adventureStatusText.text = statusView.context.getString(R.string.adventure_reward_added)
                    // Tapping the reward button goes through onRewardClick's one-second guard
                    // before opening the reward screen.
                    adventureStatusRewardButton.setOnClickListener(::onRewardClick)
                    adventure.getActiveReward()?.let {
                        adventureStatusRewardText.text = it.title
                    }
                }
                binding.adventureStatusView.addView(statusView)
            }
            else -> {}
        }

        // The toolbar title is set for every status, including the ones that show no status bar.
        binding.controllerToolbar.title = adventure.title
    }
}
