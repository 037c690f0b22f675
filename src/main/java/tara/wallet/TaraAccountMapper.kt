/*
 * Maps each response account to a WalletOption, keeping order and renaming accountTitle to title;
 * empty input gives an empty list.
 */
package tara.wallet

import tara.model.WalletOption
import taxi.tap30.passenger.feature.ride.tara_wallet.data.TaraAccountsResponseDto

fun TaraAccountsResponseDto.toAccounts(): List<WalletOption> {
    return accounts.map {
        WalletOption(
            accountNumber = it.accountNumber,
            title = it.accountTitle
        )
    }
}
