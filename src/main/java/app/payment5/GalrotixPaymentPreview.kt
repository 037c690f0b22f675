package app.payment5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.compose.UiText

/**
 * Preview content for GalrotixPaymentRow, with one row per GalrotixPaymentRowState variant and for
 * several values of uncertain.
 */
internal object GalrotixPaymentPreview {

    /**
     * Every row passes its unit explicitly, so the default unit in GalrotixPaymentRowConfig is never
     * used here. The Insufficient row is the only one with uncertain = false whose state yields a
     * button title. Each onClick is an empty lambda, so clicks do nothing in the preview.
     */
    val rowStatesPreview: @Composable ColumnScope.() -> Unit = {
        Divider()

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.SuccessRowState,
                price = UiText.Simple("56,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0633\u0631\u0648\u06cc\u0633 \u0627\u0639\u062a\u0628\u0627\u0631\u06cc"),
                uncertain = false
            ),
            onClick = {}
        )

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.Insufficient(
                    buttonTitle = UiText.Simple("\u067e\u0631\u062f\u0627\u062e\u062a")
                ),
                price = UiText.Simple("56,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a!"),
                uncertain = false
            ),
            onClick = {}
        )

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.SuccessRowState,
                price = UiText.Simple("56,000 - 36,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("04:59 \u062a\u0627 \u0646\u0647\u0627\u06cc\u06cc \u0634\u062f\u0646 \u0642\u06cc\u0645\u062a"),
                uncertain = true
            ),
            onClick = {}
        )

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.SuccessRowState,
                price = UiText.Simple("56,000 - 36,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("04:59 \u062a\u0627 \u0646\u0647\u0627\u06cc\u06cc \u0634\u062f\u0646 \u0642\u06cc\u0645\u062a"),
                uncertain = true
            ),
            onClick = {}
        )

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.NeutralRowState,
                price = UiText.Simple("56,000 - 36,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("04:59 \u062a\u0627 \u0646\u0647\u0627\u06cc\u06cc \u0634\u062f\u0646 \u0642\u06cc\u0645\u062a"),
                uncertain = true
            ),
            onClick = {}
        )

        GalrotixPaymentRow(
            config = GalrotixPaymentRowConfig(
                state = GalrotixPaymentRowState.DisabledRowState,
                price = UiText.Simple("56,000 - 36,000"),
                unit = UiText.Simple("\u062a\u0648\u0645\u0627\u0646"),
                caption = UiText.Simple("04:59 \u062a\u0627 \u0646\u0647\u0627\u06cc\u06cc \u0634\u062f\u0646 \u0642\u06cc\u0645\u062a"),
                uncertain = true
            ),
            onClick = {}
        )
    }
}
