/*
 * Builds the navigation directions that leave the login screen. The confirmation code action
 * carries a phone number and a countdown, and the signup action carries a nullable url. Each
 * direction is a data class with a fixed action id, and its arguments are rebuilt into a new
 * Bundle on every read.
 */
package auth.ui

import android.os.Bundle
import app.ride.navigation2.R
import androidx.navigation.NavDirections

class LoginDirections private constructor() {
  companion object {
    fun actionLoginViewToConfirmationCodeView(phoneNumber: String, countdown: Int): NavDirections =
        ActionLoginViewToConfirmationCodeView(
      phoneNumber, countdown)

    fun actionLoginViewToSignupView(url: String?): NavDirections =
        ActionLoginViewToSignupView(url)
  }

  data class ActionLoginViewToConfirmationCodeView(
  val phoneNumber: String,

  val countdown: Int) : NavDirections {
    override val actionId: Int = R.id.action_login_view_to_confirmation_code_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        // The countdown goes in as an Int, and data class equality compares both phoneNumber and
        // countdown.
        result.putInt("countdown", this.countdown)
        return result
      }
  }

  data class ActionLoginViewToSignupView(
  val url: String?) : NavDirections {
    override val actionId: Int = R.id.action_login_view_to_signup_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
