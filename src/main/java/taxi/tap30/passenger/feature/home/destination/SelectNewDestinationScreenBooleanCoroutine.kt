package taxi.tap30.passenger.feature.home.destination

/**
 * Returns the given flag unchanged.
 */
class SelectNewDestinationScreenBooleanCoroutine : suspend (Boolean) -> Boolean {

    /**
     * Identity: returns its input as-is and never suspends.
     */
    override suspend fun invoke(boolean: Boolean): Boolean = boolean
}
