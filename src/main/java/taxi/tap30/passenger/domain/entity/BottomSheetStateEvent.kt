package taxi.tap30.passenger.domain.entity

/**
 * A state of the bottom sheet, sent on BottomSheetStateEventFlow.
 */
abstract class BottomSheetStateEvent : BaseEvent()
