/*
 * Shows a share screen that sends the text held in the view model's current state through a
 * general chooser, email, Telegram or SMS, chosen by the tapped button's tag. The isShareEnabled
 * flag is shared by the click handler, the share methods and onResume: a tap is ignored while it
 * is false, it turns false once the text is read, and it turns true again when a share path fails
 * or the fragment resumes. The screen also opens a tips article and closes itself when its
 * background is tapped.
 */
package taxi.tap30.passenger.feature.quatevik

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import localization.getLocale
import app.ui.binding3.RideShareBinding
import deeplink.FragmentDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.zero
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo
import taxi.tapsi.passengers.R
import utils.isAppAvailable
import app.util2.makeShortToast
import app.di.QuateVikViewModel

class QuateVikScreen : BaseFragment() {
    override val layoutId = R.layout.controller_rideshare
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the dark status bar tint to the hosting activity as soon as the view exists.
        requireActivity().zero().darkStatusBarTint()
        RideShareBinding.bind(view).run {
            buttonQuatevikSharegeneral.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikShareemail.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikSharetelegram.setOnClickListener { onClickShareOption(it) }
            buttonQuatevikSharemessages.setOnClickListener { onClickShareOption(it) }
            layoutRideshareRidereminder.setOnClickListener { openTipsArticle() }
            viewRideshareBackground.setOnClickListener { onBackgroundClicked() }
            // For the fa locale the reminder image is turned half a turn so that it points the
            // other way.
            if (getLocale() == "fa") {
                imageviewRideshareRidereminder.rotation = -180F
            }
        }
        viewModel.observe(this) {
        }
    }

    /**
     * The viewModel delegate is lazy, so its use in onViewCreated above works even though it is
     * declared later in the class.
     */
    private val viewModel by viewModel<QuateVikViewModel>()

    fun onBackgroundClicked() {
        // Tapping the background pops this fragment off the navigation back stack.
        findNavController().popBackStack()
    }

    private fun openTipsArticle() {
        // The tips article is built fresh from string and drawable resources and handed to the
        // activity helper as an ArticleDetail destination.
        FragmentActivity.showFragment(requireActivity(), FragmentDestination.ArticleDetail(buildTipsArticle()))
    }

    /**
     * Builds an [Article] to show share ride reminders
     */
    private fun buildTipsArticle() = Article(
        title = requireContext().resources.getText(R.string.quatevik_article_tips_title),
        body = requireContext().resources.getText(R.string.quatevik_article_tips_content),
        imageResource = R.drawable.bg_share_ride,
        articlePageMoreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER,
        articlePageMoreInfoDescription = requireContext().resources.getString(R.string.pick_friends_for_share_ride_reminders)
    )


    /**
     * Prevents consequent clicks on share options
     */
    private var isShareEnabled = true

    /**
     * Handles share submissions
     */
    fun onClickShareOption(view: View) {
        // While a share is in progress or was just started, any further tap on a share button does
        // nothing.
        if (!isShareEnabled) {
            return
        }

        // The flag is cleared once the share text has been read, just before the share starts.
        viewModel.currentState.quateVikText.onLoad { quateVikText ->
            isShareEnabled = false
            // The tag is compared with string resources, so a button whose tag matches none of
            // them, or has no tag, falls through to the generic chooser.
            when (view.tag) {
                getString(R.string.quatevik_tag_telegram) -> shareViaTelegram(quateVikText)
                getString(R.string.quatevik_tag_email) -> shareViaEmail(quateVikText)
                getString(R.string.quatevik_tag_messages) -> shareViaSms(quateVikText)
                else -> shareViaGenericIntent(quateVikText) // `Other` share
            }
        }
    }

    private fun shareViaGenericIntent(quateVikText: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, quateVikText)
        }
        // The chooser is titled with the send string, so the user picks any app that accepts plain
        // text.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.send)))
    }

    private fun shareViaSms(quateVikText: String) {
        // An smsto URI with no number leaves the recipient for the user to choose, and the
        // sms_body extra prefills the message.
        val uri = Uri.parse("smsto:")
        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
            putExtra("sms_body", quateVikText)
        }
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // When no SMS app can take the intent, sharing is re-enabled so the user can try
            // another option.
            shareIntentError()
        }
    }

    private fun shareViaEmail(quateVikText: String) {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc822 type narrows the chooser to apps that handle email.
            type = "message/rfc822"
            putExtra(Intent.EXTRA_TEXT, quateVikText)
        }

        try {
            startActivity(
                Intent.createChooser(
                    sendIntent,
                    getString(R.string.share_email)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            shareIntentError()
        }
    }

    private fun shareViaTelegram(quateVikText: String) {
        // Checking that Telegram is installed first means setPackage below only targets an app
        // that exists.
        val isTelegramInstalled =
            requireContext().isAppAvailable("org.telegram.messenger")
        if (isTelegramInstalled) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                setPackage("org.telegram.messenger")
                putExtra(Intent.EXTRA_TEXT, quateVikText)
            }
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.share_telegram)
                )
            )
        } else {
            // Instead of sharing, a short toast says Telegram is missing, and shareIntentError is
            // passed as its block, which is what can re-enable sharing on this path.
            getString(R.string.telegram_not_installed)
                ?.makeShortToast(requireContext()) {
                    shareIntentError()
                }
        }
    }

    /**
     * Used by every failing share path so the guard flag does not stay false after nothing was
     * shared.
     */
    private fun shareIntentError() {
        isShareEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the share app resumes this fragment, so resetting the flag here lets
        // the user share again.
        isShareEnabled = true
    }
}
