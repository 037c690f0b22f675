/*
 * Defines preview content for ResultScreen in three cases: a success, a plain failure, and a
 * failure with a notice in the divider slot. Each preview fills the whole screen, uses fixed title
 * and subtitle strings, and passes an empty done callback. The notice is its own field, which the
 * last preview passes as the divider argument.
 */
package app.animation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.disableGray
import androidx.compose.foundation.layout.ColumnScope

/**
 * Each field pairs a composable lambda with a fixed integer key and is cast to the slot type its
 * caller expects.
 */
internal object ResultPreviews {
    /**
     * Success case. onDoneClick is an empty lambda, so the action does nothing here.
     */
    internal val successResult: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1399894898, false) @Composable { _: ColumnScope ->
        ResultScreen(
            status = OutcomeStatus.Successful,
            titleText = "تراکنش موفق",
            subtitleText = " پرداخت شما موفق بود",
            onDoneClick = {},
            modifier = Modifier.fillMaxSize()
        )
    } as @Composable ColumnScope.() -> Unit

    /**
     * Failure counterpart of successResult. Because no divider is passed, ResultScreen uses the
     * default value of its divider parameter.
     */
    internal val failedResult: @Composable ColumnScope.() -> Unit = composableLambdaInstance(1133444488, false) @Composable { _: ColumnScope ->
        ResultScreen(
            status = OutcomeStatus.Failed,
            titleText = "تراکنش ناموفق",
            subtitleText = "متاسفانه پرداخت شما ناموفق بود!",
            onDoneClick = {},
            modifier = Modifier.fillMaxSize()
        )
    } as @Composable ColumnScope.() -> Unit

    /**
     * Notice content for the failure screen in failedResultWithNotice, drawn centered in
     * disableGray.
     */
    internal val refundNotice: @Composable () -> Unit = composableLambdaInstance(995190213, false) @Composable {
        // Without a modifier, TextAlign.Center centers the lines only within the width the parent
        // gives this Text.
        Text(
            text = "در صورت کسر از کیف پول، مبلغ پرداختی طی ۷۲ ساعت آینده به شما بازگردانده خواهد شد.",
            color = MaterialTheme.colors.disableGray,
            textAlign = TextAlign.Center
        )
    } as @Composable () -> Unit

    /**
     * Same failure case as failedResult. The only difference is the divider argument, which takes
     * refundNotice.
     */
    internal val failedResultWithNotice: @Composable ColumnScope.() -> Unit = composableLambdaInstance(649769161, false) @Composable { _: ColumnScope ->
        ResultScreen(
            status = OutcomeStatus.Failed,
            titleText = "تراکنش ناموفق",
            subtitleText = "متاسفانه پرداخت شما ناموفق بود!",
            onDoneClick = {},
            modifier = Modifier.fillMaxSize(),
            divider = refundNotice
        )
    } as @Composable ColumnScope.() -> Unit
}
