package app.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Four sample items; selecting one has no effect in the preview.
 */
@Preview
@Composable
fun DropDownPreview() {
    PassengerThemePreview {
        DropDown(
            placeHolder = "shape",
            items = listOf<String>("test1", "test2", "test3", "test4"),
            onItemSelected = { }
        )
    }
}
