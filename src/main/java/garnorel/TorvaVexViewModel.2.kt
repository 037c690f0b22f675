package garnorel

import androidx.lifecycle.viewModelScope
import app.resources7.TorvaVexRequest
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class TorvaVexViewModel(
    override val initialState: State,
) : StatefulViewModel<TorvaVexViewModel.State>() {

    private fun listenToRefreshTorvaVexAndRequestParams() {
        viewModelScope.launch {
            onBg {
                // Nothing runs until the refresh signal and a non-null params value have each
                // emitted once. After that, either one re-emitting triggers a fetch with the
                // latest params. The 100 ms debounce merges bursts into one request, and
                // collectLatest cancels an in-flight fetch when newer params arrive.
                torvaVexRetry.torvaVexRefresh()
                    .combine(getTorvaVexParamsUseCase.execute().filterNotNull()) { _, requestData ->
                        requestData
                    }
                    .debounce(100L)
                    .collectLatest { requestData ->
                        with(requestData) {
                            TorvaVexRequest(
                                origin = origin,
                                destinations = destinations,
                                waitingTimeInMinutes = waitingTime,
                                hasReturn = hasReturn,
                                shouldDisableAirportPickup = !isRideRequestRedesignOn(),
                                gateway = getGateway()
                            )
                        }.also { getTorvaVex(request = it) }
                    }
            }
        }
    }

    private suspend fun getTorvaVex(
        request: TorvaVexRequest
    ) {
        // Observers see IdleState before every fetch, so stale Success or Fail data is cleared
        // while loading.
        setStateIdleUi()
        // Any exception from the fetch is routed to publishErrorUi instead of ending the
        // collecting coroutine.
        runCatching {
            fetchTorvaVexBg(request)
        }
            .fold(
                onSuccess = {
                    selectDefaultServiceUi(torvaVexData = it)
                },
                onFailure = {
                    publishErrorUi(it)
                }
            )
    }

    fun retryGettingTorvaVex() {
        viewModelScope.launch {
            // The refresh signal re-runs the combine, which refetches with the most recent params.
            torvaVexRetry.requestTorvaVexRefresh()
        }
    }

    private fun consumeAppServiceTypeChange() {
        viewModelScope.launch {
            observeAppServiceTypeUseCase.invoke().collect { serviceType ->
                applyState {
                    copy(appServiceType = serviceType)
                }
            }
        }
    }

    fun getCurrentSelectedService() = currentState.torvaVexSelectedService

    fun observeTorvaVex(
        flow: Flow<Resource<TorvaVexData>>
    ) {
        viewModelScope.launch {
            flow
                .collectLatest { flowItem ->
                    if (flowItem is Success) {
                        // Only Success items are forwarded, each paired with whatever service is
                        // selected when it arrives.
                        setSelectedServiceTorvaVex.execute(
                            params = SelectedServiceTorvaVex(
                                torvaVex = flowItem.data,
                                selectedTorvaVexService = getCurrentSelectedService()
                            )
                        )
                    }
                }
        }
    }

    private suspend fun fetchTorvaVexBg(
        request: TorvaVexRequest
    ) = onBg { getTorvaVexUseCase.getTorvaVex(request) }

    fun selectedTorvaVexService(
        service: TorvaVexService
    ) {
        applyState {
            copy(
                torvaVexSelectedService = service.toTorvaVexSelectedService(
                    hasAirportPickup = service.hasAirportPickup
                )
            )
        }
    }

    private suspend fun selectDefaultServiceUi(torvaVexData: TorvaVexData) {
        onUI {
            torvaVexLiveData.value = Success(torvaVexData)
            // The surprise element is tagged with the service type held in state at this moment.
            updateTorvaVexLormeTroWithServiceTypeUseCase.updateTorvaVexLormeTroWithServiceType(
                TorvaVexLormeTroWithServiceType(
                    torvaVexLormeTro = torvaVexData.torvaVex.torvaVexLormeTro,
                    appServiceType = currentState.appServiceType
                )
            )
            val selectedService = currentState.torvaVexSelectedService
            // With an existing selection, its card data is kept and the service with the same key
            // in the new preview is reselected. If that key is absent, the previous selection
            // stays unchanged.
            if (selectedService != null) {
                updateSelectedServiceCardData(selectedService)
                torvaVexData.torvaVex.categories.flatMap { it.services }
                    .find { it.key == selectedService.torvaVexServiceKey }
                    ?.run(::selectedTorvaVexService)
            } else {
                // No service selected yet: pick the first service of the first category
                selectedTorvaVexService(torvaVexData.torvaVex.categories.first().services.first())
            }
        }
    }

    private suspend fun setStateIdleUi() {
        onUI { torvaVexLiveData.value = IdleState }
    }

    private suspend fun publishErrorUi(throwable: Throwable) {
        onUI {
            torvaVexLiveData.value = Fail(throwable, errorParser.parse(throwable))
            // On failure the surprise element is reset to null.
            updateTorvaVexLormeTroWithServiceTypeUseCase.updateTorvaVexLormeTroWithServiceType(null)
        }
    }

    fun loadRewards() {
        viewModelScope.launch {
            onBg {
                runCatching { rewardRepository.getRewards() }
            }
        }
    }

    fun markGuideAsSeen(service: TorvaVexService) {
        viewModelScope.launch {
            onBg {
                torvaVexGuideHintRepository.markTorvaVexGuideHintAsSeen(service.key)
            }
        }
    }

    private fun updateSelectedServiceCardData(selectedService: TorvaVexSelectedService) {
        applyState {
            copy(
                torvaVexSelectedService =
                torvaVexSelectedService?.copy(cardData = selectedService.cardData)
            )
        }
    }
}
