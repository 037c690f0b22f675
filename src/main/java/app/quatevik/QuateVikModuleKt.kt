/*
 * Builds the Koin module for the reminder feature. Use cases, the fetcher and the view models are
 * factories, so every request builds a new instance whose dependencies get() resolves by type,
 * while the DAO and the setting stream are singles shared by all of them.
 */
package app.quatevik

import app.di.QuateVikViewModel
import app.di3.ReminderSettingStreamDefinition
import app.passenger.data.InMemoryQuateVikReminderRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext
import passenger.api.QuateVikReminderDao
import ride.QuateVikFetcher
import quatevik.reminder.AddQuateVikReminder
import quatevik.reminder.QuateVikReminderChangesFlow
import quatevik.reminder.QuateVikReminderListProvider
import quatevik.domain.GetQuateVikRemindersUseCase
import quatevik.domain.ObserveQuateVikReminderChanges

fun quateVikModule(): Module {
    return module {
        factory { AddQuateVikReminder(get()) }
        // Bound to the interface type, so a request for GetQuateVikRemindersUseCase receives a
        // QuateVikReminderListProvider.
        factory<GetQuateVikRemindersUseCase> { QuateVikReminderListProvider(get()) }
        factory<ObserveQuateVikReminderChanges> { QuateVikReminderChangesFlow(get()) }
        factory { QuateVikFetcher(get()) }
        // Unlike the factories here, this is single, so every request for QuateVikReminderDao
        // shares one instance and its state.
        single<QuateVikReminderDao> { InMemoryQuateVikReminderRepository(get()) }
        factory { QuateVikViewModel(get(), get(), get()) }
        // Hands the reminder setting screen's result to the reminder list.
        single<ReminderSettingStream>(definition = ReminderSettingStreamDefinition)

        // androidContext() needs Koin started with an Android context, or building this view model
        // fails.
        factory {
            QuateVikListViewModel(
                get(),
                get(),
                get(),
                get(),
                androidContext().resources,
                get(),
            )
        }
    }
}
