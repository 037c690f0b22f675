/*
 * Turns the current ride stream into the ordered list of section specs the ride bottom sheet
 * shows. Null rides and consecutive duplicate rides are dropped. BottomSheetStateFlow maps each
 * ride's status through toBottomSheetState, and BottomSheetContentFlow turns that state into a
 * fixed list. Both stages are cold wrappers, so each collection of the result collects the ride
 * stream again.
 */
package app.ride.routeconfig

import ridestate.GetRideUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ride.bottomsheet.RideUiSpecs
import taxi.tap30.passenger.domain.entity.Ride

class GetRideBottomSheetContentUseCase(
    private val getRideUseCase: GetRideUseCase
) {
    /**
     * No deduplication follows the mapping, so two successive driver-assigned rides that differ in
     * any other field each emit the same twelve-entry list.
     */
    fun execute(): Flow<List<RideUiSpecs>> {
        return getRideUseCase.ride
            .filterNotNull()
            .distinctUntilChanged()
            .let { flow ->
                BottomSheetStateFlow(flow)
            }.let { stateFlow ->
                BottomSheetContentFlow(stateFlow)
            }
    }

    private class BottomSheetStateFlow(
        private val flow: Flow<Ride>
    ) : Flow<BottomSheetState?> {
        override suspend fun collect(
            collector: FlowCollector<BottomSheetState?>
        ) {
            // Nulls for statuses without a sheet state are passed on rather than filtered, so the
            // next stage can answer them with an empty list.
            flow.collect { ride ->
                collector.emit(ride.status.toBottomSheetState())
            }
        }
    }

    // Builds the ordered list of bottom sheet sections for the current ride state.
    private class BottomSheetContentFlow(
        private val flow: Flow<BottomSheetState?>
    ) : Flow<List<RideUiSpecs>> {
        override suspend fun collect(
            collector: FlowCollector<List<RideUiSpecs>>
        ) {
            // A null state, which comes from any status outside the three driver phases, falls to
            // the else branch and clears the sheet with an empty list.
            flow.collect { state ->
                collector.emit(
                    when (state) {
                        BottomSheetState.Assigned,
                        BottomSheetState.Arrived -> {
                            // In these two states driver info sits directly under the ride status.
                            // DividerSpec occurs twice here and in the on-board list, so entries
                            // are not unique.
                            listOf(
                                RideUiSpecs.RideStatusSpec,
                                RideUiSpecs.DriverInfoSpec,
                                RideUiSpecs.PaymentSpec,
                                RideUiSpecs.DividerSpec,
                                RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading,
                                RideUiSpecs.RouteSpec,
                                RideUiSpecs.DividerSpec,
                                RideUiSpecs.HeadingConfigSpec.RideSettingsHeading,
                                RideUiSpecs.RowContentSpec.CarSlashRowContent,
                                RideUiSpecs.RowContentSpec.AddWaitingTimeRowContent,
                                RideUiSpecs.RowContentSpec.QuateVikRowContent,
                                RideUiSpecs.RowContentSpec.VoucherRowContent
                            )
                        }
                        // On board drops the car-slash row, adds the tip row, and puts the driver
                        // info after the payment row and the (empty) on-board entry.
                        BottomSheetState.OnBoard -> {
                            // This list has thirteen entries against twelve for the earlier
                            // states, with the same heading and route block in the middle.
                            listOf(
                                RideUiSpecs.RideStatusSpec,
                                RideUiSpecs.PaymentSpec,
                                RideUiSpecs.EmptySpec,
                                RideUiSpecs.DriverInfoSpec,
                                RideUiSpecs.DividerSpec,
                                RideUiSpecs.HeadingConfigSpec.RideExtraInfoHeading,
                                RideUiSpecs.RouteSpec,
                                RideUiSpecs.DividerSpec,
                                RideUiSpecs.HeadingConfigSpec.RideSettingsHeading,
                                RideUiSpecs.RowContentSpec.AddWaitingTimeRowContent,
                                RideUiSpecs.RowContentSpec.TipRowContent,
                                RideUiSpecs.RowContentSpec.QuateVikRowContent,
                                RideUiSpecs.RowContentSpec.VoucherRowContent
                            )
                        }
                        else -> emptyList()
                    }
                )
            }
        }
    }

}
