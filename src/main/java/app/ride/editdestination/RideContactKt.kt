/*
 * Builds an in-ride tooltip that offers one way to reach the driver, next to a centered prompt to
 * confirm with them. RideTooltip decides whether to show itself from the settings view model's
 * state, then picks the contact option. It uses the chat callback when rememberVelbeTixState is
 * true, and otherwise sends an SMS or places a phone call to driverPhoneNumber, depending on
 * isHearingImpaired. Each option is drawn through ContactDriverButton, which only draws a tinted
 * icon and label and forwards taps to the given onClick.
 */
package app.ride.editdestination

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import analytics2.log
import app.compose.LocalActivity
import app.compose.slideDown
import app.compose.slideUp
import app.bubble.TooltipBubble
import app.bubble.TooltipSide
import app.delivery.contact.ContactEvents
import app.di.DimenRes
import app.di.DrawableRes
import app.di.InRideSettingsViewModel
import app.di.StringResources
import app.state.Loading
import app.ui.space.Space
import app.ui.theme.contactBackground
import app.ui.theme.inputBackgroundError
import app.ui.theme.inputError
import app.ui.theme.primaryTextButton
import app.ui.theme.xSmallButton
import messaging.openMessagingApp
import app.util2.PhoneCallUtils
import ride.chat.rememberVelbeTixState

/**
 * Draws a compact flat button whose icon and text share the inputError color so they match, and
 * hint also serves as the image's content description.
 */
@Composable
fun ContactDriverButton(
  icon: Painter,
  hint: String,
  onClick: () -> Unit,
) {
  // elevation = null removes the default shadow, so the button sits flat on the tooltip
  // background.
  Button(
    onClick = onClick,
    modifier = Modifier.defaultMinSize(minHeight = dimensionResource(DimenRes.tip_contact_min_height)),
    colors = ButtonDefaults.buttonColors(
      backgroundColor = MaterialTheme.colors.contactBackground,
      contentColor = MaterialTheme.colors.inputError,
    ),
    elevation = null,
    shape = MaterialTheme.shapes.xSmallButton,
    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
  ) {
    Row(
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start,
      modifier = Modifier,
    ) {
      Image(
        colorFilter = ColorFilter.tint(MaterialTheme.colors.inputError),
        alignment = Alignment.Center,
        contentDescription = hint,
        painter = icon
      )
      Space(space = 4.dp)
      Text(
        text = hint,
        style = MaterialTheme.typography.primaryTextButton.copy(color = MaterialTheme.colors.inputError)
      )
    }
  }
}

/**
 * Declared on BoxScope so it can anchor itself to the bottom center of the enclosing Box with
 * align.
 */
@Composable
internal fun BoxScope.RideTooltip(
  rideState: InRideSettingsViewModel.State,
  onChatInitiated: () -> Unit,
) {
  // Shown only once settings have changed and the previewed price has stopped loading. For
  // example, hasUpdatedSettings true with previewedPrice still Loading keeps it hidden, and it
  // fades in once the price leaves Loading.
  val isVisible = rideState.hasUpdatedSettings && rideState.previewedPrice !is Loading
  // Fades and slides in and out instead of appearing abruptly, and the 76dp bottom padding keeps
  // it that far above the Box's bottom edge.
  AnimatedVisibility(
    visible = isVisible,
    modifier = Modifier
      .align(Alignment.BottomCenter)
      .fillMaxWidth()
      .padding(start = 16.dp, end = 16.dp, bottom = 76.dp)
      .height(dimensionResource(DimenRes.tip_height)),
    enter = fadeIn() + slideUp(),
    exit = fadeOut() + slideDown(),
  ) {
    TooltipBubble(
      // The arrow position is mirrored for right-to-left layouts.
      arrowPosition = if (LocalLayoutDirection.current == LayoutDirection.Rtl) 0.2f else 0.8f,
      color = MaterialTheme.colors.inputBackgroundError,
      modifier = Modifier
        .height(dimensionResource(DimenRes.button_height_small))
        .background(MaterialTheme.colors.background),
      side = TooltipSide.Bottom,
      content = {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start,
          modifier = Modifier
            .fillMaxSize()
            .padding(4.dp)
        ) {
          // Chat availability is checked first, so chat wins whether or not a phone number is
          // present.
          val isVelbeTixEnabled = rememberVelbeTixState()
          val phoneNumber = rideState.driverPhoneNumber
          // Read here because CompositionLocals can only be read during composition, not inside
          // the click lambdas below.
          val activity = LocalActivity.current

          val isHearingImpaired = rideState.isHearingImpaired
          // If chat is off and driverPhoneNumber is null, no button is drawn and the row holds
          // only the spacing and the prompt text.
          if (isVelbeTixEnabled) {
            val icon = painterResource(id = DrawableRes.ic_chat_message_small)
            val hint = stringResource(id = StringResources.chat_with_driver)
            ContactDriverButton(icon = icon, hint = hint, onClick = { onChatInitiated() })
          } else if (phoneNumber != null) {
            // Captured during composition for the same reason, then used later by the call lambda.
            val context = LocalContext.current
            // Hearing-impaired riders get an SMS option with the chat icon and label instead of a
            // voice call.
            if (isHearingImpaired) {
              val icon = painterResource(id = DrawableRes.ic_chat_message_small)
              val hint = stringResource(StringResources.chat_with_driver)
              // The tap is logged before the messaging app opens, and when there is no current
              // activity the tap only logs.
              ContactDriverButton(icon = icon, hint = hint, onClick = {
                log(ContactEvents.inRideSettingsSmsDriver)
                activity?.let { openMessagingApp(it, phoneNumber) }
              })
            } else {
              val icon = painterResource(id = DrawableRes.ic_chat_call)
              val hint = stringResource(id = StringResources.call_driver)
              // Logs the call event first, then hands the captured context and number to
              // PhoneCallUtils.
              ContactDriverButton(icon = icon, hint = hint, onClick = {
                log(ContactEvents.inRideSettingsCallDriver)
                PhoneCallUtils.makePhoneCall(context, phoneNumber = phoneNumber)
              })
            }
          }

          // Fixed gap after the button, which is still present when no button was drawn.
          Space(space = 24.dp)

          // Equal weights on both sides center the prompt in the width left after the button and
          // the gap.
          Spacer(modifier = Modifier.weight(1f))

          Text(
            text = stringResource(id = StringResources.confirmWithDriver),
            modifier = Modifier.padding(start = 4.dp),
            style = MaterialTheme.typography.primaryTextButton.copy(color = MaterialTheme.colors.inputError)
          )

          Spacer(modifier = Modifier.weight(1f))
        }
      }
    )
  }
}

/**
 * Previews the button alone under a Farsi locale, with a literal hint and a click that does
 * nothing.
 */
@Preview(locale = "fa")
@Composable
fun buttonPreview() {
  ContactDriverButton(icon = painterResource(id = DrawableRes.ic_chat_message_small), "پیام به راننده", onClick = { })
}
