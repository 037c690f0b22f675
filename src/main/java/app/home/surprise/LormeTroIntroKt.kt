/*
 * Draws a full-width card with an icon beside a title and description over a horizontal gradient,
 * and shrinks it with a bouncy spring while the caller's pressed flag is true. The caller owns the
 * press state; this composable only reacts to it, so each change of pressed retargets the
 * animations and recomposition applies the new scale.
 */
package app.home.surprise

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.ui.space.Space
import app.ui.theme.brushEnd
import app.ui.theme.brushStart
import app.ui.theme.h1Bold
import app.ui.theme.inverse

@Composable
fun LormeTroIntro(title: String, description: String, pressed: Boolean, modifier: Modifier = Modifier) {
  // Pressing shrinks the card to 92% on each axis and releasing restores full size; for example, a
  // 360dp-wide card drops to about 331dp.
  val targetScale = if (pressed) 0.92f else 1f
  // A damping ratio of 0.25 is well below critical damping (1), so the spring overshoots and
  // oscillates around the target before settling, which gives the press its bounce.
  val scale = animateFloatAsState(
    targetValue = targetScale,
    animationSpec = SpringSpec(
      dampingRatio = 0.25f,
      stiffness = 500f
    )
  )

  // Scaling is applied after the size modifiers, so the card is drawn smaller around its centre
  // while the space it takes in the layout stays the same.
  Card(
    modifier = modifier
      .touchable { }
      .fillMaxWidth()
      .wrapContentHeight()
      .scale(
        scaleX = scale.value,
        // The vertical scale is driven by a second, independent animation
        scaleY = animateFloatAsState(
          targetValue = if (pressed) 0.92f else 1f,
          animationSpec = SpringSpec(
            dampingRatio = 0.25f,
            stiffness = 500f
          )
        ).value
      ),
  ) {
    // A startX of positive infinity resolves to the box's right edge, so the gradient runs from
    // brushStart on the right to brushEnd on the left.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          brush = Brush.horizontalGradient(
            listOf(
              MaterialTheme.colors.brushStart,
              MaterialTheme.colors.brushEnd
            ),
            startX = Float.POSITIVE_INFINITY,
            endX = 0f
          )
        ),
      contentAlignment = Alignment.TopStart
    ) {
      // The padding is 16dp horizontally and 12dp vertically, keeping the icon and text off the
      // card's top and side edges.
      Row(
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(16.dp, 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // The icon has a fixed 24dp size and the same inverse tint as both texts.
        Icon(
          painter = painterResource(id = DrawableResources.ic_discount_fill_new_white),
          contentDescription = stringResource(id = StringResources.raterideinfo_discount),
          modifier = Modifier.size(24.dp),
          tint = MaterialTheme.colors.inverse
        )

        Space(8.dp)

        Column(
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          Text(
            text = title,
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.h1Bold,
          )

          // The description uses the stock h2 style, while the title uses the theme's h1Bold
          // extension.
          Text(
            text = description,
            color = MaterialTheme.colors.inverse,
            style = MaterialTheme.typography.h2,
          )

          // Spacer for card height
          Space(162.dp)
        }
      }
    }
  }
}
