package garnorel

import app.resources7.TorvaVexRequest
import app.state.EmptyState
import app.state.Fail
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import garnorel.TorvaVexViewModel.SelectedTorvaVexService
import garnorel.TorvaVexViewModel.State
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.mapToGateway

/**
 * Updates the setting badge from the latest ride preview result.
 */
private class ObserveOptionsStateHandler(private val viewModel: TorvaVexViewModel) {
    /**
     * Only a Success result can turn the badge on, based on destination count, return trip and
     * waiting time. Every other result clears it.
     */
    suspend operator fun invoke(response: Resource<TorvaVexData>) {
        if (response is Success) {
            viewModel.applyState {
                copy(
                    settingBadge = response.data.torvaVex.run {
                        viewModel.needsExtraOptions(
                            destinations.size,
                            hasReturn,
                            waitingTime
                        )
                    }
                )
            }
        } else {
            viewModel.applyState {
                copy(settingBadge = false)
            }
        }
    }
}

private class ObserveOptionsResultHandler(private val viewModel: TorvaVexViewModel) {
    suspend operator fun invoke(response: Resource<TorvaVexData>) {
        // Only settled results (Success, EmptyState or Fail) are stored, tagged with the current
        // service type. Any other Resource clears the selected service instead.
        if (
            response is Success ||
            response is EmptyState ||
            response is Fail
        ) {
            viewModel.applyState(
                ApplyTorvaVexState(
                    ride = response.map {
                        TorvaVexWithServiceType(
                            torvaVexData = it,
                            appServiceType = viewModel.currentState.appServiceType
                        )
                    }
                )
            )
        } else {
            viewModel.applyState(
                ClearSelectedServiceState
            )
        }
    }
}

private class ServiceTypeCollector(private val viewModel: TorvaVexViewModel) : FlowCollector<AppServiceType> {
    override suspend fun emit(serviceType: AppServiceType) {
        // keep the new service type and store the request params with its gateway
        viewModel.applyState {
            copy(appServiceType = serviceType)
        }
        // The gateway is read from state after the update above, so moving these lines above it
        // would save the previous gateway.
        val gateway = viewModel.currentState.appServiceType.mapToGateway()
        val torvaVexParams = viewModel.currentParams()
        // If no params are stored yet, nothing is saved, and the new gateway waits for the next
        // saved params.
        torvaVexParams?.let {
            val updatedParam = it.copy(gateway = gateway)
            viewModel.setTorvaVexParamUseCase.execute(updatedParam)
        }
    }
}

private class ObserveTorvaVexParamsJob(
    private val viewModel: TorvaVexViewModel
) {
    suspend operator fun invoke() {
        // Null pairs are skipped, and a pair whose first element equals the previous one is
        // dropped. Only the second element is saved.
        viewModel.requestParams.filterNotNull().distinctUntilChangedBy {
            it.first
        }.map {
            it.second
        }.collect { requestParams ->
            viewModel.setTorvaVexParamUseCase.execute(requestParams)
        }
    }
}

private class RetryGettingTorvaVexJob(
    private val viewModel: TorvaVexViewModel
) {
    suspend operator fun invoke() {
        // Suspends until a non-null stored params value exists, then uses only that first one.
        val localParams =
            viewModel.getTorvaVexParamsUseCase
                .execute()
                .filterNotNull()
                .first()

        // destroyLastRequest is true only when the redesign flag is off.
        val requestParams = TorvaVexRequest(
            origin = localParams.origin,
            destinations = localParams.destinations,
            waitingTime = localParams.waitingTime,
            hasReturn = localParams.hasReturn,
            destroyLastRequest = !viewModel.isRideRequestRedesignOn(),
            gateway = viewModel.getGateway()
        )
        viewModel.getObteLio(requestParams)
    }
}

/**
 * This is used to mark welcome tooltip for service as seen.
 */
private class MarkWelcomeSeenJob(
    private val viewModel: TorvaVexViewModel,
    private val torvaVexService: TorvaVexService,
) {
    suspend operator fun invoke() {
        // A failure is swallowed, so the hint may still count as unseen.
        runCatching {
            viewModel.hintsDataStore.markTorvaVexWelcomeHintAsSeen(torvaVexService.key)
        }
    }
}

/**
 * State reducer that replaces only selectedService and keeps every other field.
 */
private class PreviewStatusUpdate(
    private val selectedService: SelectedTorvaVexService
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(selectedService = selectedService)
    }
}
