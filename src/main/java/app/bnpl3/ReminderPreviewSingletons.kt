/*
 * Keeps reusable composable lambdas as object properties; most are icons and texts styled from
 * MaterialTheme colors and typography. A home preview passes sample data into BNPLHome: a due-date
 * Reminder with placeholder title and text, and a no-op image loader. Every action callback in
 * that preview is an empty lambda, so taps do nothing. The banner takes a nullable Reminder in
 * AnimatedContentScope, so one block covers both the shown and the hidden state.
 */
package app.bnpl3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContentScope
import app.bnpl.R
import app.state.IdleState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import app.ui.space.Space
import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment

object ReminderPreviewSingletons {
  /**
   * Tinted with the primary color and has no content description, so it is treated as decorative.
   */
  internal val lambda1: @Composable () -> Unit = {
              Icon(
      painter = painterResource(
          id = R.drawable.ic_back_primary,
      ),
      contentDescription = null,
      tint = MaterialTheme.colors.primary
  )
  }

  /**
   * Left-aligned label from the setting string resource, in the primary color with button
   * typography.
   */
  internal val lambda2: @Composable () -> Unit = {
          Text(
      text = stringResource(id = R.string.setting),
      color = MaterialTheme.colors.primary,
      textAlign = TextAlign.Left,
      style = MaterialTheme.typography.button
  )
  }

  /**
   * fillMaxWidth plus TextAlign.Center centers the heading across the whole width. The inverse
   * color is set on a copy of h1Bold instead of through the color parameter.
   */
  internal val lambda3: @Composable () -> Unit = {
          Text(
      text = stringResource(id = R.string.debt_payment),
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.h1Bold.copy(
          color = MaterialTheme.colors.inverse,
      )
  )
  }

  // Reminder banner; shows nothing when there is no reminder.
  internal val lambda4: @Composable AnimatedContentScope.(Reminder?) -> Unit = {
    reminder: Reminder? ->
         if (reminder != null) Row(
        modifier = Modifier
            .background(color = reminderColor(reminder.key))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A fixed 24dp warning icon; it sits at the top-start of the row because the row aligns
        // its children to Top.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning_new),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
        )
        // An 8dp horizontal gap separates the icon from the title and text column.
        Space(8.dp)
        // Uses the same reminderColor(reminder.key) background as the row, so for any given key
        // the column and the row show one color.
        Column(
            modifier = Modifier.background(
                color = reminderColor(reminder.key)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title fills the column width and uses mediumTitle, with its color replaced by
            // buttonBorder.
            Text(
                text = reminder.title,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.mediumTitle.copy(
                    color = MaterialTheme.colors.buttonBorder
                )
            )
            // A 2dp vertical gap separates the title from the body text.
            Space(2.dp)
            // The body text uses the same buttonBorder color as the title, but with h2 typography.
            Text(
                text = reminder.text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h2,
            )
        }
    }
  }

  /**
   * Ignores its String argument and serves as the no-op imageLoader in lambda6.
   */
  internal val lambda5: @Composable (String?) -> Unit = {
    _: String? -> }

  /**
   * Home preview with empty provider fields, a null logo and idle state for both bnplInfo and
   * payStatus. A non-null reminder makes the banner render.
   */
  internal val lambda6: @Composable ColumnScope.() -> Unit = {
              BNPLHome(
      bnplInfo = IdleState,
      info = ProviderInfo(
          registrationIconUrl = "",
          registrationLink = "",
          registrationText = "",
          grayLogo = null
      ),
      reminder = Reminder(
          title = "عنوان",
          text = "متن",
          key = ReminderType.DueDateReminder
      ),
      payStatus = IdleState,
      modifier = Modifier,
      imageLoader = lambda5,
      onSettingPressed = { },
      onPayDebtPressed = { },
      onBackPressed = { },
      onPenaltyDetailClicked = { }
  )
  }

}
