/*
 * Shows the passenger's referral code and referral message, lets the user copy the code, and
 * offers four ways to share the message. onViewCreated binds the views, wires the click listeners
 * and observes the view model state, filling in the code, the toolbar title and the message text
 * as each part of the state loads. Share taps go through onClickShareOption, which reads the share
 * message from the view model's current state and picks a share method from the tapped view's tag.
 * One flag, isShareEnabled, gates the taps: it is cleared when a share starts and set again in
 * onResume or when a share attempt cannot go ahead.
 */
package taxi.tap30.passenger.feature.referral

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.logPassengerReferralEvent
import analytics.ppReferralEvent
import app.ui.binding3.ScreenReferralBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.referral.PassengerReferralViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.Referral
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener
import utils.isAppAvailable
import app.util2.makeLongToast
import app.util2.makeShortToast

class ReferralScreen : BaseFragment() {

    private val viewModel: PassengerReferralViewModel by viewModel()
    override val layoutId: Int
        get() = R.layout.screen_referral

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindings = ScreenReferralBinding.bind(view)

        // Tapping the code itself copies it, so the code view doubles as the copy button.
        bindings.textviewReferralReferralcode.setSafeOnClickListener {
            copyReferralCode(bindings)
        }
        bindings.imageviewReferralSharegeneral.setSafeOnClickListener {
            onClickShareOption(bindings, it)
        }
        bindings.imageviewReferralShareemail.setSafeOnClickListener {
            onClickShareOption(bindings, it)
        }
        bindings.imageviewReferralSharetelegram.setSafeOnClickListener {
            onClickShareOption(bindings, it)
        }
        bindings.imageviewReferralSharemessages.setSafeOnClickListener {
            onClickShareOption(bindings, it)
        }
        bindings.fancytoolbarReferral.setNavigationOnClickListener {
            pressBackOnActivity()
        }

        // The code and the referral details are separate state fields, so each one is bound on its
        // own and neither waits for the other.
        viewModel.observe(this) { state ->
            state.referralCode.onLoad { code ->
                bindReferralCode(bindings, code)
            }

            state.referral.onLoad { referral ->
                bindTitles(
                    bindings,
                    referral.title,
                    referral.message
                )
            }
        }
    }

    private fun bindTitles(
        bindings: ScreenReferralBinding,
        title: String,
        message: String
    ) {
        // The referral message goes into the view named for the title, and the title goes on the
        // toolbar.
        bindings.textviewReferralTitle.text = message
        bindings.fancytoolbarReferral.title = title
    }

    private fun copyReferralCode(bindings: ScreenReferralBinding) {
        // The text is taken from the code view rather than from the state, so whatever the view
        // shows at tap time is what gets copied.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText(
                "ReferralCode",
                bindings.textviewReferralReferralcode.text
            )
        clipboard.setPrimaryClip(clip)
        getString(R.string.referral_codecopiedtoclipboard).makeLongToast(requireContext())
    }

    // Blocks repeated share taps until the screen resumes or a share attempt fails.
    private var isShareEnabled = true

    fun onClickShareOption(
        bindings: ScreenReferralBinding,
        view: View
    ) {
        if (isShareEnabled) {
            // The analytics event fires on every tap while sharing is enabled, even when the
            // referral has not loaded and nothing is shared.
            ppReferralEvent(view.tag.toString())
            (viewModel.currentState.referral.data?.passengerShareMessage)
                ?.let { message ->
                    isShareEnabled = false
                    (view.tag as? String)?.let { logPassengerReferralEvent(it) }
                    // The tag is compared with tag strings from resources, and an unmatched tag
                    // falls back to the general chooser.
                    when (view.tag!!) {
                        getString(R.string.quatevik_tag_general) ->
                            shareGeneral(message)
                        getString(R.string.quatevik_tag_telegram) ->
                            shareByTelegram(message)
                        getString(R.string.quatevik_tag_email) ->
                            shareByEmail(message)
                        getString(R.string.quatevik_tag_messages) ->
                            shareBySms(message)
                        else ->
                            shareGeneral(message)
                    }
                }
        }
    }

    /**
     * Sends plain text with a subject through the system chooser, so the user can pick any app
     * that accepts a text share.
     */
    private fun shareGeneral(message: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.referral_title))
            putExtra(Intent.EXTRA_TEXT, message)
        }

        val shareTitle: String = getString(R.string.send)
        startActivity(Intent.createChooser(sendIntent, shareTitle))
    }

    private fun shareByTelegram(message: String) {
        // If Telegram is missing, nothing is launched, so sharing is turned back on from the
        // lambda passed along with the toast.
        if (requireContext().isAppAvailable("org.telegram.messenger")) {
            val shareIntent: Intent =
                Intent(
                    Intent.ACTION_SEND
                )
                    .apply {
                        type = "text/plain"
                        `package` = "org.telegram.messenger"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            message
                        )
                    }
            val shareTitle: String = getString(R.string.share_telegram)
            // The intent is bound to Telegram's package, yet it still goes through a chooser with
            // its own title.
            startActivity(Intent.createChooser(shareIntent, shareTitle))
        } else {
            getString(R.string.telegram_not_installed).makeShortToast(requireContext()) {
                isShareEnabled = true
            }
        }
    }

    private fun shareByEmail(message: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        // Using the message/rfc822 type limits the matching apps to those that handle email.
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        try {
            val shareTitle: String = getString(R.string.share_email)
            startActivity(Intent.createChooser(emailIntent, shareTitle))
        } catch (ex: ActivityNotFoundException) {
            // A failed launch means the screen never leaves, so there is no later onResume to turn
            // sharing back on.
            isShareEnabled = true
        }
    }

    private fun shareBySms(message: String) {
        // The "smsto:" URI carries no number, which leaves the recipient for the user to choose in
        // the SMS app.
        val smsUri = Uri.parse("smsto:")

        Intent(Intent.ACTION_SENDTO, smsUri).apply {
            putExtra("sms_body", message)

            try {
                startActivity(this)
            } catch (ex: ActivityNotFoundException) {
                // With no SMS app to handle the intent, the user stays on this screen, so sharing
                // is re-enabled here.
                isShareEnabled = true
            }
        }
    }

    private fun bindReferralCode(
        bindings: ScreenReferralBinding,
        code: String
    ) {
        bindings.textviewReferralReferralcode.text = code
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a share app resumes this screen, and that is the usual way the tap gate
        // reopens.
        isShareEnabled = true
    }
}
