/*
 * Shows an optional update prompt filled from navigation arguments: a message, the changes of the
 * first changelog entry, and action buttons. Back, both remind-later views and cancel all go to
 * the home page through the injected navigator. Download logs an update event, then opens the
 * update URL, falling back to a fixed store page when no app can handle it.
 */
package taxi.tap30.passenger.feature.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import analytics2.log
import app.passenger.ride.Navigator2
import app.startup2.LayoutResources
import app.startup2.OptionalUpdateArgs
import app.startup2.UpdateEvents
import app.update.UpdateViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.splash.databinding.OptionalUpdateScreenBinding

class OptionalUpdateScreen : BaseFragment() {

    private val args: OptionalUpdateArgs by navArgs()

    override val layoutId: Int
        get() = LayoutResources.optional_update_screen

    /**
     * Returning true marks back as handled, so the screen goes home instead of popping the back
     * stack.
     */
    override fun onBackPressed(): Boolean {
        navigateToHome()
        return true
    }

    /**
     * The view model is created lazily with the optional update from the arguments, so the
     * arguments must be available on first access.
     */
    private val updateViewModel: UpdateViewModel by viewModel {
        parametersOf(
            args.optionalUpdate
        )
    }

    private val viewBinding by viewBound(OptionalUpdateScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateViewModel.seenOptionalUpdate()

        viewBinding.optionalUpdateDescriptionTextView.text = args.optionalUpdate.message

        var changes = ""

        // Only the first changelog entry is shown, and first() throws on an empty list. Each
        // change gets a trailing newline, e.g. ["a", "b"] gives "a\nb\n".
        args.optionalUpdate.changelogItem.first().changes.forEach {
            changes += "$it\n"
        }

        viewBinding.optionalUpdateChanglogTextView.text = changes

        viewBinding.optionalUpdateRemindMeLaterButton.setOnClickListener {
            navigateToHome()
        }

        viewBinding.optionalUpdateRemindMeLaterImageView.setOnClickListener {
            navigateToHome()
        }

        viewBinding.optionalUpdateCancelImageView.setOnClickListener {
            navigateToHome()
        }

        viewBinding.optionalUpdateDownloadButton.setOnClickListener {
            // The event is logged before the URL is opened.
            log(UpdateEvents.getOptionalUpdateEvent())
            openUrl(args.optionalUpdate.latestVersionUrl)
        }
    }

    private fun navigateToHome() {
        navigator.navigateToHomePage(requireActivity())
    }

    private val navigator: Navigator2 by inject()

    override val applyTopMargin: Boolean = true

    /**
     * The fallback intent has no new-task flag, and its startActivity is outside the try.
     */
    private fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        } catch (e: ActivityNotFoundException) {
            // no app can open the url, open the google play page instead
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=taxi.tapsi.passenger")
            })
        }
    }
}
