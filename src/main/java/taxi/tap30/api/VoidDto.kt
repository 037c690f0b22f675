package taxi.tap30.api

/**
 * The data of an answer that carries nothing.
 */
class VoidDto
