/*
 * Holds the menu screen's state and keeps it updated from three coroutines started at
 * construction: payment setting info, the user's profile, and two menu item sources merged into
 * one list. Each coroutine writes only its own field of State through applyState.
 */
package app.di4

import app.flow.CoroutineDispatcherProvider
import app.menu.general.MenuItem
import app.payment4.PaymentSettingInfoUseCase
import app.profile.ProfileSource
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import menu.notifications2.GetMenuItems
import menu.notifications2.GetMenuItemsFlowUseCase
import menu.notifications2.MenuItemsAggregator
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.MenuConfigDto

class MenuViewModel(
    private val getMenuItems: GetMenuItems,
    private val getMenuItemsFlowUseCase: GetMenuItemsFlowUseCase,
    private val getPaymentSettingInfo: PaymentSettingInfoUseCase,
    private val profileStreamUseCase: ProfileSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<MenuViewModel.State>(State(), coroutineDispatcherProvider) {

    private val menuItemAggregator = MenuItemsAggregator()

    init {
        checkBnpl()
        observeProfileChanges()
        getAggregatedMenuItems()
    }

    fun checkBnpl() {
        launch {
            withContext(ioDispatcher()){
                // Every emitted value replaces bnplSettingInfo, and collection stays on the IO
                // dispatcher, so applyState is called from there.
                getPaymentSettingInfo.execute().collect { info ->
                    applyState { copy(bnplSettingInfo = info) }
                }
            }
        }
    }

    private fun getAggregatedMenuItems() {
        launch(immediateDispatcher()) {
            // Failures while combining the menu sources are swallowed
            runCatching {
                // combine emits nothing until both sources have emitted once, then emits the
                // latest value of each whenever either changes.
                combine(
                    getMenuItems.execute(),
                    getMenuItemsFlowUseCase.execute()
                ) { remoteMenuItems, localMenuItems ->

                    Pair(remoteMenuItems, localMenuItems)
                }.collect { items ->
                    applyState {
                        copy(
                            aggregatedMenuItems = aggregateMenuItems(items.second, items.first)
                        )
                    }
                }
            }
        }
    }

    /**
     * The expression body returns the launched job; each new profile replaces the Idle default
     * with Success.
     */
    private fun observeProfileChanges() = launch(immediateDispatcher()) {
        profileStreamUseCase.profileStream().collect { profile ->
            applyState { copy(profile = Success(profile)) }
        }
    }

    private fun aggregateMenuItems(
        localMenuItems: List<MenuItem>,
        remoteMenuItems: List<MenuConfigDto.Item>
    ): List<MenuItem> {
        // The aggregator takes remote items before local ones, the reverse of this method's
        // parameters.
        return menuItemAggregator.aggregate(remoteMenuItems, localMenuItems)
    }

    /**
     * Until each stream emits, the defaults stand: profile Idle, empty lists and both payment
     * flags false.
     */
    data class State(
        val profile: Resource<Profile> = IdleState,
        val menuItems: List<MenuConfigDto.Item> = emptyList(),
        val aggregatedMenuItems: List<MenuItem> = emptyList(),
        val bnplSettingInfo : Pair<Boolean, Boolean> = Pair(false, false)
    )
}
