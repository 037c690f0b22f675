/*
 * Lets a passenger type a reward code and redeem it through a RewardViewModel shared with other
 * screens, while showing the currently active reward. Setup adds input filters that reject
 * whitespace and force upper case. A text watcher enables the button only when there is text and
 * the view model allows redeeming. The button and the keyboard Done action both lead to
 * submitRewardCode. Two observers drive the rest: the reward list state toggles the active-reward
 * section and its loader, and redeemingReward moves through loading, success and error. The error
 * snackbar is kept in a field so onDestroyView can dismiss it.
 */
package taxi.tap30.passenger.feature.promotion.reward.redeem

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import analytics2.getRedeemConfirmationClickedEvent
import analytics2.log
import androidx.lifecycle.Observer
import app.state.Loading
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.util2.setVisible
import app.adventure.VoucherError
import app.passenger.ride.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import promotion.reward.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.ui.binding3.RedeemScreenBinding
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

class RedeemScreen : BaseFragment() {

    override val applyTopMargin = true

    override val layoutId = R.layout.screen_redeem

    private val dependency: Navigator by inject()

    val rewardViewModel by sharedViewModel<RewardViewModel>()

    private val viewBinding by viewBound { RedeemScreenBinding.bind(it) }

    /**
     * Holds the snackbar most recently created by showError, so onDestroyView can dismiss it.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null

    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackBar?.dismiss()
        // The view may already be gone here, so the keyboard is hidden only while a context is
        // still reachable.
        if (view?.context != null) hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        observeViewModel()
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        hideKeyboard()
    }

    private fun setupViews(view: View) {
        // The button starts disabled; only the text watcher below turns it on.
        viewBinding.redeemRewardButton.isEnable(false)
        viewBinding.btnGoToRewards.setOnClickListener(::onGoToRewardsClick)
        viewBinding.redeemRewardButton.setOnClickListener(::onRedeemClick)
        viewBinding.enterRewardEditText.setOnEditorActionListener(::onRewardCodeEditorAction)
        viewBinding.enterRewardEditText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Filters run in order, so the whitespace check sees raw input before AllCaps. A paste of
        // "ab c" is dropped whole, while "abc" is stored as "ABC".
        viewBinding.enterRewardEditText.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                filterWhitespace(source, start, end, dest, dstart, dend)
            },
            InputFilter.AllCaps()
        )
        viewBinding.enterRewardEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // canRedeem is asked again on every edit, so a change in its answer shows on the
                // button only after the next edit.
                if ((s?.length ?: 0) > 0 && rewardViewModel.canRedeem()) {
                    viewBinding.redeemRewardButton.isEnable(true)
                } else {
                    viewBinding.redeemRewardButton.isEnable(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the inline error that showRedeemError may have set.
                viewBinding.enterRewardInputLayout.error = null
            }
        })
    }

    private fun observeViewModel() {
        subscribe(rewardViewModel) { state ->
            val loading = state.userRewardList is Loading
            // While the list loads, the active-reward rows are hidden. When loading ends,
            // setRewardLoading shows them again, but only success refreshes their text and final
            // visibility.
            setRewardLoading(loading)

            state.userRewardList.fold(
                onLoading = {},
                onFailure = { _, _ -> },
                onSuccess = {
                    showActiveReward(state.activeReward)
                }
            )
        }

        // Tied to the view lifecycle, so no update touches the binding after the view is
        // destroyed.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ResultSuccess -> {
                    setRedeemLoading(false)
                    showRedeemSuccess(state.result.successMessage)
                }
                is ErrorState -> {
                    setRedeemLoading(false)
                    hideRedeemResult()
                    (state.throwable as? VoucherError)?.let {
                        showRedeemError(it.isInputError(), it.message)
                    }
                }
                is LoadingState -> {
                    hideRedeemResult()
                    setRedeemLoading(true)
                }
                // No redeem attempt yet, so there is nothing to render.
                null -> Unit
            }
        })
    }

    /**
     * The unchecked cast throws if there is no parent fragment or it does not implement
     * RedeemNavigator.
     */
    private fun onGoToRewardsClick(view: View) {
        (parentFragment as RedeemNavigator).navigateToRewardScreen()
    }

    private fun onRedeemClick(view: View) {
        submitRewardCode()
        // The event is logged on every click, even when a blank field means no request is sent.
        log(getRedeemConfirmationClickedEvent())
    }

    private fun onRewardCodeEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only Done is handled. For a hardware key, the ACTION_DOWN event submits and the matching
        // ACTION_UP returns false, so one press submits once.
        if (actionId != EditorInfo.IME_ACTION_DONE ||
            event != null && event.action != KeyEvent.ACTION_DOWN
        ) return false
        submitRewardCode()
        return true
    }

    // Rejects any inserted text that contains whitespace
    private fun filterWhitespace(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Scans all of source rather than only start until end. Returning "" drops the whole
        // insertion, while null keeps it unchanged; typing "A B" in one paste inserts nothing.
        for (index in 0 until source.length) {
            if (source[index].isWhitespace()) {
                return ""
            }
        }

        return null
    }

    private fun showRedeemSuccess(successMessage: String) {
        // Clears any earlier inline error so success and error never show together.
        hideRedeemResult()

        viewBinding.apply {
            redeemSuccessfulLayout.visibility = View.VISIBLE

            redeemSuccessful.text = successMessage

            // Removes entered text from edittext after redeem is  successful
            viewBinding.enterRewardEditText.setText("")

            // Removes cursor from input after redeem is  successful
            enterRewardEditText.clearFocus()
            (enterRewardEditText.parent as View).requestFocus()
        }
    }

    private fun setRewardLoading(loading: Boolean) {
        viewBinding.redeemRewardLoading.setVisible(loading)
        // Text rows collapse with GONE, but the rewards button uses INVISIBLE and keeps its space.
        viewBinding.rewardSeparator.visibility = if (loading) View.GONE else View.VISIBLE
        viewBinding.activeRewardTitle.visibility = if (loading) View.GONE else View.VISIBLE
        viewBinding.activeRewardText.visibility = if (loading) View.GONE else View.VISIBLE

        viewBinding.btnGoToRewards.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    private fun setRedeemLoading(loading: Boolean) {
        if (loading) {
            viewBinding.redeemRewardButton.showLoading(true)
        } else {
            viewBinding.redeemRewardButton.showLoading(false)
        }
        // The field is locked while a request is in flight, so the code cannot change mid-request.
        viewBinding.enterRewardEditText.isEnabled = !loading
    }

    private fun submitRewardCode() {
        val code = viewBinding.enterRewardEditText.text?.toString()?.trim() ?: ""
        // An empty or all-blank field sends nothing to the view model.
        if (code.isNotEmpty()) {
            rewardViewModel.redeem(rewardCode = RewardCode(code))
        }
    }

    private fun hideRedeemResult() {
        viewBinding.apply {
            redeemSuccessfulLayout.visibility = View.GONE
            enterRewardInputLayout.error = null
        }
    }

    private fun showActiveReward(activeReward: UserReward?) {
        // A null reward clears the text and hides the title, text and separator; the rewards
        // button is shown either way.
        viewBinding.activeRewardText.text = activeReward?.title

        val showView = activeReward != null
        viewBinding.activeRewardTitle.setVisible(showView)
        viewBinding.activeRewardText.setVisible(showView)
        viewBinding.rewardSeparator.setVisible(showView)

        viewBinding.btnGoToRewards.setVisible(true)
    }

    private fun showRedeemError(isInputError: Boolean, errorMessage: String?) {
        // Input errors with a message appear inline under the field. Everything else becomes a
        // snackbar, falling back to the connection-error string when the message is null.
        if (isInputError && errorMessage != null) {
            viewBinding.enterRewardInputLayout.error = errorMessage
        } else {
            val errorTitle =
                errorMessage ?: getString(R.string.errorparser_internetconnectionerror)
            showError(errorTitle)
        }
    }

    override fun showError(errorTitle: String) {
        super.showError(errorTitle)
        // No snackbar is created once the view is gone; the reference is stored so onDestroyView
        // can dismiss it.
        errorSnackBar = view?.let { TopErrorSnackBar.make(it, errorTitle, true) }
        errorSnackBar?.show()
    }
}
