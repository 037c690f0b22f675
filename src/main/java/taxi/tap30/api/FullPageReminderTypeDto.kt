/*
 * Names the two full-page reminder kinds and the wire strings they read from.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class FullPageReminderTypeDto {
    @SerializedName("FULL_PAGE_REMINDER") FULL_PAGE_REMINDER,
    @SerializedName("FULL_PAGE_BLOCK") FULL_PAGE_BLOCK
}
