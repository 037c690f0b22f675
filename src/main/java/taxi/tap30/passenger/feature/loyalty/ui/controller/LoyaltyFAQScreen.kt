/*
 * Shows the loyalty FAQ as an expandable list and drives it from the FAQ LiveData of a view model
 * shared with the activity. Once the view exists, the view references are bound and the state is
 * observed, and each Resource state is rendered by showing or hiding the progress bar, the list,
 * the guide text and the retry view. A successful result is turned into question and answer rows
 * for the adapter. A tap on the retry view asks the view model to reload, and the new state comes
 * back through the same observer.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text2.ExpandableAdapter
import app.loyalty.faq.ChildFAQItem
import app.loyalty.faq.FaqItem as FaqListItem
import app.loyalty.faq.ParentFAQItem
import app.loyalty.faq.loyaltyAdapter
import loyalty.LayoutRes
import navigation.FaqItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ScreenLoyaltyFaqBinding
import app.util2.setVisible
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyFAQScreen: BaseFragment() {

    override val layoutId = LayoutRes.screen_loyalty_faq

    /////////////////////////////////////////////////////////////////////////////
    /////////////////// DI
    /////////////////////////////////////////////////////////////////////////////
    private val loyaltyViewModel by sharedViewModel<LoyaltyViewModel>()
    /**
     * The FAQ state and the reload call both come from this activity-scoped instance, so other
     * screens using it see the same FAQ data.
     */
    private val faqViewModel by sharedViewModel<LoyaltyHomeViewModel>()


    /**
     * These lateinit views are only assigned in bindViews, and reading them earlier throws.
     */
    private lateinit var loyaltyFAQRecycleView: RecyclerView
    override val applyTopMargin = false
    private lateinit var retryButton: View
    private val viewBinding by viewBound(ScreenLoyaltyFaqBinding::bind)
    private lateinit var loyaltyFaqProgressBar: ProgressBar
    private lateinit var adapter: ExpandableAdapter<FaqListItem>
    private lateinit var topGuideTextView: TextView

    /////////////////////////////////////////////////////////////////////////////
    ////////////// LIFECYCLE
    /////////////////////////////////////////////////////////////////////////////
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observing, because renderState reads the lateinit views.
        bindViews(view)
        observeFaqState()
    }

    /////////////////////////////////////////////////////////////////////////////
    ////////////// BIND VIEWS
    /////////////////////////////////////////////////////////////////////////////
    private fun bindViews(view: View) {
        retryButton = viewBinding.retryView.root
        loyaltyFAQRecycleView = viewBinding.loyaltyFAQRecycleView
        loyaltyFaqProgressBar = viewBinding.loyaltyFaqProgressbar
        topGuideTextView = viewBinding.topGuideTextView

        // The shared loyaltyAdapter object is used as it is, and its rows are later replaced by
        // setFaqItems.
        adapter = loyaltyAdapter
        loyaltyFAQRecycleView.layoutManager = LinearLayoutManager(context)
        loyaltyFAQRecycleView.adapter = adapter
        viewBinding.loyaltyViewBackImageView.setOnClickListener {
            findNavController().popBackStack()
        }
        viewBinding.retryView.root.setOnClickListener {
            // The result is not handled here; the following states arrive in renderState through
            // faqLiveData.
            faqViewModel.reloadFAQ()
        }
    }


    /**
     * Each FaqItem becomes two rows in a row, its question first and then its answer with
     * moreInfo, so three items give six rows with the questions at 0, 2 and 4. An empty list
     * clears the adapter.
     */
    fun setFaqItems(items: List<FaqItem>) {
        val data = arrayListOf<FaqListItem>()
        items.forEach {
            data.add(
                ParentFAQItem(it.question)
            )
            data.add(
                ChildFAQItem(it.answer, it.moreInfo)
            )
        }
        adapter.setItemsAndNotify(data, emptyList())
    }

    private fun observeFaqState() {
        // Binding to viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself lives on.
        faqViewModel.faqLiveData.observe(viewLifecycleOwner, ::renderState)
    }

    // Switches between the progress bar, the FAQ list and the retry view
    private fun renderState(state: Resource<Any>) {
        when (state) {
            Loading -> {
                loyaltyFaqProgressBar.setVisible(true)
                loyaltyFAQRecycleView.setVisible(false)
                retryButton.setVisible(false)
                topGuideTextView.setVisible(false)
            }
            is Success -> {
                // The progress bar fades over 300 ms and is only hidden when the fade ends, so it
                // overlaps the list, which is shown at once.
                val fadeOutAnimation = AlphaAnimation(1f, 0f)
                fadeOutAnimation.duration = 300
                fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.setVisible(false)
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }

                })
                loyaltyFaqProgressBar.startAnimation(fadeOutAnimation)
                loyaltyFAQRecycleView.setVisible(true)
                topGuideTextView.setVisible(true)
                // The success payload is read as the list of FaqItem.
                setFaqItems(state.data as List<FaqItem>)
            }
            is Fail -> {
                // The retry view becomes visible at once and then fades in over 500 ms.
                retryButton.visibility = View.VISIBLE
                val fadeInAnimation = AlphaAnimation(0f, 1f).also {
                    it.duration = 500
                }
                fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.setVisible(false)
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }

                })
                retryButton.startAnimation(fadeInAnimation)
                // The progress bar fades out over 300 ms, like on success, and is hidden when the
                // fade ends.
                val fadeOutAnimation = AlphaAnimation(1f, 0f)
                fadeOutAnimation.duration = 300
                fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    override fun onAnimationEnd(animation: Animation) {
                        loyaltyFaqProgressBar.setVisible(false)
                    }

                    override fun onAnimationStart(animation: Animation) {
                    }

                })
                loyaltyFaqProgressBar.startAnimation(fadeOutAnimation)

            }
            // An idle state leaves every view as it was.
            IdleState -> {

            }
        }
    }

    companion object

}
