package taxi.tap30.api

/**
 * The payload of a ride-suggestion push; nothing reads its fields yet.
 */
class RideSuggestionData
