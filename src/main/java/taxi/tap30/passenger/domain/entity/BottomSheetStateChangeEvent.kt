package taxi.tap30.passenger.domain.entity

/**
 * A change of the bottom sheet's state, sent on BottomSheetStateChangeEventFlow.
 */
abstract class BottomSheetStateChangeEvent : BaseEvent()
