package taxi.tap30.passenger

import android.app.Application

/**
 * The application base: the application is its own activity lifecycle listener, so
 * [PassengerApplication] counts created and resumed activities by overriding the callbacks.
 */
abstract class PassengerApplicationCore : Application(), Application.ActivityLifecycleCallbacks
