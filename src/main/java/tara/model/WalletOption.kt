package tara.model

/** One of the passenger's Tara wallet accounts. */
data class WalletOption(
    val accountNumber: String,
    val title: String
)
