/*
 * Registers the inbox feature's dependencies with Koin: a repository backed by a Retrofit API, the
 * read-state objects, two use cases and two view models. Singles give one shared instance per
 * container, while factories build a new instance on every request.
 */
package inbox.di

import retrofit2.Retrofit
import org.koin.core.module.Module
import org.koin.dsl.module
import inbox.InboxApi
import app.messages.MessageReadSource
import app.messages.MessageReadState
import app.inbox.data.InboxRepository
import app.inbox.data.RemoteInboxRepository
import app.inbox.usecase.GetInboxMessageDetails
import app.inbox.usecase.GetInboxMessages
import feature.inbox.viewmodel.InboxViewModel
import feature.inbox.viewmodel.InboxDetailsViewModel
import app.messages.MessageReadAccess

fun inboxModule(): Module = module {
    single<InboxRepository> { RemoteInboxRepository(inboxApi = get()) }
    factory { get<Retrofit>().create(InboxApi::class.java) }
    // Resolves through the single on the next line, so MessageReadAccess and MessageReadSource
    // share one MessageReadState instance.
    single { get<MessageReadSource>() as MessageReadAccess }
    single { MessageReadState() as MessageReadSource }
    factory { GetInboxMessageDetails(inboxRepository = get(), inboxDataStore = get(), notificationDataStore = get()) }
    factory { GetInboxMessages(inboxRepository = get(), inboxDataStore = get()) }
    factory {
        InboxViewModel(
            getInboxMessages = get(),
            errorMessageHandler = get(),
            dispatcherProvider = get()
        )
    }
    // The message id is not in the container; callers must supply it as an injection parameter.
    factory { (messageId: String) ->
        InboxDetailsViewModel(
            messageId = messageId,
            getInboxMessageDetails = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
