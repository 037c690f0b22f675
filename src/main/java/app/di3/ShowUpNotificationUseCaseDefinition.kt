/*
 * Assembles ShowUpNotificationUseCase from five scope lookups, each by type with no qualifier,
 * passed in the constructor's parameter order; the injection parameters are not read.
 */
package app.di3

import android.content.Context
import app.notification.showup.NotificationSoundUseCase
import app.notification.showup.ShowUpNotificationUseCase
import app.resources.TimeAssistant
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ride.usecase.GetRideNotificationData
import ride.usecase.GetShowUpWaitingTimer

@Suppress("ClassName")
object ShowUpNotificationUseCaseDefinition : Lambda<ShowUpNotificationUseCase>(2), Function2<Scope, ParametersHolder, ShowUpNotificationUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowUpNotificationUseCase {
        // Context comes from a plain get rather than androidContext(), and the
        // NotificationSoundUseCase lookup yields the NotificationSoundPlayer from
        // NotificationSoundUseCaseDefinition when that definition is registered for the type.
        return ShowUpNotificationUseCase(
            scope.get(GetRideNotificationData::class, null, null),
            scope.get(Context::class, null, null),
            scope.get(TimeAssistant::class, null, null),
            scope.get(GetShowUpWaitingTimer::class, null, null),
            scope.get(NotificationSoundUseCase::class, null, null)
        )
    }
}
