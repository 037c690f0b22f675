/*
 * Holds composable lambdas for an address form: subtitle2 labels read from string resources, an
 * error message tinted with the theme's inputError color, button text, and a column block that
 * renders SetAndSaveUserLocation with fixed inputs. Each is a stored val in an object, so every
 * caller gets the same lambda instance rather than building a new one on each composition.
 */
package app.order.address

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pack.inputError
import app.plate.model.Coordinate
import app.resources3.StringResources
import androidx.compose.foundation.layout.ColumnScope

internal object AddressComposables {

    internal val lambda_1: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(StringResources.building_number),
            style = MaterialTheme.typography.subtitle2,
        )
    }

    internal val lambda_2: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(StringResources.optional_apartment_name),
            style = MaterialTheme.typography.subtitle2,
        )
    }

    /**
     * The AnimatedVisibilityScope receiver lets this be passed as the content of
     * AnimatedVisibility, which can animate the error text in and out.
     */
    internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
        Text(
            text = stringResource(StringResources.enter_sender_builing_number),
            color = MaterialTheme.colors.inputError,
            style = MaterialTheme.typography.subtitle2,
        )
    }

    internal val lambda_4: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(StringResources.optional_address_title),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * The RowScope receiver matches a Material button's content slot, where this text sits inside
     * the button's row.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = @Composable {
        Text(stringResource(StringResources.set_and_continue))
    }

    // Preview content: sample address with a no-op save callback
    internal val lambda_6: @Composable ColumnScope.() -> Unit = @Composable {
        // Arguments are positional: a fixed text, two empty strings, a coordinate at 0.0, 0.0, and
        // a callback that ignores all six parameters, so saving does nothing.
        SetAndSaveUserLocation(
            "\u062e\u0648\u0646\u0647 \u0645\u0627\u062f\u0631\u0628\u0632\u0631\u06af\u0647 \u0647\u0632\u0627\u0631 \u062a\u0627 \u0642\u0635\u0647 \u062f\u0627\u0631\u0647",
            "",
            "",
            Coordinate(0.0, 0.0),
            { _, _, _, _, _, _ -> },
        )
    }
}
