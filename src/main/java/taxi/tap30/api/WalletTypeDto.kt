/*
 * Two wallet types, read by Gson from their constant names.
 */
package taxi.tap30.api

enum class WalletTypeDto {
    TAPSI_WALLET,
    BNPL
}
