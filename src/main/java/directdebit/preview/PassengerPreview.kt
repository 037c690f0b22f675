/*
 * Supplies Compose preview fixtures: a row-scoped sample body, a wrapper that applies
 * PassengerTheme, and two Contract samples. The contracts differ in every toggle: limit flags,
 * duration flag and status flip between them. Auto-charge has a 50,000 upper bound when enabled
 * and a null bound when disabled, so previews can exercise both the set and missing threshold
 * cases.
 */
package directdebit.preview

import androidx.compose.runtime.Composable
import app.ui.theme.PassengerTheme
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.Contract
import androidx.compose.foundation.layout.RowScope

/**
 * Runs only with a RowScope receiver, such as a Row's content. It calls InfoRow twice with the
 * same placeholder label and value, changing only the third argument from false to true, so both
 * variants render side by side.
 */
val passengerPreviewContent: @Composable RowScope.() -> Unit = {
    InfoRow("لیبل", "مقدار",false)
    InfoRow("لیبل", "مقدار", true)
}

/**
 * Preview frame: the passenger theme around [content].
 */
@Composable
internal fun PassengerPreview(content: @Composable () -> Unit) = PassengerTheme(content = content)

/**
 * Sample contracts for the previews: one active with auto-charge on, one expired.
 */
internal val contractsList = listOf(
    Contract(
        bank = Bank("1", "Bank"),
        expirationDate = "2027-03-20",
        maxDailyTransactionCount = MaxDailyTransactionCount(3, true),
        maxTransactionAmount = MaxTransactionAmount(500_000, true),
        status = Contract.Status.Active,
        autoCharge = AutoCharge(enable = true, upperBoundThreshold = 50_000),
        duration = ContractDuration("1", "1 year", true),
    ),
    Contract(
        bank = Bank("2", "Bank"),
        expirationDate = "2026-03-20",
        maxDailyTransactionCount = MaxDailyTransactionCount(5, false),
        maxTransactionAmount = MaxTransactionAmount(1_000_000, false),
        status = Contract.Status.Expired,
        autoCharge = AutoCharge(enable = false, upperBoundThreshold = null),
        duration = ContractDuration("2", "2 years", false),
    ),
)
