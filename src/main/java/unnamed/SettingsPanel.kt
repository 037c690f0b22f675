/*
 * Splits a mixed list of Titled settings into color options and all other items, then stacks them
 * in a grey column as two titled sections: color pickers first, then switches and drop-downs. Each
 * section's heading appears only when it has items, and the order of items within a section
 * follows the input list. Only the properties section scrolls. ComponentItem is a separate wrapper
 * that centres any content in a column.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.colorpicker.ColorPicker
import app.colorpicker.DropDown
import app.colorpicker.SwitchProperty
import theme.ColorOptionItem
import theme.SwitchSettingItem
import theme.Titled
import theme.ValueOptionItem

@Composable
fun ComponentItem(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The content lambda runs with the Column's scope as receiver, so it can use ColumnScope
        // modifiers such as weight.
        this.content()
    }
}

@Composable
fun SettingPanel(propertyList: List<Titled>, modifier: Modifier) {
    val colorItems = ArrayList<ColorOptionItem>()
    propertyList.forEach {
        if (it is ColorOptionItem) {
            colorItems.add(it)
        }
    }
    val otherTitles = ArrayList<Titled>()
    propertyList.forEach {
        // The list check relies on equality with the items already collected, so it repeats work
        // per item but keeps the input order.
        if (!colorItems.contains(it)) {
            otherTitles.add(it)
        }
    }
    Column(
        modifier = modifier.background(Color(0xFFECECEC)),
        horizontalAlignment = Alignment.End) {

        //color chooser section
        if (colorItems.isNotEmpty()) {
            Text("Colors",
                Modifier.padding(8.dp).padding(top = 12.dp))
        }
        // This column has no scroll modifier, so color pickers beyond the available height are not
        // reachable by scrolling.
        Column {
            colorItems.forEach {
                ColorPicker(
                    title = it.title,
                    colors = it.options,
                    colorPicked = it.action
                )
            }
        }


        //others
        if (otherTitles.isNotEmpty()) {
            Text("Properties",
                modifier = Modifier.padding(8.dp).padding(top = 12.dp))
        }
        Column(
            Modifier.verticalScroll(rememberScrollState())
        ){
            // Items that are neither SwitchSettingItem nor ValueOptionItem match no branch and
            // render nothing.
            otherTitles.forEach {
                if (it is SwitchSettingItem) {
                    SwitchProperty(it.title, it.action, it.value)
                } else if (it is ValueOptionItem<*>) {
                    // The star-projected options are cast to List<Any> without a runtime check on
                    // the element type, so any ValueOptionItem can feed DropDown.
                    DropDown(
                        title = it.title,
                        options = it.options as List<Any>,
                        action = it.action
                    )
                }
            }
        }
    }
}
