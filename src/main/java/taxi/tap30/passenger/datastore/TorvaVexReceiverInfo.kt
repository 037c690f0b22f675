/*
 * The receiver-info request step; it has no fields, so one shared instance serves every use.
 */
package taxi.tap30.passenger.datastore

object TorvaVexReceiverInfo : TorvaVexRequestOption
