/*
 * Builds the direct debit introduction screen: a toolbar, an image, a title, three bullet points
 * and a submit button, stacked and centred horizontally. The page keeps no state; the toolbar's
 * back action calls onPopped and the button calls onSubmit. BulletPoint lays out each bullet as a
 * dot beside its text, and the preview shows the page inside the app theme with no-op callbacks.
 */
package app.directdebit.introduction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.compose.GifImage
import app.compose.setOnSmallestScreen
import app.directdebit.DirectDebitToolbar
import app.passenger.ui2.PrimaryButton
import app.resources4.R
import app.ui.space.Space
import app.ui.theme.PassengerTheme
import app.ui.theme.body1Colored
import app.ui.theme.contentPaddings
import app.ui.theme.jumboTitle

@Composable
fun DirectDebitIntroductionPage(
  onSubmit: () -> Unit,
  onPopped: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The toolbar sits outside the inner column, so it gets only the default content paddings and
    // not the wider 30dp inset.
    DirectDebitToolbar(
      Modifier.contentPaddings(), { onPopped() }
    )
    Column(
      modifier = Modifier.contentPaddings(30.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Space(16.dp)
      GifImage(
        R.drawable.bg_dd_introduction,
        Modifier
          .height(102.dp)
          .fillMaxWidth(),
        null,
      )
      // Uses 71dp before the title, or 64dp when setOnSmallestScreen applies, so less height goes
      // to this gap there.
      Space(71.dp.setOnSmallestScreen(64.dp))
      Text(
        text = stringResource(R.string.direct_debit_introduction_title),
        style = MaterialTheme.typography.jumboTitle
      )
      Spacer(Modifier.size(24.dp))
      BulletPoint(stringResource(R.string.direct_debit_introduction_bulllet_1))
      Spacer(Modifier.size(16.dp))
      BulletPoint(stringResource(R.string.direct_debit_introduction_bulllet_2))
      Spacer(Modifier.size(16.dp))
      BulletPoint(stringResource(R.string.direct_debit_introduction_bulllet_3))
      // Keeps at least 16dp between the last bullet and the button, even when the weighted spacer
      // below gets no height.
      Spacer(Modifier.size(16.dp))
      // Takes whatever vertical space is left in the column, which pushes the button downward.
      Spacer(Modifier.weight(1f))
      PrimaryButton(
        modifier = modifier.fillMaxWidth(),
        onClick = onSubmit,
      ) {
        Text(stringResource(R.string.direct_debit_introduction_button))
      }
    }
  }
}

@Composable
@Preview
fun DirectDebitIntroductionPagePreview() {
  PassengerTheme {
    DirectDebitIntroductionPage(
      onSubmit = {},
      onPopped = {},
    )
  }
}

/**
 * The text is placed as given; the dot is always the same size and colour.
 */
@Composable
fun BulletPoint(text: String, modifier: Modifier = Modifier) {
  Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
    // The 10dp top padding moves the 6dp dot down from the top of the row so it lines up with the
    // first line of text.
    Circle(
      color = MaterialTheme.colors.onBackground,
      modifier = Modifier.padding(top = 10.dp).size(6.dp)
    )
    Space(8.dp)
    Text(text, style = MaterialTheme.typography.body1Colored)
  }
}
