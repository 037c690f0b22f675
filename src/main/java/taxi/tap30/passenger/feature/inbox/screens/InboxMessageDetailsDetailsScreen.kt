/*
 * Shows one inbox message, loaded by a view model keyed on the message id from the navigation
 * arguments, and redraws whenever that view model emits a new state. The arguments feed the view
 * model factory, onViewCreated wires the refresh, retry and back actions and then starts
 * observing, and render turns each state into the loading, detail or error views. The error views
 * are hidden both when loading starts and when a detail is bound, so only the newest outcome stays
 * on screen. Attachments are drawn by Compose inside the XML layout.
 */
package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import app.credit2.openUrl
import clicks.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.LayoutIds
import app.resources6.StringIds
import app.ui.space.Space
import app.state.Loading
import app.state.Fail
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail
import taxi.tap30.passenger.feature.inbox.databinding.ScreenInboxMessageDetailsBinding
import app.ui.theme.PassengerTheme
import feature.inbox.ui.DiscountAttachment
import feature.inbox.ui.GeneralAttachment
import feature.inbox.ui.InboxMessageDetailsScreenArgs
import app.util2.load
import app.util2.toJalaliDateExpression
import feature.inbox.viewmodel.InboxDetailsViewModel
import app.ui.input.gone
import app.ui.input.visible

/**
 * Screen for displaying the details of a selected inbox message.
 *
 * This fragment shows the full content of an inbox message, including the subject, date, body,
 * and any attachments. Attachments of the copyable-value type are shown as discount attachments.
 */
class InboxMessageDetailsDetailsScreen :
    BaseFragment() {

    /**
     * Arguments are parsed lazily from the fragment's Bundle, and a missing Bundle throws, so args
     * and the view model must not be touched before the arguments are set.
     */
    private val viewModelDelegate = NavArgsLazy(InboxMessageDetailsScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val args: InboxMessageDetailsScreenArgs by viewModelDelegate

    /**
     * The view model is created lazily with the message id as its parameter, so its first access
     * also forces the arguments to be read.
     */
    private val viewModel: InboxDetailsViewModel by viewModel {
        parametersOf(args.messageId)
    }

    private val viewBinding by viewBound(ScreenInboxMessageDetailsBinding::bind)

    override val layoutId: Int = LayoutIds.screen_inbox_message_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh and the error button trigger the same retry, so both paths end in the
        // same loading state.
        viewBinding.inboxMessageDetailsLoading.setOnRefreshListener { retryOnRefresh() }
        viewBinding.inboxMessageDetailsErrorButton.setSafeOnClickListener { viewModel.retry() }
        viewBinding.inboxDetailsToolbar.setNavigationOnClickListener {
            navigateBack(it)
        }
        // Every emitted state goes through render, and the observation is tied to
        // viewLifecycleOwner, so updates follow the view's lifetime rather than the fragment's.
        viewModel.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    private fun render(environment: InboxDetailsViewModel.State) {
        val messages = environment.messages
        // The refresh indicator shows only while the state is Loading. Showing it also hides
        // any earlier error, so a retry never shows both at once.
        viewBinding.setLoading(messages is Loading)
        if (messages is Success) bindDetail(viewBinding, messages.data)
        // When a failure carries no title, a generic server error text is shown instead.
        if (messages is Fail) showError(messages.title ?: getString(StringIds.error_parser_server_unknown_error))
    }

    /**
     * Back navigation is delegated to the activity's back press. The clicked view is not used.
     */
    private fun navigateBack(view: View?) = pressBackOnActivity()

    private fun retryOnRefresh() = viewModel.retry()

    private fun ScreenInboxMessageDetailsBinding.hideError() {
        inboxMessageDetailsErrorTitle.isVisible = false
        inboxMessageDetailsErrorButton.isVisible = false
    }

    /**
     * Shows the error title and its retry button together; hideError reverses both.
     */
    override fun showError(errorTitle: String) {
        viewBinding.inboxMessageDetailsErrorTitle.text = errorTitle
        viewBinding.inboxMessageDetailsErrorTitle.isVisible = true
        viewBinding.inboxMessageDetailsErrorButton.isVisible = true
    }

    private fun bindDetail(
        binding: ScreenInboxMessageDetailsBinding,
        detail: InboxMessageDetail,
    ) {
        binding.hideError()

        // The image is loaded and shown only when the message has a URL; otherwise it is removed
        // from the layout.
        detail.imageUrl?.let {
            binding.inboxMessageDetailsImage.load(it)
            binding.inboxMessageDetailsImage.visible()
        } ?: binding.inboxMessageDetailsImage.gone()

        binding.inboxMessageDetailsTitle.text = detail.subject
        // The creation time is shown as a Jalali date expression.
        binding.inboxMessageDetailsDate.text = detail.createdAt.toJalaliDateExpression()
        binding.inboxMessageDetailsBody.text = detail.body
        // setContent replaces any earlier composition, so binding a new Success redraws the
        // attachment list instead of adding to it.
        binding.attachmentComposeView.setContent {
            val context = LocalContext.current
            PassengerTheme {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Attachments keep their list order, and each one, including the last, is
                    // followed by a 16 dp gap.
                    detail.attachments.forEach { attachment ->
                        when (attachment.type) {
                            // Copyable-value attachments use the discount layout, and every other
                            // type becomes a general attachment whose click opens its URL.
                            InboxMessageDetail.MessageType.COPYABLE_VALUE -> DiscountAttachment(
                                attachment
                            )

                            else -> GeneralAttachment(
                                attachment = attachment,
                                onClick = { url -> openUrl(context, url) }
                            )
                        }
                        Space(16.dp)
                    }
                }
            }
        }
    }

    /**
     * Turning loading off does not bring back an earlier error; only showError makes the error
     * views visible again.
     */
    private fun ScreenInboxMessageDetailsBinding.setLoading(isLoading: Boolean) {
        if (isLoading) hideError()
        inboxMessageDetailsLoading.isRefreshing = isLoading
    }
}
