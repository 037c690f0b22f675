package app.receiver

/** Forgets the receiver picked for the delivery. */
interface ClearCachedReceiverInfoUseCase {
    fun execute()
}
