/*
 * Shows the direct debit registration flow as a full-screen page. It gets two view models from
 * Koin, exposes them to descendants through composition locals, and renders the navigation graph
 * below the status bar. The callbacks and the start destination pass straight through to
 * DirectDebitNavGraph.
 */
package directdebit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import feature.directdebit.contract.ContractViewModel
import org.koin.androidx.compose.getViewModel
import directdebit4.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.domain.entity.RideId

@Composable
fun DirectDebitRegistrationPage(
    onTipButtonClicked: (RideId) -> Unit,
    onHistoryClicked: () -> Unit,
    startDestination: String,
) {
    // Both view models are resolved here through getViewModel so the providers below have
    // instances to supply.
    val directDebitViewModel: DirectDebitRegistrationViewModel = getViewModel()
    val contractViewModel: ContractViewModel = getViewModel()
    // The nesting order does not affect lookups, since both locals are visible to everything
    // inside the inner provider, including the nav graph.
    CompositionLocalProvider(LocalDDViewModel provides directDebitViewModel) {
        CompositionLocalProvider(LocalContractViewModel provides contractViewModel) {
            Column(
                Modifier
                    .fillMaxSize()
                    .composed {
                        // Pad only the top edge by the status bar inset
                        padding(
                            rememberInsetsPaddingValues(
                                LocalWindowInsets.current.statusBars,
                                applyTop = true
                            )
                        )
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Fills the padded Column and pins the graph to the top-start corner.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // startDestination chooses the first route, and the callbacks let the graph
                    // hand tip and history navigation back to the caller.
                    DirectDebitNavGraph(
                        onTipButtonClicked = onTipButtonClicked,
                        onHistoryClicked = onHistoryClicked,
                        startDestination = startDestination,
                    )
                }
            }
        }
    }
}
