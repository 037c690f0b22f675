/*
 * A sign-up fragment collects first name, last name, invitation code and email, and passes them to
 * an AuthViewModel shared across the auth navigation graph. It watches that view model's register
 * state: loading shows a spinner on the submit button, success navigates to splash, and an error
 * shows its title as a toast. One TextWatcher is shared by all four fields and keeps the submit
 * button enabled only while both name fields are non-blank. It is attached in onViewCreated and
 * detached in onDestroyView. When a "url" argument is present, part of the terms text becomes a
 * clickable link.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import analytics2.log
import analytics3.LayoutIds
import analytics3.StringIds
import analytics3.ViewIds
import analytics3.confirmUserSignUpEvent
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import app.ui.binding5.SignUpBinding
import auth.AuthViewModel
import auth.AuthViewModelFactory
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import validation.Email

class SignUpScreen : BaseFragment() {

  override val applyTopMargin: Boolean = true

  /**
   * Scoped to the auth nav graph, so other destinations in that graph get the same instance; the
   * factory comes from the Koin-injected field below.
   */
  private val signUpViewModel by navGraphViewModels<AuthViewModel>(ViewIds.auth_nav_graph) {
    injectedViewModel
  }

  private val injectedViewModel: AuthViewModelFactory by inject()

  override val layoutId: Int
    get() = LayoutIds.screen_signup

  private val viewBinding: SignUpBinding by viewBound(SignUpBinding::bind)

  // Saving TacUrl which was received in Arguments
  private var tacUrl: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Initializing TacUrl from arguments Bundle
    tacUrl = arguments?.getString("url")

    // This is registered in onCreate with the fragment as lifecycle owner, so it is added once per
    // fragment instance rather than once per view.
    signUpViewModel.register.observe(this, Observer {

      when (it) {
        is ResultSuccess -> {
          viewBinding.signupSubmitButton.showLoading(false)
          findNavController().navigate(ViewIds.action_auth_to_splash)
        }
        is LoadingState -> {
          // A new attempt clears any email error left by an earlier submit.
          viewBinding.signupMailTextinputlayout.error = null
          viewBinding.signupSubmitButton.showLoading(true)
        }
        is ErrorState -> {
          viewBinding.signupSubmitButton.showLoading(false)
          // An error with no title only stops the spinner and shows no toast.
          it.title?.let {
            message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
                .show()
          }
        }
        else -> Unit
      }
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
    with(viewBinding) {
      // This detaches the same watcher object that onViewCreated attached to each of these fields.
      signupInvitationEditText.removeTextChangedListener(textWatcher)
      signupMailEditText.removeTextChangedListener(textWatcher)
      signupNameEditText.removeTextChangedListener(textWatcher)
      signupLastnameEditText.removeTextChangedListener(textWatcher)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setHintsForOldApi()
    // The button starts disabled and is re-enabled only when a text change lets the watcher see
    // both name fields filled.
    viewBinding.signupSubmitButton.isEnable(false)

    with(viewBinding) {

      signupInvitationEditText.addTextChangedListener(textWatcher)
      signupMailEditText.addTextChangedListener(textWatcher)
      signupNameEditText.addTextChangedListener(textWatcher)
      signupLastnameEditText.addTextChangedListener(textWatcher)
      signupSubmitButton.setOnClickListener { onSubmitClick(it) }
      signupMailEditText.setOnEditorActionListener { v, actionId, event ->
        onEditorAction(
            v,
            actionId,
            event
        )
      }

      // Without a url argument the terms line is hidden and no link is built.
      signupTacText.setVisibility(if (tacUrl == null) View.GONE else View.VISIBLE)

      tacUrl?.also { tacUrl ->
        val tacTxt = getString(StringIds.accept_tac)
        val spannableString = SpannableString(tacTxt)
        val span = TacLinkSpan(view, tacUrl)

        spannableString.setSpan(span, tacTxt.indexOf(getString(StringIds.rules)), tacTxt.indexOf(
            getString(StringIds.rules)
        ) + getString(StringIds.rules).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        signupTacText.setText(spannableString)
        // The link span receives clicks only with this movement method set.
        signupTacText.setMovementMethod(LinkMovementMethod.getInstance())
      }
    }
  }

  /**
   * It ignores which field changed and rechecks both name fields on every edit, so the invitation
   * and mail fields only trigger the check.
   */
  val textWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
      if (viewBinding.signupNameEditText.text.toString()
              .isNotBlank() && viewBinding.signupLastnameEditText.text.toString().isNotBlank()
      ) {
        viewBinding.signupSubmitButton.isEnable(true)
      } else {
        viewBinding.signupSubmitButton.isEnable(false)
      }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
  }

  private fun onSubmitClick(view: View) {
    // The button path passes true so an invalid email shows an inline error; the keyboard Done
    // path passes false and fails silently.
    submitSignUp(true)
    log(confirmUserSignUpEvent)
  }

  private fun onEditorAction(
    textView: TextView,
    actionId: Int,
    event: KeyEvent?
  ): Boolean = when (actionId) {
    // Done is consumed even when a name is blank, so no default editor action follows; any other
    // action returns false.
    EditorInfo.IME_ACTION_DONE -> {
      if (viewBinding.signupNameEditText.text.toString().isNotBlank() &&
          viewBinding.signupLastnameEditText.text.toString().isNotBlank()
      ) {
        submitSignUp(false)
      }
      true
    }
    else          -> false
  }

  @Suppress("DEPRECATION")
  private fun setHintsForOldApi() {
    // Below Lollipop, the hints move from the input layouts onto the edit texts, and the card's
    // elevation is set to zero.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // on old versions the hints are shown on the edit texts instead of the input layouts
      with(viewBinding) {

        signupSubmitCardView.cardElevation = 0f

        signupNameTextinputlayout.hint = ""
        signupNameEditText.hint = getString(StringIds.signup_hint_name)

        signupLastnameTextinputlayout.hint = ""
        signupLastnameEditText.hint = getString(StringIds.signup_hint_lname)

        signupInvitationTextinputlayout.hint = ""
        signupInvitationEditText.hint = getString(StringIds.signup_hint_invitation)

        signupMailTextinputlayout.hint = ""
        signupMailEditText.hint = getString(StringIds.signup_hint_mail)
      }
    }
  }

  private fun submitSignUp(showError: Boolean) {
    // The keyboard is hidden before validation, so it closes even when the email is rejected.
    hideKeyboard()
    with(viewBinding) {

      val email = Email(signupMailEditText.text.toString())
      val mail = email.value
      // An empty email is allowed and sent as an empty string; only non-empty text that fails
      // match() is rejected.
      if (!email.match() && mail.isNotEmpty()) {
        if (showError) {
          signupMailTextinputlayout.error = resources.getString(StringIds.signup_invalidinput)
        }
      } else {
        signupMailTextinputlayout.error = null

        signUpViewModel.signUp(
            signupNameEditText.text.toString(),
            signupLastnameEditText.text.toString(),
            signupInvitationEditText.text.toString(),
            mail
        )
      }
    }
  }
}
