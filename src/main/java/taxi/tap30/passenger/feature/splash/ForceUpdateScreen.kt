/*
 * Shows a forced-update screen with a changelog from the navigation arguments and a download
 * button. Tapping the button logs the force-update event and opens the latest-version URL from the
 * same arguments; if that attempt throws, it opens a fixed store details page instead.
 */
package taxi.tap30.passenger.feature.splash

import analytics2.log
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import intents.startActivityIfExists
import app.startup2.ForceUpdateScreenArgs
import forceupdate.R
import forceupdate.getForceUpdateEvent
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.splash.databinding.ForceUpdateScreenBinding

class ForceUpdateScreen : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.force_update_screen

    /**
     * The forceUpdate argument supplies both the changelog text and the store link.
     */
    val forceUpdateScreenArgs: ForceUpdateScreenArgs by navArgs()
    private val viewBinding: ForceUpdateScreenBinding by viewBound(ForceUpdateScreenBinding::bind)

    override val applyTopMargin: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.forceUpdateDescription.setText(forceUpdateScreenArgs.forceUpdate.changelogItem)
        viewBinding.forceUpdateDownloadButton.setOnClickListener {
            // The event is logged before the store opens, so it is recorded even when opening the
            // link fails.
            log(getForceUpdateEvent())
            openStore(forceUpdateScreenArgs.forceUpdate.latestVersionUrl)
        }
    }

    private fun openStore(marketLink: String) {
        try {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(marketLink)
            ).run {
                // The new-task flag lets the store activity start as its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If the fragment has no context, the safe call means nothing is started.
                context?.startActivityIfExists(this)
            }
        } catch (e: Exception) {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=taxi.tapsi.passenger")
            ).run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivityIfExists(this)
            }
        }
    }
}
