/*
 * Draws a full-screen page for a reminder, with an illustration and the reminder's title and text
 * near the top and action buttons at the bottom. When the reminder is null, nothing is drawn. The
 * remind-later button appears only for the FullPageReminder key, so other keys leave the view-bill
 * button as the only action. Button labels come from BnplBlockerLambdas. A preview shows the
 * FullPageBlock case with empty strings.
 */
package app.home.bnpl

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.touchable
import app.passenger.ui2.OutlinedPrimaryButton
import app.passenger.ui2.PrimaryButton
import app.resources7.DrawableResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.textInputPlaceholder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import taxi.tap30.passenger.domain.entity.FullPageReminderType
import taxi.tap30.passenger.domain.entity.FullReminder
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background

@Composable
fun BNPLBlocker(
  modifier: Modifier = Modifier,
  reminder: FullReminder?,
  onRemindLaterClicked: () -> Unit,
  onViewBillClicked: () -> Unit,
) {
  // A null reminder emits no UI at all, not even the background that consumes touches.
  reminder?.let {
    Box(
      modifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.background)
        // consumes touches so nothing behind the blocker can be used
        .touchable { },
      contentAlignment = Alignment.TopStart
    ) {
      // The top content and the button column are both children of the Box, so long title or body
      // text can overlap the bottom buttons instead of pushing them down.
      Column(
        modifier = Modifier.align(Alignment.TopCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ){
        Space(88.dp)
        Image(
          painterResource(DrawableResources.bnpl_block),
          contentDescription = null,
          modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .align(Alignment.CenterHorizontally)
        )
        Space(34.dp)
        Text(
          text = it.title,
          modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
          style = MaterialTheme.typography.boldBottomSheetTitle,
          textAlign = TextAlign.Center,
        )
        Text(
          text = it.text,
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth(),
          style = MaterialTheme.typography.textInputPlaceholder,
          textAlign = TextAlign.Center,
        )
      }
      Column(
        modifier = Modifier
          .padding(
            16.dp
          )
          .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Only FullPageReminder offers a way to postpone; any other key, such as FullPageBlock,
        // shows just the view-bill button.
        if (reminder.key == FullPageReminderType.FullPageReminder)
          OutlinedPrimaryButton(
            onClick = onRemindLaterClicked,
            content = BnplBlockerLambdas.remindLaterLabel
          )
        // This spacer sits outside the if, so the 16dp gap stays above the view-bill button even
        // when the remind-later button is hidden.
        Space(16.dp)
        PrimaryButton(
          onClick = onViewBillClicked,
          content = BnplBlockerLambdas.viewBillLabel,
        )
      }
    }
  }
}


 /**
  * Previews the FullPageBlock variant, so only the view-bill button appears, and the empty title
  * and text render as padded blank lines under the image.
  */
 @Composable
 fun BNPLOnBoardingPreview() {
   PassengerPreview {
     BNPLBlocker(
       modifier = Modifier,
       reminder = FullReminder(
         text = "",
         title = "",
         key = FullPageReminderType.FullPageBlock
       ),
       onRemindLaterClicked = {},
       onViewBillClicked = { }
     )
   }
 }
