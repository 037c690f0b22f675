package testing

import android.content.Context
import android.content.ContextWrapper
import app.splash.CoreServicesUpdater
import app.superapp.CoreServicesInitUseCase
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.util.ReflectionHelpers
import start.DeviceShadows
import taxi.tap30.passenger.PassengerApplication

/**
 * Starts Koin as the app does, PassengerApplication.startKoinModules, on an application whose base is [base], on a
 * device that has an ANDROID_ID (the app's x-agent header sends it).
 */
fun startAppKoin(base: Context): Koin {
    DeviceShadows.giveAndroidId(base.contentResolver)
    passengerApplicationOn(base).startKoinModules()
    return GlobalContext.get()
}

/** The app's application class, not created by the device, on [base]: its start-up steps can be run one by one. */
fun passengerApplicationOn(base: Context): PassengerApplication =
    PassengerApplication().also { ReflectionHelpers.setField(ContextWrapper::class.java, it, "mBase", base) }

/** Loads the services' settings as the splash does: the core services update, then their init. */
fun Koin.loadCoreServices() {
    get<CoreServicesUpdater>().execute()
    get<CoreServicesInitUseCase>().execute()
}
