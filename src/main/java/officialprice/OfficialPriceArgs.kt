/*
 * Carries the official-price dialog's text as navigation arguments, written to and read from a
 * Bundle under the keys title and description.
 */
package officialprice

import android.os.Bundle
import androidx.navigation.NavArgs

/** The official-price dialog's text; either part may be missing. */
data class OfficialPriceArgs(
  val title: String?,
  val description: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("description", this.description)
    return result
  }

  companion object {
    /**
     * Missing keys read back as null.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfficialPriceArgs =
      OfficialPriceArgs(bundle.getString("title"), bundle.getString("description"))
  }
}
