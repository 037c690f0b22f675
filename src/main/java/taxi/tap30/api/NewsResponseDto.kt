/*
 * Response holding the list of news items under the key news.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NewsResponseDto(
    @SerializedName("news") val news: List<NewsDto>
)
