/*
 * Runs the loyalty sign-up form, where the user picks a gender, opens a separate screen to choose
 * a birth date, and taps a policy link before submitting. The birth date and the sign-up request
 * live in SignUpViewModel; observers on its selectedBirthDate refresh the date text and re-check
 * whether the sign-up button may be enabled. The sign-up request's state only drives the button
 * spinner and an error snackbar. Leaving the screen is driven by LoyaltyViewModel's state: once
 * loyalty data loads, it opens either the tier upgrade screen or the loyalty home.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics2.log
import app.api.errors.CalendarType
import app.api.errors.stringLocale
import app.api.errors.toLocaleDate
import app.loyalty.faq.toDayMonthYearFormat
import app.loyalty.nav.LoyaltyNavDirections
import app.loyalty.viewmodel.LoyaltyViewModel
import app.loyalty.viewmodel.SignUpViewModel
import app.state.Loading
import app.state.Fail
import app.state.Success
import loyalty.LoyaltyEvents
import loyalty.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.loyalty.databinding.ControllerLoyaltySignupBinding

class LoyaltySignUpScreen : BaseFragment() {
    private var errorSnackBar: TopErrorSnackBar? = null
    private lateinit var signUpButton: PrimaryButton
    /**
     * Gregorian dates are used only when stringLocale is exactly "en"; every other locale formats
     * the birth date in the Jalali calendar.
     */
    private val calendarType = if (stringLocale == "en") CalendarType.Gregorian else CalendarType.Jalali
    override val layoutId: Int = R.layout.controller_loyalty_signup
    override val applyTopMargin: Boolean
        get() = false
    val viewBinding: ControllerLoyaltySignupBinding by viewBound(this, ControllerLoyaltySignupBinding::bind)
    /**
     * Both view models come from the host activity's scope through getSharedViewModel, so their
     * state outlives this fragment's view.
     */
    private val signUpViewModel: SignUpViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<SignUpViewModel>() }
    private val loyaltyViewModel: LoyaltyViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<LoyaltyViewModel>() }

    /**
     * Dismisses any visible error snackbar and clears the birth date in the shared view model, so
     * a later view of this screen starts without one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        errorSnackBar?.dismiss()
        signUpViewModel.clearBirthDay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoyaltyEvents.loyaltySignUpEvent.log()
        signUpButton = viewBinding.signUpButton
        viewBinding.signUpGenderRadioGroup.setOnCheckedChangeListener { group, checkedId -> onGenderChanged(group, checkedId) }
        viewBinding.signUpBirthDateContainer.setOnClickListener { onBirthDateClick(it) }
        viewBinding.signUpBirthDateTextView.text = getString(R.string.select_birth_date_hint)
        // The button stays disabled until updateSignUpButtonState sees both a birth date and a
        // checked gender.
        signUpButton.isEnable(false)
        signUpViewModel.selectedBirthDate.observe(this@LoyaltySignUpScreen, Observer { birthDate ->
          if(birthDate!= null){
              updateBirthDateText(viewBinding.signUpBirthDateTextView,birthDate)
          }
        })
        viewBinding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }

        // A null birth date is ignored here, so clearing the date does not by itself change the
        // button state.
        signUpViewModel.selectedBirthDate.observe(this@LoyaltySignUpScreen, Observer {
            if (it != null){
                updateSignUpButtonState()
            }
        })
        setupPolicyText(viewBinding.signUpPolicyTextView)

        setupSignUpButton(view)

        // Once loyalty data is loaded, continue to the tier upgrade or the loyalty home
        subscribeOnView(loyaltyViewModel){viewState ->
            if(viewState.loyalty is Success){
                val loyaltyState = viewState.loyalty.data as? LoyaltyHomeSuccess
                val status = loyaltyState?.status
                val seasonChange = status?.seasonChange
                // If the loaded data has a season change, the tier upgrade opens with it and the
                // active tier. For example, a status with seasonChange set goes to tier upgrade,
                // while a status with seasonChange null goes to home. Data of any other type
                // navigates nowhere.
                if(loyaltyState != null && status != null && seasonChange != null){
                    findNavController().navigate(LoyaltyNavDirections.openLoyaltyTierUpgrade(seasonChange,status.activeTierType))
                }else if(viewState.loyalty.data is LoyaltyHomeSuccess){
                    findNavController().navigate(LoyaltyNavDirections.openLoyaltyHome())
                }
            }
        }
    }

    private fun setupPolicyText(policyText: TextView) {
        val policyString = SpannableString(getString(R.string.loyalty_signup_policy))
        val policyLinkKeyword = getString(R.string.loyalty_signup_policy_linkkeyword)
        // The span runs from the keyword's first occurrence to index plus length, so a keyword at
        // index 10 with length 6 covers characters 10 through 15. Precondition: the keyword occurs
        // in the policy text.
        val keywordIndex = policyString.indexOf(policyLinkKeyword)
        val keywordEndIndex = keywordIndex + policyLinkKeyword.length
        policyString.setSpan(PolicyLinkSpan(this), keywordIndex, keywordEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        policyText.text = policyString
        // LinkMovementMethod is what routes touches on the text to the clickable span, and the
        // transparent highlight removes the colored background shown while pressing.
        policyText.movementMethod = LinkMovementMethod.getInstance()
        policyText.highlightColor = Color.TRANSPARENT
    }


    private fun updateBirthDateText(birthDateView: TextView, birthDate: TimeEpoch) {
        // The epoch is converted to a date in calendarType, then formatted as day, month and year
        // using the context's resources.
        val birthMonthDateFormat = birthDate.toLocaleDate(calendarType).toDayMonthYearFormat(requireContext())
        birthDateView.text = birthMonthDateFormat
    }


    private fun navigateToBirthDate() {
        findNavController().navigate(LoyaltyNavDirections.actionOpenLoyaltySignUpBirthday())
    }

    private fun isMaleSelected(maleRadioButtonId: Int) = maleRadioButtonId == R.id.signUpMaleRadioButton

    private fun updateSignUpButtonState() {
        // checkedRadioButtonId is -1 when no button is checked, so only a positive id counts as a
        // gender choice.
        val isGenderSelected = (viewBinding?.signUpGenderRadioGroup?.checkedRadioButtonId ?: -1) > 0
        signUpButton.isEnable(signUpViewModel.selectedBirthDate.value != null && isGenderSelected)
    }

    private fun setupSignUpButton(view: View) {
        observeSignUpCompletable()

        viewBinding.signUpButton.setOnClickListener {
            onSignUpClick(it)
        }
    }

    private fun onSignUpClick(view: View) {
        // isMale is true only when the checked id is the male button's id, and any other checked
        // button sends false.
        val isMale = isMaleSelected(viewBinding.signUpGenderRadioGroup.checkedRadioButtonId)
        // The outcome of this call reaches the screen through signUpCompletable, which
        // observeSignUpCompletable handles.
        signUpViewModel.signUp(isMale)
        LoyaltyEvents.loyaltyConfirmSignUpEvent.log()
    }

    private fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        updateSignUpButtonState()
    }

    private fun onBirthDateClick(view: View?) {
        navigateToBirthDate()
    }

    private fun onToolbarNavigationClick(view: View) {
        findNavController().popBackStack()
    }

    private fun observeSignUpCompletable() {
        // Loading means a request is in flight. Success only stops the spinner, because
        // navigation follows from the loyalty view state.
        signUpViewModel.signUpCompletable.observe(viewLifecycleOwner, Observer {
            // Null states are skipped. On Fail, a snackbar appears only if the failure has a
            // title, and the new snackbar replaces the stored reference that onDestroyView
            // dismisses.
            it?.let { completibaleState ->
                when (completibaleState) {
                    is Fail -> {
                        signUpButton.showLoading(false)
                        completibaleState.title?.let { errorText ->
                            errorSnackBar = TopErrorSnackBar.make(requireView(), errorText, true)
                            errorSnackBar?.show()
                        }
                    }
                    is Success -> {
                        signUpButton.showLoading(false)
                    }
                    is Loading -> {
                        signUpButton.showLoading(true)
                    }
                    else -> Unit
                }
            }
        })
    }
}
