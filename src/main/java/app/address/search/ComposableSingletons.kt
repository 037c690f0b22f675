/*
 * Holds fixed composable lambdas for the destination-details form's labels, validation errors and
 * continue button, plus a preview of that form. Label lambdas take no receiver. Error lambdas need
 * an AnimatedVisibilityScope receiver, so they can only run inside AnimatedVisibility content. The
 * button text needs a RowScope receiver. The preview renders DestinationDetailsBottomSheet with
 * sample values and a six-argument callback that does nothing.
 */
package app.address.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.pack.getInputError
import app.plate.model.Coordinate
import app.resources3.StringResources

/**
 * Each lambda is a single val, so it is built once and every read returns that same instance
 * instead of a new lambda per composition.
 */
object ComposableSingletons {

    /**
     * Labels and errors all use subtitle2, so they share one text size.
     */
    internal val receiverNameLabel: @Composable () -> Unit = {
        Text(
            stringResource(StringResources.receiver_name),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * The color comes from getInputError on the current MaterialTheme colors and is read at
     * composition, so it follows theme changes.
     */
    internal val receiverNameError: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(StringResources.enter_receiver_name),
            color = getInputError(MaterialTheme.colors),
            style = MaterialTheme.typography.subtitle2
        )
    }

    internal val receiverPhoneLabel: @Composable () -> Unit = {
        Text(
            stringResource(StringResources.receiver_phone),
            style = MaterialTheme.typography.subtitle2
        )
    }

    internal val buildingNumberLabel: @Composable () -> Unit = {
        Text(
            stringResource(StringResources.building_number),
            style = MaterialTheme.typography.subtitle2
        )
    }

    internal val optionalApartmentNameLabel: @Composable () -> Unit = {
        Text(
            stringResource(StringResources.optional_apartment_name),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * Same pattern as receiverNameError, but with the building-number message.
     */
    internal val buildingNumberError: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            stringResource(StringResources.enter_receiver_building_number),
            color = getInputError(MaterialTheme.colors),
            style = MaterialTheme.typography.subtitle2
        )
    }

    /**
     * There is no explicit style, so Text falls back to the ambient LocalTextStyle of the
     * enclosing content.
     */
    internal val setAndContinueText: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResources.set_and_continue))
    }

    // Preview content filled with sample destination details
    @OptIn(ExperimentalAnimationApi::class)
    internal val destinationDetailsPreview: @Composable ColumnScope.() -> Unit = {
        DestinationDetailsBottomSheet(
            "",
            Coordinate(0.0, 0.0),
            "آرمان",
            "09120000000",
            "3",
            "خونه مادربزرگه",
            { _, _, _, _, _, _ -> }
        )
    }
}
