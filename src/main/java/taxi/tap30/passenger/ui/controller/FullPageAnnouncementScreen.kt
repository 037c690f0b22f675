/*
 * Shows a full-page announcement once the view model's state has loaded it, filling a banner
 * image, title, scrollable body and an optional link button. onViewCreated only subscribes to
 * state, and every loaded emission runs bindAnnouncement on the fragment's root view. The link
 * button hides itself unless a link with a non-blank title exists. Both buttons leave the screen
 * through the activity's back action and log an analytics event.
 */
package taxi.tap30.passenger.ui.controller

import analytics.fullPageAnnouncementGotItButtonClickedEvent
import analytics.fullPageAnnouncementShowMoreButtonClickedEvent
import analytics2.log
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.passenger.ride.FullPageAnnouncementViewModel
import app.ui.binding3.FullPageAnnouncementBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.credit2.openUrl
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.FullPageAnnouncement
import taxi.tapsi.passengers.R
import app.util2.loadImage
import app.ui.input.invisible
import app.ui.input.visible

class FullPageAnnouncementScreen : BaseFragment() {

    override val layoutId = R.layout.screen_fullpage_announcement

    private val viewModel by viewModel<FullPageAnnouncementViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToState()
    }

    // extension function region
    private fun View.bindAnnouncement(fullPageAnnouncement: FullPageAnnouncement) {
        // The binding is taken from requireView(), the fragment's root, and not from the receiver
        // View.
        val currentView = FullPageAnnouncementBinding.bind(requireView())
        currentView.ivBanner.loadImage(
            fullPageAnnouncement.image,
            R.drawable.ui_smart_button_loading_bg
        )
        currentView.tvTitle.text = fullPageAnnouncement.title
        currentView.tvBody.text = fullPageAnnouncement.body

        // Without a movement method a long body would be cut off at the TextView's height instead
        // of scrolling inside it.
        currentView.tvBody.movementMethod = ScrollingMovementMethod()

        val link = fullPageAnnouncement.link
        // A null link or a title such as "  " counts as no link, so the button goes to the else
        // branch.
        if (link != null && link.title.text.isBlank().not()) {
            currentView.btnMoreInfo.visible()
            currentView.btnMoreInfo.text = link.title.text
            currentView.btnMoreInfo.contentDescription = link.title.text
            currentView.btnMoreInfo.setOnClickListener {
                // The announcement is reset in the view model before the browser opens and the
                // screen closes.
                viewModel.resetFullPageAnnouncement()
                openUrl(requireContext(), link.url)
                pressBackOnActivity()
                log(fullPageAnnouncementShowMoreButtonClickedEvent)
            }
        } else {
            currentView.btnMoreInfo.invisible()
        }

        currentView.btnGotIt.setOnClickListener {
            pressBackOnActivity()
            log(fullPageAnnouncementGotItButtonClickedEvent)
        }
    }

    private fun subscribeToState() {
        subscribe(viewModel) {

            // onLoad runs only for loaded state, so other states leave the view as it was.
            it.fullPage.onLoad {
                requireView().bindAnnouncement(it)
            }
        }
    }
}
