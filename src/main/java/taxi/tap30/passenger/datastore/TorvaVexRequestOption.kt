package taxi.tap30.passenger.datastore

/** The extra step a service asks for before a ride request: a description or the receiver's info. */
sealed interface TorvaVexRequestOption
