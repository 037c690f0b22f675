/*
 * Binds ReminderSettingStream to a new ReminderSettingStreamImpl built with no arguments and no
 * lookups in the scope.
 */
package app.di3

import app.quatevik.ReminderSettingStream
import app.quatevik.ReminderSettingStreamImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ReminderSettingStreamDefinition: Function2<Scope, ParametersHolder, ReminderSettingStream> =
    lambda@{ _, _ ->
        ReminderSettingStreamImpl()
    }
