package app.di

import android.os.Bundle
import app.origin.SelectOriginScreenArgs
import app.passenger.ride.originDestinationId

/** Where the home's ride request graph starts: the origin selection, with its default arguments. */
class ServiceCategoryAdapter {

    fun startDestination(): Int = originDestinationId()

    fun startDestinationBundle(): Bundle = SelectOriginScreenArgs().toBundle()
}
