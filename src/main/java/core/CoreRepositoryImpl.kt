package core

import android.content.Context
import com.google.gson.Gson
import json.JsonObjectWrapper
import taxi.tap30.api.LinkData
import taxi.tap30.api.PriceChangeData
import taxi.tap30.api.RideSuggestionData
import taxi.tap30.api.ShowUpTimeReductionDto
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.service.ImageLoaderService

/**
 * Dispatches a pushed payload `{"type": …, "data": {…}}` by its type: a link push is loaded (with
 * its picture) and shown by ImageLoaderService, the ride-suggestion, price-change and show-up
 * pushes are shown as notifications that open the app. Other types are left to the caller.
 */
class CoreRepositoryImpl(
    private val context: Context,
    private val gson: Gson,
    private val notificationService: NotificationService,
) : CoreRepository {

    private inline fun <reified T> JsonObjectWrapper.data(): T =
        gson.fromJson(getJSONObject("data").toString(), T::class.java)

    override fun dispatch(payload: JsonObjectWrapper): Boolean {
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return false
        when (payload.getString("type")) {
            "LINK" -> ImageLoaderService.startPushWorkerService(context, payload.data<LinkData>())
            "RIDE_SUGGESTION" -> notificationService.showRideSuggestionNotification(
                payload.data<RideSuggestionData>(),
                NotificationService.NotificationChannel2.IMPORTANT.channelId,
                openApp,
                true,
            ) {}
            "PRICE_CHANGE" -> notificationService.showPriceChangeNotification(payload.data<PriceChangeData>(), openApp)
            "SHOW_UP_TIME_REDUCTION" ->
                notificationService.showUpTimeReductionNotification(payload.data<ShowUpTimeReductionDto>(), openApp, true, null)
            else -> return false
        }
        return true
    }
}
