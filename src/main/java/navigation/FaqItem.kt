package navigation

import com.google.gson.annotations.SerializedName

/**
 * One loyalty club question with its answer and an optional link for more.
 */
data class FaqItem(
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("moreInfo") val moreInfo: FaqLink? = null
)

data class FaqLink(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)
