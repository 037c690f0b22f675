package taxi.tap30.passenger.domain.entity

/**
 * What a wallet payment is drawn from: the in-app wallet or pay-later credit.
 */
enum class WalletType {
    TapsiWallet,
    BNPL
}
