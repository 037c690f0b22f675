/*
 * Lets a user enter a phone number, request sign-in, and switch the app language. Digits are shown
 * in the locale's form while typing, but converted to English digits before PhoneNumber checks
 * them. The check turns the submit button on or off. Submitting sends the number to the shared
 * AuthViewModel, and its signInPhoneNumber states drive the loading, error toast and navigation to
 * the code screen. Tapping one of three language labels sets that locale and restarts the app.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import analytics2.log
import auth.AuthViewModel
import auth.AuthViewModelFactory
import analytics3.LayoutIds
import authmodule.StringIds
import analytics3.ViewIds
import analytics3.changeDigitPhoneNumberEvent
import analytics3.confirmPhoneNumberEvent
import auth.ui.LoginDirections
import org.koin.android.ext.android.inject
import phone.PhoneNumber
import restart.AppRestarter
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.DrawerState
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding5.LoginBinding
import tracking.LoginPageLogger
import app.util2.localePref
import app.util2.toEnglishDigits
import app.util2.toLocaleDigits
import util.updateLocale

class LoginScreen : BaseFragment() {
    override val applyTopMargin: Boolean = true
    override var drawerState: DrawerState =
        DrawerState.Locked

    private val authFlowState: AuthViewModelFactory by inject()
    /**
     * Scoped to the auth navigation graph, so the view model outlives this fragment while that
     * graph's back stack entry exists and is shared by any fragment requesting the same graph.
     */
    private val loginViewModel: AuthViewModel by navGraphViewModels(ViewIds.auth_nav_graph) { authFlowState }
    private val viewBinding by viewBound(LoginBinding::bind)
    /**
     * Current locale code; assignLanguageTags reads it to decide which three other languages to
     * offer.
     */
    private var locale by localePref()
    private val appRestarter: AppRestarter by inject()

    /**
     * Kept as a field so the same instance can be added in onViewCreated and removed in
     * onDestroyView; the watcher outlives each view.
     */
    private val phoneNumberWatcher = object : TextWatcher {
        override fun afterTextChanged(string: Editable) {
            val editTextSelectionStart = viewBinding.loginEdittext.selectionStart
            val editTextSelectionEnd = viewBinding.loginEdittext.selectionEnd
            // If the text already uses locale digits, finalDigits equals the input and the if is
            // skipped; this stops setText from re-entering this watcher without end.
            val finalDigits = string.toString().toLocaleDigits()
            if (finalDigits != string.toString()) {
                viewBinding.loginEdittext.setText(finalDigits)
                // setText moves the cursor to the start, so the selection read before the change
                // is restored to keep the user's caret in place.
                viewBinding.loginEdittext.setSelection(editTextSelectionStart, editTextSelectionEnd)
            }
            log(changeDigitPhoneNumberEvent)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Validation runs on English digits, so a number typed or shown in locale digits still
            // matches.
            val isPhoneNumberValid = PhoneNumber(s.toString().toEnglishDigits()).match()
            if (isPhoneNumberValid)
                viewBinding.loginLoadablebutton.isEnable(true)
            else viewBinding.loginLoadablebutton.isEnable(false)
        }
    }

    @LayoutRes
    override val layoutId: Int = LayoutIds.screen_login

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resize mode shrinks the layout above the soft keyboard, which showKeyboard opens when
        // the view is created.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed in onCreate, so there is one observer per fragment instance rather than one per
        // view.
        loginViewModel.signInPhoneNumber.observe(this, Observer {
            when (it) {
                is ResultSuccess -> {
                    viewBinding.loginEdittext.isEnabled = true
                    viewBinding.loginLoadablebutton.showLoading(false)
                    val (phoneNumber, signInType) = it.input
                    findNavController()
                        .navigate(
                            LoginDirections.actionLoginViewToConfirmationCodeView(
                                phoneNumber.value,
                                signInType
                            )
                        )
                    // Handled once: a page made again (a turn) would take the kept success and reopen the code page.
                    loginViewModel.signInPhoneNumber.value = null
                }

                is LoadingState -> {
                    // The field is locked while the request runs, so the number cannot change
                    // before the result arrives.
                    viewBinding.loginEdittext.isEnabled = false
                    viewBinding.loginLoadablebutton.showLoading(true)
                }

                is ErrorState -> {
                    viewBinding.loginEdittext.isEnabled = true
                    viewBinding.loginLoadablebutton.showLoading(false)
                    // When the error carries no title, the internet-connection message is shown
                    // instead.
                    val title =
                        it.title
                            ?: requireContext().getString(StringIds.errorparser_internetconnectionerror)
                    title.let {
                        Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                else -> Unit
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher from the old EditText; onViewCreated adds it to the new one, so it
        // is never attached twice.
        viewBinding.loginEdittext.removeTextChangedListener(phoneNumberWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.loginEdittext.addTextChangedListener(phoneNumberWatcher)
        // Starts disabled because onTextChanged only fires on an edit, and the field may start
        // empty.
        viewBinding.loginLoadablebutton.isEnable(false)
        viewBinding.loginLoadablebutton.setOnClickListener {
            confirmPhoneNumber()
        }

        LoginPageLogger.logUserEnteredLoginPage()

        // Tags must be set before labels are written, because updateLanguageLabels chooses each
        // label from its view's tag.
        assignLanguageTags()
        updateLanguageLabels()

        viewBinding.logingFirstlanTextview.setOnClickListener {
            // If the tag was never set (a locale outside the four handled cases), the click does
            // nothing.
            changeLocale(viewBinding.logingFirstlanTextview.tag as? String ?: return@setOnClickListener)
        }

        viewBinding.loginSecondlanTextview.setOnClickListener {
            changeLocale(
                viewBinding.loginSecondlanTextview.tag as? String ?: return@setOnClickListener
            )
        }

        viewBinding.loginThirdlanTextview.setOnClickListener {
            changeLocale(viewBinding.loginThirdlanTextview.tag as? String ?: return@setOnClickListener)
        }

        viewBinding.loginEdittext.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                confirmPhoneNumber()
                return@setOnKeyListener true
            }
            false
        }


        viewBinding.loginEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                confirmPhoneNumber()
                return@setOnEditorActionListener true
            }
            false
        }
        showKeyboard()
        viewBinding.loginPrivacyText.text =
            SpannableStringBuilder(
                getString(
                    StringIds.read_privacy_policy,
                    getString(StringIds.privacy_policy)
                )
            ).apply {
                // The span is found by searching for the policy text inside the formatted
                // sentence. For example, "Read the %s" with "terms" gives "Read the terms", where
                // "terms" starts at 9 and the span covers 9 to 14.
                val privacyPolicy = getString(StringIds.privacy_policy)
                setSpan(
                    URLSpan(PrivacyUrl),
                    indexOf(privacyPolicy),
                    indexOf(privacyPolicy) + privacyPolicy.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        // Without LinkMovementMethod the URLSpan is drawn, but tapping it does nothing.
        viewBinding.loginPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    // Signs in with the entered number once it is a valid phone number.
    private fun confirmPhoneNumber() {
        val phoneNumber = PhoneNumber(
            viewBinding.loginEdittext.text.toString().toEnglishDigits()
        )
        // Invalid input is ignored without a message, so the keyboard stays open and nothing is
        // logged.
        if (phoneNumber.match()) {
            loginViewModel.signIn(
                phoneNumber
            )
            hideKeyboard()
            log(confirmPhoneNumberEvent)
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it applies the new locale, restarts
     * the app and finishes the current activity, so every screen is rebuilt in that language.
     */
    private fun changeLocale(locale: String) {
        activity?.let { act ->
            activity?.updateLocale(locale)
            appRestarter.restartApp(act)
            activity?.finish()
        }
    }

    /**
     * Each known locale offers the other three codes, e.g. "fa" tags the views "iw", "en", "ar".
     * Any other locale leaves all tags unset.
     */
    private fun assignLanguageTags() {
        when (locale) {
            "en" -> {
                viewBinding.logingFirstlanTextview.tag = "fa"
                viewBinding.loginSecondlanTextview.tag = "iw"
                viewBinding.loginThirdlanTextview.tag = "ar"
            }

            "fa" -> {
                viewBinding.logingFirstlanTextview.tag = "iw"
                viewBinding.loginSecondlanTextview.tag = "en"
                viewBinding.loginThirdlanTextview.tag = "ar"
            }

            "iw" -> {
                viewBinding.logingFirstlanTextview.tag = "fa"
                viewBinding.loginSecondlanTextview.tag = "en"
                viewBinding.loginThirdlanTextview.tag = "ar"
            }

            "ar" -> {
                viewBinding.logingFirstlanTextview.tag = "fa"
                viewBinding.loginSecondlanTextview.tag = "en"
                viewBinding.loginThirdlanTextview.tag = "iw"
            }
        }
    }

    /**
     * Maps each view's tag to its language name; an unset tag leaves that view's text as it is.
     */
    private fun updateLanguageLabels() {
        when (viewBinding.logingFirstlanTextview.tag) {
            "fa" -> viewBinding.logingFirstlanTextview.text =
                resources.getString(StringIds.settings_persian)

            "en" -> viewBinding.logingFirstlanTextview.text =
                resources.getString(StringIds.settings_english)

            "iw" -> viewBinding.logingFirstlanTextview.text =
                resources.getString(StringIds.settings_azari)

            "ar" -> viewBinding.logingFirstlanTextview.text =
                resources.getString(StringIds.settings_arabic)
        }

        when (viewBinding.loginSecondlanTextview.tag) {
            "fa" -> viewBinding.loginSecondlanTextview.text =
                resources.getString(StringIds.settings_persian)

            "en" -> viewBinding.loginSecondlanTextview.text =
                resources.getString(StringIds.settings_english)

            "iw" -> viewBinding.loginSecondlanTextview.text =
                resources.getString(StringIds.settings_azari)

            "ar" -> viewBinding.loginSecondlanTextview.text =
                resources.getString(StringIds.settings_arabic)
        }

        when (viewBinding.loginThirdlanTextview.tag) {
            "fa" -> viewBinding.loginThirdlanTextview.text =
                resources.getString(StringIds.settings_persian)

            "en" -> viewBinding.loginThirdlanTextview.text =
                resources.getString(StringIds.settings_english)

            "iw" -> viewBinding.loginThirdlanTextview.text =
                resources.getString(StringIds.settings_azari)

            "ar" -> viewBinding.loginThirdlanTextview.text =
                resources.getString(StringIds.settings_arabic)
        }
    }

    private fun showKeyboard() {
        // Focus is requested first because showSoftInput acts on a focused view.
        viewBinding.loginEdittext.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager
        imm.showSoftInput(viewBinding.loginEdittext, InputMethodManager.SHOW_FORCED)
    }

    companion object {
        /**
         * Target of the URLSpan put on the privacy-policy words in onViewCreated.
         */
        const val PrivacyUrl = "https://rideapp.example/terms/passengers"
    }
}
