package tara.model

/** An error of a Tara wallet call: the server's code when it is one of the known ones, and its message. */
data class TaraError(
    val code: String?,
    val message: String
)
