/*
 * Retrofit endpoint for the side menu's notification counts, which come back wrapped in
 * ApiResponse.
 */
package app.menu.api

import retrofit2.http.GET
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.datastore.menu.MenuNotifications

interface MenuApi {
    @GET("v2.1/menu/notifications")
    suspend fun getMenuNotifications(): ApiResponse<MenuNotifications>
}
