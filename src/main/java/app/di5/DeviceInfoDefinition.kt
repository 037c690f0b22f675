/*
 * Serves DeviceInfoStore as a DeviceInfoStorage built from two scope-resolved dependencies and one
 * fixed integer.
 */
package app.di5

import app.passenger.data.DeviceInfoStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import passenger.api.DeviceInfoStore

object DeviceInfoDefinition : Function2<Scope, ParametersHolder, DeviceInfoStore> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): DeviceInfoStore {
        // The middle argument is a hard-coded integer literal rather than a scope lookup, so
        // changing it means editing this line.
        return DeviceInfoStorage(
            scope.get(),
            105006009,
            scope.get()
        )
    }
}
