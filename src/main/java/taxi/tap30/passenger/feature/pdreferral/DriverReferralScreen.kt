/*
 * Shows a screen where the user refers a driver by number and name, with referral revenue text and
 * a paged list of already referred drivers. onViewCreated wires clicks, text watchers and the
 * list, then reacts to two sources: the view model's state, whose referral info and referred
 * drivers resources toggle loaders, retries and the list, and a submit LiveData that drives the
 * button spinner, field errors, a toast or the success dialog. Each state update re-applies every
 * visibility toggle. onDestroyView detaches the watchers and the submit click listener that
 * onViewCreated attached.
 */
package taxi.tap30.passenger.feature.pdreferral

import analytics.driverReferralConfirmationEvent
import analytics2.log
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import ui.snap.ConfirmationDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.referral3.DriverReferralViewModel
import app.referral3.ReferralError
import app.referral3.ReferralFailure
import app.ui.items.ReferredUsersAdapter
import app.state.Loading
import app.state.PagedResourceFailure
import app.state.LoadingResource
import app.state.Resource
import app.state.LoadingNextPage
import app.state.PagedResourceLoaded
import app.state.isError
import app.state.isLoading
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.binding3.DriverReferralBinding
import taxi.tap30.passenger.domain.entity.ReferredUser
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.util2.PhoneCallUtils.makePhoneCall
import app.util2.setUpAsLinear
import clicks.setSafeOnClickListener

/**
 * Fragment whose layout comes from layoutId; all views are reached through the two bound views
 * below.
 */
internal class DriverReferralScreen : BaseFragment() {

    /**
     * The view model is resolved through Koin and holds both the screen state and the submit
     * state.
     */
    private val viewModel by viewModel<DriverReferralViewModel>()
    private val viewBinding by viewBound(DriverReferralBinding::bind)
    /**
     * Binding for the referral form, taken from a view inside the main binding rather than
     * inflated separately.
     */
    private val referralViewBinding by viewBound { viewBinding.referralviewDriverreferralcontroller }

    /**
     * Nullable because it is only built in onViewCreated; showReferredUsersList updates it through
     * a safe call.
     */
    private var adapter: ReferredUsersAdapter? = null
    /**
     * Kept so onDestroyView can remove exactly the watchers it added.
     */
    private var nameWatcher: TextWatcher? = null
    private var numberWatcher: TextWatcher? = null

    override val layoutId: Int
        get() = R.layout.controller_driverreferral

    @Suppress("ComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.layoutDriverreferralcontrollerMainretry.setSafeOnClickListener {
            onMainRetryButtonClicked()
        }

        viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.setSafeOnClickListener {
            onReferredUsersRetryClicked()
        }

        viewBinding.tap30retryDriverreferralListloadingreferredusers.root.setSafeOnClickListener {
            onReferredUsersRetryClicked()
        }

        // Inside with, a bare adapter means the RecyclerView's own property, so the fragment's
        // field is written through this@DriverReferralScreen.
        with(viewBinding.recyclerviewDriverreferralcontroller) {
            // Each list item can start a phone call to its number from the hosting activity.
            this@DriverReferralScreen.adapter = ReferredUsersAdapter(
                call = { number ->
                    makePhoneCall(requireActivity(), number)
                }
            )
            // The non-null assertion holds because the field was assigned just above.
            setUpAsLinear(adapter = this@DriverReferralScreen.adapter!!)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DriverReferralScreen.adapter

            // Scroll changes come from the nested scroll view, and the listener is handed both the
            // list and this screen.
            viewBinding.nestedscrollDriverreferral.setOnScrollChangeListener(
                DriverReferralScrollListener(
                    recyclerViewReferralList = this,
                    screen = this@DriverReferralScreen
                )
            )
        }
        // Typing in the name field clears its error; the watcher is stored via also so it can be
        // removed later.
        referralViewBinding.referraledittextReferralviewName.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                referralViewBinding.referraledittextReferralviewName.error = null
            }
        }.also { nameWatcher = it })
        // Same as the name field: any edit wipes the number error shown by showNumberError.
        referralViewBinding.referraledittextReferralviewNumber.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                referralViewBinding.referraledittextReferralviewNumber.error = null
            }
        }.also { numberWatcher = it })

        // Navigation finishes the whole activity instead of popping this fragment.
        viewBinding.pdReferralToolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // The keyboard is hidden before submitting; the number goes first and the name second in
        // referDriver.
        referralViewBinding.buttonRefferalview.setOnClickListener {
            hideKeyboard()
            viewModel.referDriver(
                referralViewBinding.referraledittextReferralviewNumber.editText?.text.toString(),
                referralViewBinding.referraledittextReferralviewName.editText?.text.toString()
            )
            // The confirmation event is logged on every tap, before any submit result arrives.
            log(driverReferralConfirmationEvent)
        }

        // Runs for each state emission, carrying two resources: passengerReferralInfo and
        // referredDrivers.
        subscribe(viewModel) {
            val info = it.passengerReferralInfo
            // For referral info, Loading stands for loading: the retry is hidden and the
            // full-screen loader shown. Every other state hides the loader.
            when (info) {
                is Loading -> {
                    hideMainRetry()
                    showMainLoading()
                }

                else -> {
                    hideMainLoading()
                }
            }
            // The loaded info supplies the toolbar title and description text, and any earlier
            // main retry is hidden.
            info.onLoad { referralInfo ->
                showReferralRevenue(referralInfo.referredRevenue.title, referralInfo.referredRevenue.description)
                hideMainRetry()
            }
            // The failure's throwable and message are not used; only the main retry view is shown.
            info.onFailed { t, message ->
                showMainRetry()
            }

            // A LoadingResource shows the first-load spinner; any other loading state shows the
            // list spinner instead.
            if (it.referredDrivers.isLoading) {
                setReferredUsersLoading(loading = it.referredDrivers is LoadingResource)
            } else {
                hideReferredUsersLoading()
            }

            // PagedResourceFailure puts up the first-load retry, and any other error kind puts up the
            // list retry. A non-error state hides both.
            if (it.referredDrivers.isError) {
                setReferredUsersRetryVisible(visible = it.referredDrivers is PagedResourceFailure)
            } else {
                hideReferredUsersRetry(
                    retryVisible = it.referredDrivers is PagedResourceFailure
                )
            }

            // LoadingNextPage still renders its data, so the current items stay on screen while
            // the next page loads.
            when (val resource = it.referredDrivers) {
                is PagedResourceLoaded, is LoadingNextPage -> {
                    showReferredUsers(resource.data!!)
                }

                else -> Unit
            }
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.submitStateLiveData().observe(viewLifecycleOwner) {
            handleSubmitState(it)
        }
    }

    /**
     * The keyboard is hidden and listeners are removed before super.onDestroyView.
     */
    override fun onDestroyView() {
        hideKeyboard()
        referralViewBinding.buttonRefferalview.setOnClickListener(null)
        referralViewBinding.referraledittextReferralviewNumber.editText
            ?.removeTextChangedListener(numberWatcher)
        referralViewBinding.referraledittextReferralviewName.editText
            ?.removeTextChangedListener(nameWatcher)
        super.onDestroyView()
    }

    /**
     * Public, unlike most helpers here; the main retry view calls it.
     */
    fun onMainRetryButtonClicked() {
        viewModel.reloadPassengerReferralInfo()
    }

    /**
     * Shared by both referred-users retry views.
     */
    fun onReferredUsersRetryClicked() {
        viewModel.retryReferredUsers()
    }

    private fun showReferralRevenue(title: String, description: String) {
        viewBinding.pdReferralToolbar.title = title
        viewBinding.textviewDriverreferralDescription.text = description
    }

    /**
     * Exactly one of the two spinners is visible afterwards: true shows the first-load one, false
     * shows the list one.
     */
    private fun setReferredUsersLoading(loading: Boolean) {
        if (loading) {
            viewBinding.progressbarDriverreferralFirstloadingreferredusers.isVisible = true
            viewBinding.progressbarDriverreferralListloadingreferredusers.isVisible = false
        } else {
            viewBinding.progressbarDriverreferralListloadingreferredusers.isVisible = true
            viewBinding.progressbarDriverreferralFirstloadingreferredusers.isVisible = false
        }
    }

    /**
     * Hides both spinners, used for every non-loading state.
     */
    private fun hideReferredUsersLoading() {
        viewBinding.progressbarDriverreferralFirstloadingreferredusers.isVisible = false
        viewBinding.progressbarDriverreferralListloadingreferredusers.isVisible = false
    }

    private fun showMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.isVisible = true
    }

    private fun hideMainLoading() {
        viewBinding.layoutDriverreferralcontrollerMainloading.isVisible = false
    }

    private fun showMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.isVisible = true
    }

    private fun hideMainRetry() {
        viewBinding.layoutDriverreferralcontrollerMainretry.isVisible = false
    }

    /**
     * Only ever turns one retry view on; turning them off is left to hideReferredUsersRetry on a
     * non-error state.
     */
    private fun setReferredUsersRetryVisible(visible: Boolean) {
        if (visible) {
            viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.isVisible = true
        } else {
            viewBinding.tap30retryDriverreferralListloadingreferredusers.root.isVisible = true
        }
    }

    /**
     * Hides both retry views whatever retryVisible holds.
     */
    private fun hideReferredUsersRetry(retryVisible: Boolean) {
        viewBinding.tap30retryDriverreferralFirstloadingreferredusers.root.isVisible = false
        viewBinding.tap30retryDriverreferralListloadingreferredusers.root.isVisible = false
    }

    /**
     * Clearing both fields also fires their watchers, which clear any remaining errors.
     */
    private fun showReferralSuccess(message: String) {
        referralViewBinding.referraledittextReferralviewName.editText?.setText(null)
        referralViewBinding.referraledittextReferralviewNumber.editText?.setText(null)

        ConfirmationDialog.show(
            activity,
            resources?.getString(R.string.driverreferral_success_title),
            resources?.getString(R.string.driverreferral_mission_completed),
            null,
            getString(R.string.driverreferral_confirm),
            object : ConfirmationDialog.ConfirmationDialogListener {
                // Confirming the success dialog presses back on the activity.
                override fun onPositiveClicked() {
                    pressBackOnActivity()
                }

                // The dialog passes null for the third text, and a negative click does nothing.
                override fun onNegativeClicked() {
                }
            }
        )
    }

    private fun showNumberError(message: String) {
        referralViewBinding.referraledittextReferralviewNumber.error = message
    }

    private fun showNameError(message: String) {
        referralViewBinding.referraledittextReferralviewName.error = message
    }

    private fun showReferredUsers(referredUsers: List<ReferredUser>) {
        showReferredUsersList(referredUsers)
    }

    /**
     * An empty list shows the empty message and hides the list layout without touching the
     * adapter, so earlier items are kept but hidden.
     */
    private fun showReferredUsersList(referredUsers: List<ReferredUser>) {
        if (referredUsers.isEmpty()) {
            viewBinding.textviewDriverreferralEmptyreferreduser.visibility = View.VISIBLE
            viewBinding.layoutDriverreferralcontrollerReferreduserlayout.visibility = View.GONE
        } else {
            viewBinding.textviewDriverreferralEmptyreferreduser.visibility = View.GONE
            viewBinding.layoutDriverreferralcontrollerReferreduserlayout.visibility = View.VISIBLE
            adapter?.updateAdapter(referredUsers)
        }
    }

    /**
     * For a submit, Loading means the request is in flight, so the button shows its spinner.
     */
    private fun handleSubmitState(submitState: Resource<String>) {
        // Both branches clear field errors first, so a failure handled below is the only one left
        // showing.
        when (submitState) {
            is Loading -> {
                showButtonLoading()
                clearErrors()
            }

            else -> {
                hideButtonLoading()
                clearErrors()
            }
        }

        // On success the returned string is passed on, though showReferralSuccess shows fixed
        // texts.
        submitState.onLoad {
            showReferralSuccess(it)
        }

        // The error code is used as the message shown.
        submitState.onFailed { throwable, errorCode ->
            when {
                // Example: a ReferralError with code "X" puts "X" under the name field.
                throwable is ReferralError && errorCode != null -> {
                    showNameError(errorCode)
                }

                // A ReferralFailure with a code puts it under the number field instead.
                throwable is ReferralFailure && errorCode != null -> {
                    showNumberError(errorCode)
                }

                else -> {
                    // Any other throwable, or a null code, ends in a short toast using the code if
                    // present, else the unknown-error string.
                    Toast.makeText(
                        context,
                        errorCode ?: getString(R.string.error_parser_server_unknown_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Runs on every submit state change.
     */
    private fun clearErrors() {
        referralViewBinding.referraledittextReferralviewName.error = null
        referralViewBinding.referraledittextReferralviewNumber.error = null
    }

    /**
     * The button's own spinner marks an in-flight submit; hideButtonLoading undoes it for every
     * other state.
     */
    private fun showButtonLoading() {
        referralViewBinding.buttonRefferalview.showLoading(true)
    }

    private fun hideButtonLoading() {
        referralViewBinding.buttonRefferalview.showLoading(false)
    }
}
