/*
 * Supplies the NotificationSoundUseCase binding, choosing NotificationSoundPlayer as its
 * implementation and handing it the Android context and a Vibrator from the scope.
 */
package app.di3

import android.os.Vibrator
import app.notification.showup.NotificationSoundPlayer
import app.notification.showup.NotificationSoundUseCase
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object NotificationSoundUseCaseDefinition : Lambda<NotificationSoundUseCase>(2), Function2<Scope, ParametersHolder, NotificationSoundUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationSoundUseCase {
        // androidContext() reads the context registered when Koin starts, and the Vibrator needs
        // its own binding or this lookup fails.
        return NotificationSoundPlayer(scope.androidContext(),
                scope.get(Vibrator::class, null, null))
    }
}
