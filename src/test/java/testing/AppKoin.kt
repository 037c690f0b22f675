package testing

import android.content.Context
import android.content.ContextWrapper
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.util.ReflectionHelpers
import taxi.tap30.passenger.PassengerApplication

/** Starts Koin as the app does, PassengerApplication.startKoinModules, on an application whose base is [base]. */
fun startAppKoin(base: Context): Koin {
    val app = PassengerApplication()
    ReflectionHelpers.setField(ContextWrapper::class.java, app, "mBase", base)
    app.startKoinModules()
    return GlobalContext.get()
}
