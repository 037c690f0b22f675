package app.appcontext

import taxi.tap30.core.usecase.AuthNavigationDestination

/**
 * Tells where the app starts for the user on this device.
 */
interface NextStepProvider {
    fun getNextStep(): AuthNavigationDestination
}
