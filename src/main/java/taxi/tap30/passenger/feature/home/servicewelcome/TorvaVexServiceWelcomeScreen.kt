/*
 * Shows a paged welcome walkthrough for a ride service, built entirely from navigation arguments:
 * a title, a color and a list of pages. onViewCreated paints the header, indicator and Next button
 * in the service color, fills a ViewPager2 through an item adapter and registers
 * PageChangeListener. The listener forwards scroll events to the page indicator and, on each
 * selection, updates the Previous button and the Next label. Both buttons move the pager through
 * goToPage, and the callback is removed again in onDestroyView.
 */
package taxi.tap30.passenger.feature.home.servicewelcome

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import clicks.setSafeOnClickListener
import localization.getLocale
import localization.isRtl
import recycler.AdapterLayoutSpec
import recycler.ItemListAdapter
import resources.ColorResources
import app.resources7.LayoutIds
import app.resources7.StringResources
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.TorvaVexWelcomeItem
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.TorvaVexServiceWelcomeItemBinding
import app.ui.binding2.ScreenTorvaVexWelcomeBinding
import app.util2.load
import app.util2.slideUpAndVisible
import app.util2.taggedHolder
import app.ui.input.gone
import app.ui.input.visible
import torvavex.welcome.TorvaVexServiceWelcomeScreenArgs

internal class TorvaVexServiceWelcomeScreen : BaseFragment() {
	override val layoutId = LayoutIds.screen_ride_preview_welcome

	private val args by navArgs<TorvaVexServiceWelcomeScreenArgs>()

	private val viewBinding by viewBound(ItemBindingFactory)

	private object ItemBindingFactory :
		(View) -> TorvaVexServiceWelcomeItemBinding {
		override fun invoke(view: View): TorvaVexServiceWelcomeItemBinding {
			return TorvaVexServiceWelcomeItemBinding.bind(view)
		}
	}

	private val screenBinding by viewBound(ScreenBindingFactory)

	private object ScreenBindingFactory :
		(View) -> ScreenTorvaVexWelcomeBinding {
		override fun invoke(view: View): ScreenTorvaVexWelcomeBinding {
			return ScreenTorvaVexWelcomeBinding.bind(view)
		}
	}

	/**
	 * Read live from the pager on every access, so click handlers always compare against the page
	 * shown at that moment.
	 */
	private val currentPage get() = screenBinding.torvaVexWelcomeViewPager.currentItem
	private val pageChangeListener = PageChangeListener()
	private fun navigateBack() {
		findNavController().popBackStack()
	}

	override val applyTopMargin: Boolean
		get() = false

	/**
	 * The listener reaches into screenBinding, so it is detached here to stop page events from
	 * arriving once the view is gone.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		screenBinding.torvaVexWelcomeViewPager.unregisterOnPageChangeCallback(
			pageChangeListener
		)
	}

	override fun onViewCreated(
		view: View, savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)
		screenBinding.let { binding ->
			binding.torvaVexWelcomeTitle.text = args.serviceTitle
			binding.torvaVexWelcomeTitle.setTextColor(args.serviceColor)
			binding.torvaVexWelcomeNext.setBackgroundColor(
				args.serviceColor
			)
			binding.torvaVexWelcomePrevious.setBackgroundColor(
				ContextCompat.getColor(
					requireContext(), ColorResources.white_mellow
				)
			)
			binding.torvaVexWelcomeIndicator.setSelectedColor(args.serviceColor)
			binding.torvaVexWelcomeIndicator.setCount(args.welcomePages.items.size)
			// Keeps up to seven pages on each side of the current one attached, so nearby pages
			// stay bound and their entry animations are not replayed as the user swipes.
			binding.torvaVexWelcomeViewPager.setOffscreenPageLimit(7)
			// ViewPager2 hosts its pages in an inner RecyclerView as its first child; the safe
			// cast turns off its overscroll glow and does nothing if that child is not a
			// RecyclerView.
			val innerRecycler = binding.torvaVexWelcomeViewPager.getChildAt(0)
			(innerRecycler as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
			// The pager runs right-to-left only when getLocale returns "fa"; for any other locale
			// it is left-to-right.
			ViewCompat.setLayoutDirection(
				binding.torvaVexWelcomeViewPager, if (getLocale() == "fa") ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR
			)

			// Mirrors the indicator horizontally so its dot order follows the pager's direction.
			if (isRtl()) binding.torvaVexWelcomeIndicator.scaleX = -1f
			binding.torvaVexWelcomeViewPager.registerOnPageChangeCallback(
				pageChangeListener
			)
			binding.torvaVexWelcomeNext.setSafeOnClickListener {
				// With three pages, index 2 is the last, so Next pops the back stack there; on
				// index 0 or 1 it moves one page forward.
				if (currentPage == args.welcomePages.items.size - 1) {
					navigateBack()

				} else {
					goToPage(currentPage + 1)
				}
			}
			binding.torvaVexWelcomePrevious.setSafeOnClickListener {
				if (currentPage > 0) goToPage(currentPage - 1)
			}
			binding.torvaVexWelcomeViewPager.adapter = ItemListAdapter<TorvaVexWelcomeItem>().also { adapter ->
				adapter.addLayout(
					AdapterLayoutSpec(
						TorvaVexWelcomeItem::class, LayoutIds.item_ride_preview_service_welcome_item
					) { item ->
						val viewBinding = taggedHolder { TorvaVexServiceWelcomeItemBinding.bind(this) }
						with(viewBinding) {
							// MULTIPLY tints the loading spinner with the service color.
							torvaVexWelcomeLoading.indeterminateDrawable.setColorFilter(
								PorterDuffColorFilter(args.serviceColor, PorterDuff.Mode.MULTIPLY)
							)
							// The title starts after 500 ms and the description after 700 ms, so
							// the two slide in one after the other.
							torvaVexWelcomeItemTitle.slideUpAndVisible(600L, true, 500L)
							torvaVexWelcomeItemDescription.slideUpAndVisible(
								600L,
								true,
								700L
							)
							torvaVexWelcomeItemTitle.text = item.title
							torvaVexWelcomeItemDescription.text = item.description
							torvaVexServiceItemImage.load(item.imageUrl)
						}
					}
				)
				// Rebuilds each page as a TorvaVexWelcomeItem, carrying over only its title,
				// description and image URL.
				val list = args.welcomePages.items.map {
					TorvaVexWelcomeItem(
						it.title, it.description, it.imageUrl
					)
				}
				adapter.setItemsAndNotify(
					list
				)
				binding.torvaVexWelcomeViewPager.requestLayout()
			}
		}
	}

	private fun goToPage(position: Int) {
		screenBinding.torvaVexWelcomeViewPager.setCurrentItem(position)
	}

	private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
		override fun onPageScrollStateChanged(state: Int) {
			super.onPageScrollStateChanged(state)
			screenBinding.torvaVexWelcomeIndicator.onPageScrollStateChanged(state)
		}

		override fun onPageScrolled(
			position: Int, positionOffset: Float, positionOffsetPixels: Int
		) {
			super.onPageScrolled(
				position, positionOffset, positionOffsetPixels
			)
			screenBinding.torvaVexWelcomeIndicator.onPageScrolled(
				position, positionOffset, positionOffsetPixels
			)
		}

		override fun onPageSelected(position: Int) {
			super.onPageSelected(position)
			onPageChanged()
			screenBinding.torvaVexWelcomeIndicator.setSelected(position)
			// The button is disabled on the first page. It is hidden at index 0 and shown at index
			// 1, and any higher index leaves its visibility unchanged.
			screenBinding.torvaVexWelcomePrevious.isEnabled = position != 0

			when (position) {
				0 -> {
					screenBinding.torvaVexWelcomePrevious.gone()
				}
				1 -> {
					screenBinding.torvaVexWelcomePrevious.visible()
				}
				else -> {
				}
			}
			// The done label appears only on the last index; every other page shows the next
			// label.
			screenBinding.torvaVexWelcomeNext.text = if (position != args.welcomePages.items.size - 1) getString(
				StringResources.welcome_next_button_title
			)
			else getString(
				StringResources.welcome_done_button_title
			)
		}
	}

	private fun onPageChanged() {

	}

	override fun onBackPressed(): Boolean {
		return true
	}
}
