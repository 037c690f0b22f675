/*
 * Gson shape of the loyalty FAQ answer: its items under the key faq.
 */
package navigation

import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("faq") val faq: List<FaqItem>
)
