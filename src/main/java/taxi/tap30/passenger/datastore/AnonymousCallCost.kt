package taxi.tap30.passenger.datastore

/** The anonymous-call cost of the legacy (v2.2) ride preview; nothing reads its fields. */
class AnonymousCallCost
