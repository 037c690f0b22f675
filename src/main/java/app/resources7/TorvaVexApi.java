package app.resources7;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import taxi.tap30.api.ApiResponse;
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto;

public interface TorvaVexApi {
   /**
    * Both versions post the same request body. Only v2.4 returns TorvaVexDto; v2.2 returns the
    * legacy shape.
    */
   @POST("v2.2/ride/preview")
   Object getLegacyTorvaVex(@Body TorvaVexRequest request, Continuation<? super ApiResponse<LegacyTorvaVexDto>> continuation);

   @POST("v2.4/ride/preview")
   Object getTorvaVex(@Body TorvaVexRequest request, Continuation<? super ApiResponse<TorvaVexDto>> continuation);
}
