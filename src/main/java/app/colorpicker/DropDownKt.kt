/*
 * Shows a titled selector field that opens a menu of options when tapped. Picking an option
 * reports its index to the caller, remembers it as the shown value and closes the menu. Three
 * remembered MutableState values hold the open flag, the selected index and the field's measured
 * size. Small private extension helpers read and write them. The field is laid out first and
 * reports its size, and the menu then takes that width so it lines up with the field.
 */
package app.colorpicker

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.R
import app.compose.animate
import app.ui.theme.PassengerThemePreview

@Composable
fun DropDown(title: String, options: List<Any>, action: (position: Int) -> Unit) {
    // The menu starts closed and the first option starts selected, so options needs at least one
    // entry; the field reads options[0] on first composition.
    val expanded = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableStateOf(0) }
    // Starts at Size.Zero and is filled in by onGloballyPositioned after the field is laid out, so
    // the menu width is zero until the first measurement lands.
    val menuWidth = remember { mutableStateOf(Size.Zero) }
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f)) {
            DropDownField(modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    menuWidth.setMenuWidth(coordinates.size.toSize())
                },
                title = title,
                value = options[selectedIndex.getSelectedIndex()].toString(),
                expanded = expanded.isExpanded(),
                onClick = {
                    expanded.setExpanded(true)
                })
            DropdownMenu(expanded.isExpanded(),
                onDismissRequest = { expanded.setExpanded(false) },
                modifier = Modifier.width(LocalDensity.current.run { menuWidth.getMenuWidth().width.toDp() })) {
                options.forEachIndexed { optionIndex: Int, option: Any ->
                    DropdownMenuItem(
                        onClick = {
                            action.invoke(optionIndex)
                            selectedIndex.setSelectedIndex(optionIndex)
                            expanded.setExpanded(false)
                        },
                        modifier = Modifier.fillMaxWidth()) {
                        Text(text = option.toString())
                    }
                }
            }
        }
    }
}

/**
 * These helpers only read or assign the state's value, naming each use of the three states.
 */
private fun MutableState<Boolean>.isExpanded() = this.value

private fun MutableState<Boolean>.setExpanded(expanded: Boolean) {
    this.value = expanded
}

private fun MutableState<Int>.getSelectedIndex() = this.value

private fun MutableState<Int>.setSelectedIndex(index: Int) {
    this.value = index
}

private fun MutableState<Size>.getMenuWidth() = this.value

private fun MutableState<Size>.setMenuWidth(size: Size) {
    this.value = size
}

@Preview
@Composable
fun DropDownPreview() {
    // Previews three string options with an action that does nothing.
    PassengerThemePreview {
        DropDown(
            title = "Select an option", options = listOf(
                "Item 1", "Item 2", "Item 3"
            )
        ) {}
    }
}

@Composable
private fun DropDownField(
    modifier: Modifier,
    title: String,
    value: String,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // One border color while the menu is open and another while closed, so the field signals its
    // state.
    val colorBorder = if (expanded) Color(0xFF00796B) else Color(0xFFCECECE)

    // Clipping before clickable keeps the touch ripple inside the same 12 dp rounded shape the
    // border draws.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                2.dp, colorBorder, RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                onClick.invoke()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The target angle is 0 when open and -90 when closed. animate() is applied to it, and the
        // result rotates the arrow icon below.
        val rotate = (if (expanded) 0f else -90f).animate()

        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.rotate(rotate)
            )
            // Takes the width left beside the icon and right-aligns the caption title above the
            // current value.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = title, style = MaterialTheme.typography.caption
                )
                Text(
                    text = value,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}
