package appconfig

import passenger.api.AppConfigApi

/*
 * Only rideRequestModule names these: no member is called anywhere, so the implementation just
 * holds the API the module hands it.
 */

interface AppConfigGateway

class AppConfigGatewayImpl(private val appConfigApi: AppConfigApi) : AppConfigGateway
