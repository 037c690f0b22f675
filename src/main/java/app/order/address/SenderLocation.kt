/*
 * Renders a scrollable sender form with the given address as fixed text, editable building and
 * apartment fields, a note field and a next button. Remembered local state holds the edited values
 * and the senderVisible flag, which marks the building field as an error and shows a red hint
 * whenever it is false. Pressing Done on the building field or tapping the button recomputes that
 * flag from whether the building text is non-blank. Only when it is true do they pass the address,
 * coordinate, edited apartment, building, note and confirmed flag to locationConfirmed. A focus
 * check also re-validates the building when that field loses focus.
 */
package app.order.address

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.plate.model.Coordinate
import app.resources3.R
import app.ui.common.OutlinedLabeledTextField
import app.pack.PackPreview
import app.ui.space.Space

/**
 * Экран для установки и сохранения местоположения отправителя
 *
 * @param senderAddress Адрес отправителя
 * @param apartment Номер владения
 * @param building Номер строения
 * @param coordinate Координаты отправителя (долгота и широта)
 * @param locationConfirmed Функция обратного вызова, которая запускается при подтверждении местоположения (senderAddress,
 * coordinate, apartment, building, note, isConfirmed)
 * @param modifier Модификатор для созданного макета.
 */
@Composable
fun SetAndSaveUserLocation(
  senderAddress: String,
  apartment: String,
  building: String,
  coordinate: Coordinate,
  locationConfirmed: (senderAddress: String, coordinate: Coordinate, apartment: String, building: String,
      note: String, isConfirmed: Boolean) -> Unit,
  modifier: Modifier = Modifier
) {
  // Starts true, so the form first appears without an error even when building is empty; it turns
  // false only after a validation finds a blank building.
  var senderVisible by remember {
    mutableStateOf(true)
  }
  // remember has no keys, so the apartment and building parameters only seed the fields on first
  // composition; later changes to those arguments are not picked up.
  var apartmentState by remember {
    mutableStateOf(apartment)
  }
  var buildingState by remember {
    mutableStateOf(building)
  }
  // Records that the building field has gained focus, so the blur check below runs only after the
  // user has actually entered the field.
  var focusedOnceBuilding by remember {
    mutableStateOf(false)
  }
  // Starts empty and is passed to locationConfirmed exactly as typed.
  var note by remember {
    mutableStateOf("")
  }
  val confirmed by remember {
    mutableStateOf(false)
  }
  Column(
    modifier = modifier
      .fillMaxWidth()
      .verticalScroll(rememberScrollState())
      .background(MaterialTheme.colors.background)
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    /** Заголовок преобразователя местоположения отправителя */
    Text(
      text = stringResource(id = R.string.sender_information),
      style = MaterialTheme.typography.h1
    )
    Space(32.dp)
    /** Адрес отправителя */
    Text(
      text = stringResource(id = R.string.sender_address),
      style = MaterialTheme.typography.subtitle2
    )
    Space(8.dp)
    Text(
      text = senderAddress,
      style = MaterialTheme.typography.h3
    )
    /** Номера строений и владений отправителя */
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // A non-blank entry clears the error right away, while clearing the text does not raise one
      // until blur, Done or the button re-validates.
      OutlinedLabeledTextField(
        text = buildingState,
        onValueChanges = {
          buildingState = it
          if (it.isNotBlank())
            senderVisible = true
        },
        modifier = Modifier
          .weight(1f)
          .onFocusChanged {
            // Focus callbacks can also report an unfocused state before the user ever touched the
            // field; the flag keeps that from marking an empty building as an error.
            if (it.isFocused) {
              focusedOnceBuilding = true
            }
            // On blur after a focus, the building text is validated and the flag is reset, so each
            // new validation needs another focus first.
            if (!it.isFocused && focusedOnceBuilding) {
              senderVisible = buildingState.isNotBlank()
              focusedOnceBuilding = false
            }
          },
        label = { Text(text = stringResource(id = R.string.building_num)) }, /// Здание №
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        config = KeyboardActions(
          onDone = {
            senderVisible = buildingState.isNotBlank()
            if (senderVisible) {
              // Makes the same call as the button below; changes to the argument list or order
              // must be made in both places.
              locationConfirmed(
                senderAddress,
                coordinate,
                apartmentState,
                buildingState,
                note,
                confirmed
              )
            }
          }
        ),
        textStyle = LocalTextStyle.current.copy(
          textAlign = TextAlign.Start,
          textDirection = TextDirection.Ltr
        ),
        isError = !senderVisible
      )
      Space(8.dp)
      // The apartment is not validated, and any text, including empty, is passed on.
      OutlinedLabeledTextField(
        text = apartmentState,
        onValueChanges = { apartmentState = it },
        modifier = Modifier.weight(1f),
        label = { Text(text = stringResource(id = R.string.apartment_num)) } /// Квартира №
      )
    }

    // Visible exactly when the building field shows isError, since both read the negated
    // senderVisible.
    AnimatedVisibility(
      visible = !senderVisible,
      modifier = Modifier.padding(
        start = 16.dp,
        top = 4.dp
      )
    ) {
      Text(
        text = stringResource(id = R.string.building_number_is_necessary),
        style = MaterialTheme.typography.caption,
        color = Color.Red
      )
    }
    Space(8.dp)
    /** Примечание отправителя */
    AnimatedVisibility(
      visible = confirmed
    ) {
      OutlinedLabeledTextField(
        label = { Text(text = stringResource(id = R.string.additional_address_note)) }, /// Заметка
        text = note,
        onValueChanges = { note = it },
        modifier = Modifier.fillMaxWidth()
      )
    }

    Space(16.dp)
    /** Кнопка "Далее" */
    Button(
      onClick = {
        senderVisible = buildingState.isNotBlank()
        if (senderVisible) {
          // For example, building "  " fails isNotBlank, the hint appears and the callback is
          // skipped, while building "12" passes and the callback receives "12" along with the
          // current apartment and note.
          locationConfirmed(
            senderAddress,
            coordinate,
            apartmentState,
            buildingState,
            note,
            confirmed
          )
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .height(56.dp),
      colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary)
    ) {
      Text(
        text = stringResource(id = R.string.next_step),
        style = MaterialTheme.typography.h3
      )
    }
  }
}

/**
 * Uses an empty building, which still shows no error because senderVisible starts true.
 */
@Preview
@Composable
fun SetAndSaveUserLocationPreview() {
  PackPreview {
    SetAndSaveUserLocation(
      senderAddress = "Adress",
      apartment = "",
      building = "",
      coordinate = Coordinate(0.0, 0.0),
      locationConfirmed = { _, _, _, _, _, _ ->

      }
    )
  }
}
