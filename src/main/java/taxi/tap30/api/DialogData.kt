package taxi.tap30.api

/**
 * A dialog the app is asked to show, sent on ShowDialogRequestBus.
 */
abstract class DialogData
