/*
 * Collects the receiver's name, phone, building and apartment number for an address that has
 * already been chosen, then hands them with that address and coordinate to locationConfirmed.
 * Name, phone and building each keep three pieces of state: the value, a validity flag and a
 * had-focus flag. A field's flag turns false only when focus leaves that field after it held
 * focus, or when the form is submitted. Typing a value that passes the check clears the flag
 * again. The button and the Done action on the apartment field both re-check all three fields and
 * call the callback only if every check passes; the apartment number is never checked.
 */
package app.address.search

import android.text.TextUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.extensions.validatePhoneNumber
import app.plate.model.Coordinate
import app.resources3.StringResources
import app.ui.common.OutlinedLabeledTextField
import app.ui.space.Space
import app.pack.PackPreview
import app.pack.getInputError
import app.pack.getSubtitle2
import kotlin.text.isBlank

/**
 * The string parameters only seed the remembered state on first composition, because these
 * remember calls have no keys, so later changes to those arguments do not reach the fields. The
 * callback takes apartment before building, which is the reverse of this parameter list, so
 * positional lambdas must follow the callback's order.
 */
@ExperimentalAnimationApi
@Composable
fun DestinationDetailsBottomSheet(
    receiverAddress: String,
    coordinate: Coordinate,
    name: String,
    phone: String,
    receiverBuildingNumber: String,
    receiverApartmentNumber: String,
    locationConfirmed: (
        address: String,
        coordinate: Coordinate,
        receiverApartmentNumber: String,
        receiverBuildingNumber: String,
        receiverPhone: String,
        receiverName: String
    ) -> Unit,
    modifier: Modifier = Modifier
) {
    // Validity starts true so no error shows before the user has touched a field.
    var nameIsValid by remember { mutableStateOf(true) }
    // This shadows the name parameter, so from here on name means the editable state.
    var name by remember { mutableStateOf(name) }
    // The had-focus flag lets the blur check run only after the field has really been focused.
    // Compose also reports the initial unfocused state, which would otherwise flag an empty field
    // at once.
    var nameHasFocus by remember { mutableStateOf(false) }

    var phoneIsValid by remember { mutableStateOf(true) }
    var phone by remember { mutableStateOf(phone) }
    var phoneHasFocus by remember { mutableStateOf(false) }

    var buildingNumberValid by remember { mutableStateOf(true) }
    // The apartment number has no validity or focus state and is passed on as typed, even when
    // empty.
    var apartmentNumber by remember { mutableStateOf(receiverApartmentNumber) }
    var buildingNumber by remember { mutableStateOf(receiverBuildingNumber) }
    var buildingNumberHasFocus by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource(StringResources.receiver_information),
            style = MaterialTheme.typography.h1
        )
        Space(32.dp)

        OutlinedLabeledTextField(
            text = name,
            // This text field draws its outline and label in the error colour when readOnly is set.
            readOnly = !nameIsValid,
            onValueChanges = {
                name = it
                if (it.isNotBlank()) {
                    // Typing only ever clears the error. A blank edit keeps an existing error but
                    // never raises a new one.
                    nameIsValid = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Going from focused to unfocused checks the value once and resets the flag,
                    // so later unfocused events do not check it again.
                    if (it.isFocused) nameHasFocus = true
                    if (!it.isFocused && nameHasFocus) {
                        nameIsValid = name.isNotBlank()
                        nameHasFocus = false
                    }
                },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            label = {Text(stringResource(StringResources.receiver_name))}
        )
        // This error uses the default text colour, while the phone error takes getInputError.
        AnimatedVisibility(
            !nameIsValid,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp)
        ) {
            Text(
                stringResource(StringResources.name_is_wrong),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Space(16.dp)

        OutlinedLabeledTextField(
            text = phone,
            readOnly = !phoneIsValid,
            onValueChanges = {
                // accept digits only, at most 11 of them
                if (it.length <= 11 && TextUtils.isDigitsOnly(it))
                    phone = it
                if (phone.validatePhoneNumber()) phoneIsValid = true
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) phoneHasFocus = true
                    if (!it.isFocused && phoneHasFocus) {
                        // A blank or failing number shows the error after focus leaves the field.
                        phoneIsValid = phone.validatePhoneNumber()
                        phoneHasFocus = false
                    }
                },
            keyboardOptions = KeyboardOptions().copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            textStyle = LocalTextStyle.current.copy(
                textAlign = TextAlign.Start,
                textDirection = TextDirection.Ltr
            ),
            label = {Text(stringResource(StringResources.phone))}
        )
        AnimatedVisibility(
            !phoneIsValid,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp)
        ) {
            // The message depends on the current text: an empty field asks for a number, and
            // anything else is reported as wrong.
            Text(
                if (phone.isBlank()) stringResource(StringResources.enter_receiver_phone_number)
                else stringResource(StringResources.phone_number_is_wrong),
                style = MaterialTheme.typography.subtitle2,
                color = getInputError(MaterialTheme.colors)
            )
        }
        Space(40.dp)
        Text(
            stringResource(StringResources.receiver_address),
            style = MaterialTheme.typography.subtitle2,
            color = getSubtitle2(MaterialTheme.colors)
        )
        Space(8.dp)
        Text(
            receiverAddress,
            style = MaterialTheme.typography.h3
        )

        // The two fields each take weight 1f, so they share the row width equally after the 4dp
        // gap.
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top

        ) {
            OutlinedLabeledTextField(
                text = buildingNumber,
                readOnly = !buildingNumberValid,
                onValueChanges = {
                    buildingNumber = it
                    if (it.isNotBlank()) {
                        buildingNumberValid = true
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged {
                        if (it.isFocused) buildingNumberHasFocus = true
                        if (!it.isFocused && buildingNumberHasFocus) {
                            // The building number gets the same blur check as the name: any
                            // non-blank text passes, with no digit or length rule.
                            buildingNumberValid = buildingNumber.isNotBlank()
                            buildingNumberHasFocus = false
                        }
                    },
                keyboardOptions = KeyboardOptions().copy(
                    keyboardType = KeyboardType.Number
                ),
                textStyle = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Ltr
                ),
                label = {Text(stringResource(StringResources.building))}
            )
            Space(4.dp)
            OutlinedLabeledTextField(
                text = apartmentNumber,
                onValueChanges = {apartmentNumber = it},
                modifier = Modifier.weight(1f),
                config = KeyboardActions(
                    onDone = {
                        nameIsValid = name.isNotBlank()
                        buildingNumberValid = buildingNumber.isNotBlank()
                        phoneIsValid = phone.validatePhoneNumber()
                        if (nameIsValid && buildingNumberValid && phoneIsValid)
                            locationConfirmed(
                                receiverAddress,
                                coordinate,
                                apartmentNumber,
                                buildingNumber,
                                phone,
                                name
                            )
                    }
                ),
                label = {Text(stringResource(StringResources.flat))}
            )
        }
        // The building error sits under the whole row, so it spans both the building and apartment
        // fields.
        AnimatedVisibility(
            !buildingNumberValid,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp)
        ) {
            Text(
                stringResource(StringResources.building_is_wrong),
                style = MaterialTheme.typography.subtitle2
            )
        }
        Space(32.dp)

        Button(
            onClick = {
                nameIsValid = name.isNotBlank()
                buildingNumberValid = buildingNumber.isNotBlank()
                phoneIsValid = phone.validatePhoneNumber()
                if (nameIsValid && buildingNumberValid && phoneIsValid)
                    locationConfirmed(
                        receiverAddress,
                        coordinate,
                        apartmentNumber,
                        buildingNumber,
                        phone,
                        name
                    )
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            )
        ) {
            Text(
                stringResource(StringResources.confirm_location),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.button
            )
        }
    }
}

@ExperimentalAnimationApi
@Composable
@Preview
fun DestinationDetailsBottomSheetPreview() {
    // The preview starts with an empty name and phone, yet shows no errors, because validity only
    // drops after a blur or a submit. The empty callback means pressing confirm has no visible
    // effect.
    PackPreview {
        DestinationDetailsBottomSheet(
            "Тестовая ул., 1",
            Coordinate(7.0, 7.0),
            "",
            "",
            "10",
            "274",
            {_, _, _, _, _, _ ->}
        )
    }
}
