/*
 * A collapsible color chooser. Tapping the header row toggles an expanded flag, which sets the
 * arrow's rotation angle and shows or hides a grid of color swatches. Tapping a swatch stores its
 * color for the small preview in the header, passes its index to the caller and collapses the
 * grid. A preview composable renders the chooser with a sample palette.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.R
import app.compose.animate
import app.ui.theme.PassengerThemePreview

/**
 * The caller gets the swatch's position in colors rather than the Color itself, so it has to map
 * the index back to its own list.
 */
@Composable
fun ColorPicker(title: String, colors: List<Color>, colorPicked : ((Int) -> Unit)) {

    // Starts false, so the grid is hidden until the header is tapped.
    var expanded by remember { mutableStateOf(false) }
    // Starts as black whether or not black is in colors, and changes only when a swatch is tapped;
    // because it is remembered without keys, passing a new colors list does not reset it.
    var selectedColor by remember { mutableStateOf(Color.Black) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        modifier = Modifier
            .padding(4.dp)
            .border(
                2.dp,
                Color(0xFFCECECE),
                RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
    ) {

        // Because clickable comes before padding, the whole row, padding included, responds to
        // taps.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(12.dp)
        ) {

            // Arrow points down when expanded, sideways when collapsed
            val rotateAnimation = animate(if (expanded) 0f else -90f)

            // A null contentDescription marks the arrow as decorative for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                modifier = Modifier
                    .rotate(rotateAnimation),
                contentDescription = null,
            )

            // weight(1f) makes this column take the row's leftover width, so End alignment pushes
            // the title and preview swatch to the right edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
                modifier = Modifier
                    .weight(1f)
            ) {

                Text(title)

                Spacer(modifier = Modifier.height(8.dp))

                // An empty column drawn as a 32 by 16 dp preview; clip comes before background so
                // the fill gets rounded corners.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .size(32.dp, 16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(color = selectedColor)
                ) {

                }

            }
        }

        AnimatedVisibility(visible = expanded) {
            // Adaptive fits as many columns of at least 42 dp as the width allows, for example 300
            // dp minus 16 dp padding leaves 284 dp, which gives 6 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(42.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                // The steps run in this order: update the preview, notify the caller, then
                // collapse the grid.
                itemsIndexed(colors) { index, color ->
                    ColorItem(color){
                        selectedColor = color
                        colorPicked(index)
                        expanded = false
                    }
                }
            }
        }

    }


}

@Composable
fun ColorItem(color: Color, onClick: () -> Unit) {
    // A 42 dp cell padded by 8 dp leaves a 26 dp colored square, and only that inner square
    // responds to taps.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .size(42.dp, 42.dp)
            .padding(8.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(color)
            .clickable { onClick() }
    ) {

    }
}

@Preview
@Composable
fun ColorPickerPreview() {

    val colors = listOf(
        Color(0xFF686868),
        Color.Black,
        Color.Gray,
        Color.Red,
        Color(0xFFFF8D46),
        Color.Yellow,
        Color.Green,
        Color.White,
        Color(0xFFCE575D),
        Color(0xFF69CDFF),
        Color(0xFF6083FF),
    )


    PassengerThemePreview {

        // The trailing lambda ignores the picked index.
        ColorPicker(
            title = "background",
            colors = colors
        ) {

        }

    }
}
