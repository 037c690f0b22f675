/*
 * Six purchase method constants with no data or behavior attached.
 */
package taxi.tap30.passenger.domain.entity;

public enum PurchaseMethod {
    Cash, IPG, DirectDebit, BNPL, TapsiWallet, TaraIPG
}
