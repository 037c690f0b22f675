/*
 * Retrofit interface that fetches the announcement from two API versions, v2.3 and v2.2. Both
 * decode into ApiResponse<AnnouncementDto> and run as Kotlin suspend calls.
 */
package app.resources7;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.home.announcement.data.AnnouncementDto;

public interface AnnouncementApi {
   @GET("v2.3/announcement")
   Object getAnnouncement(Continuation<? super ApiResponse<AnnouncementDto>> continuation);

   @GET("v2.2/announcement")
   Object getOldAnnouncement(Continuation<? super ApiResponse<AnnouncementDto>> continuation);
}
