package taxi.tap30.passenger.domain.entity

/** A value that may be absent: [Data] holds it, [None] stands for its absence. */
sealed class Optional<out T>

data class Data<out T>(val data: T) : Optional<T>()

object None : Optional<Nothing>()
