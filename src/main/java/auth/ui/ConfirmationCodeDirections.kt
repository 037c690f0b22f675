/*
 * Builds the navigation directions that leave the confirmation code screen. The call bottom sheet
 * and signed-up actions carry no arguments and wrap a fixed action id in ActionOnlyNavDirections.
 * The signup action carries a nullable url that is packed into a Bundle.
 */
package auth.ui

import android.os.Bundle
import app.ride.navigation2.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ConfirmationCodeDirections private constructor() {
  companion object {
    fun actionConfirmationCodeCallBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirmation_code_call_bottom_sheet)

    fun actionConfirmationCodeViewToSignupView(url: String?): NavDirections =
        ActionConfirmationCodeViewToSignupView(url)

    fun confirmCodeSignedUp(): NavDirections = ActionOnlyNavDirections(R.id.confirm_code_signed_up)
  }

  data class ActionConfirmationCodeViewToSignupView(
  val url: String?) : NavDirections {
    override val actionId: Int = R.id.action_confirmation_code_view_to_signup_view

    /**
     * A new Bundle is built on every read, and a null url is stored under the "url" key as a null
     * value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }
}
