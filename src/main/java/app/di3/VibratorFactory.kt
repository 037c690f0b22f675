/*
 * Supplies the system Vibrator from the application context, registered once as a single.
 */
package app.di3

import android.content.Context
import android.os.Vibrator
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VibratorFactory : (Scope, ParametersHolder) -> Vibrator {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Vibrator {
        val context = scope.androidApplication()
        // Suppression covers the deprecated VIBRATOR_SERVICE; the cast throws if getSystemService
        // returns null.
        @Suppress("DEPRECATION")
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
