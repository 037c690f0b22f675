/*
 * Shows the terms sheet in Compose and drives its one action. onCreateView reads the arguments
 * once and gives the composable plain values and two callbacks. The composable keeps no state of
 * its own; the fragment's accepting flag switches the button into its loading look. accept sets
 * that flag and calls the repository in the fragment's lifecycle scope. On success it records the
 * version and dismisses the sheet; on failure it clears the flag.
 */
package taxi.tap30.passenger.feature.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.lifecycleScope
import app.passenger.local.TacRepository
import app.passenger.ui2.PrimaryButton
import app.ui.space.Space
import app.ui.theme.PassengerTheme
import app.ui.theme.boldBottomSheetTitle
import intents.startActivityIfExists
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import splash.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

/**
 * The sheet the splash opens when the server asks for the current terms to be approved (its arguments, from
 * SplashDirections.actionSplashToTac: the terms' text, link and version). Accepting approves that version and tells
 * the splash, which starts again; the sheet stays until then.
 */
class TacBottomSheetScreen : BaseBottomSheetDialogFragment(0) {

    private val tacRepository by inject<TacRepository>()

    /**
     * Held in Compose state, not a plain field, so setting it from accept recomposes the sheet and
     * the button follows it without a manual refresh.
     */
    private var accepting by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and touches outside don't close the sheet, so in this code it closes only
        // through the dismiss call after a successful accept.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The arguments are read once per view; each lambda captures url and version, so clicks
        // use these values.
        val args = requireArguments()
        val url = args.getString("url").orEmpty()
        // Bundle.getInt gives 0 when no version was passed, and that 0 would be the version sent
        // to acceptTac.
        val version = args.getInt("version")
        setContent {
            PassengerTheme {
                TacBottomSheet(
                    text = args.getString("text").orEmpty(),
                    accepting = accepting,
                    onLinkClicked = { requireContext().startActivityIfExists(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                    onAcceptClicked = { accept(version) }
                )
            }
        }
    }

    private fun accept(version: Int) {
        accepting = true
        // Launched in the fragment's lifecycle scope, so the request is cancelled together with
        // the fragment.
        lifecycleScope.launch {
            // A failed approval leaves the sheet open to try again.
            runCatching { tacRepository.acceptTac(version) }
                .onSuccess {
                    // Runs only after acceptTac returns without throwing. The same version is then
                    // stored locally before the sheet is dismissed.
                    tacRepository.changeTacStatus(version)
                    dismiss()
                }
                .onFailure { accepting = false }
        }
    }
}

/**
 * Stateless: the text, the loading flag and both actions come from the caller. Top to bottom it
 * shows the title, an 18dp gap, the terms text, an 8dp gap, the rules link in the primary colour,
 * a 32dp gap and the accept button.
 */
@Composable
private fun TacBottomSheet(
    text: String,
    accepting: Boolean,
    onLinkClicked: () -> Unit,
    onAcceptClicked: () -> Unit
) {
    Column(modifier = Modifier.padding(Dp(16f))) {
        Text(
            text = stringResource(id = R.string.terms_and_conditions),
            style = MaterialTheme.typography.boldBottomSheetTitle)

        Space(Dp(18f))

        Text(text = text)

        Space(Dp(8f))

        Text(
            text = stringResource(id = R.string.rules),
            color = MaterialTheme.colors.primary,
            modifier = Modifier.clickable(onClick = onLinkClicked))

        Space(Dp(32f))

        // Full width; its loading look follows accepting, which stays true while the approval
        // request is running.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            loading = accepting,
            onClick = onAcceptClicked
        ) {
            Text(text = stringResource(id = R.string.tac_accept))
        }
    }
}
