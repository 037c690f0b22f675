/*
 * Holds composable lambdas that preview parts of the ride-settings places list. They are values
 * rather than functions, so a preview host can pass them around as content. placesList gets the
 * package-level rideSettingViewModelState, IdleState places and callbacks that ignore their
 * arguments, so the list it draws is static and no tap changes anything.
 */
package app.ride.editdestination

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResources
import app.state.IdleState
import app.ui.space.Space

// Preview content for the places list: the add-destination button, a spacer and the whole list.
object AddDestinationPreviews {
  internal val addDestinationButton: @Composable () -> Unit = {
      Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
      ) {
        // The icon has a null content description, so accessibility services treat it as
        // decorative and the text label carries the meaning.
        Image(
            painter = painterResource(id = DrawableRes.ic_plus_fat),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // A 4 dp gap separates the 24 dp icon from its label.
        Space(4.dp)
        Text(text = stringResource(StringResources.ride_setting_add_destination_button))
      }
    }

  internal val spacer: @Composable () -> Unit = {
      Space(space = 24.dp)
    }

  /**
   * As a ColumnScope extension, this lambda can only be invoked inside a Column.
   */
  internal val placesList: @Composable ColumnScope.() -> Unit = {
      PlacesListRideSetting(
          rideState = rideSettingViewModelState,
          places = IdleState,
          modifier = Modifier,
          onAddDestination = {},
          onSettingsClicked = { _, _ -> },
          onEditDestination = { _, _, _ -> }
      )
    }
}
