package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ride.question.GetRideQuestionUseCase
import app.ride.question.GetRemoteRideQuestionUseCase
import app.ride.question.RideQuestionViewModel
import app.ride.question.SubmitRideQuestionUseCase
import app.ride.question.AcNotificationDataStore
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import rate.PaymentProvider

/**
 * Combines question use cases with direct AcNotificationDataStore and PaymentProvider access. The list and submit
 * use cases are the types produced by SingleRideQuestionListDefinition and
 * SingleSubmitRideQuestionUseCaseDefinition. Any unbound type aborts creation.
 */
val ViewModelRideQuestionDefinition: Function2<Scope, ParametersHolder, RideQuestionViewModel> =
    { scope: Scope, _: ParametersHolder ->
        val getGetRideQuestionUseCase: GetRideQuestionUseCase = scope.get()
        val getRideQuestionListUseCase: GetRemoteRideQuestionUseCase = scope.get()
        val getSubmitRideQuestionUseCase: SubmitRideQuestionUseCase = scope.get()
        val getErrorParser: DefaultErrorParser = scope.get()
        val getOrderApi: AcNotificationDataStore = scope.get()
        val getPaymentProvider: PaymentProvider = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val rideQuestionViewModel: RideQuestionViewModel =
            RideQuestionViewModel(
                getGetRideQuestionUseCase,
                getRideQuestionListUseCase,
                getSubmitRideQuestionUseCase,
                getErrorParser,
                getOrderApi,
                getPaymentProvider,
                dispatcherProvider
            )
        rideQuestionViewModel

    }
