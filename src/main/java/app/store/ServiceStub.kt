package app.store

import taxi.tap30.passenger.domain.entity.QuateVik

/**
 * The QuateVik the core services init last sent.
 */
class ServiceStub : InMemoryDataStore<QuateVik>()
