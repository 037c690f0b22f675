/*
 * Shows a composable info row that hands text, icon, density and enabled state to BaseGalrotixRow
 * and draws the given card content in its trailing slot.
 */
package app.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.BaseGalrotixRow
import app.ui.icon.IconItem
import app.ui.theme.PassengerThemePreview

@Composable
fun GalrotixInfoRow(
    textFrameContent: PreviewText,
    modifier: Modifier = Modifier,
    density: ListDensity = ListDensity.Standard,
    cardContent: CardContent = CardContent.PlaceholderItem,
    icon: IconItem = IconItem.SpacerIcon,
    enabled: Boolean = false
){
    // Arguments are positional, so their order must match BaseGalrotixRow's parameters; callers
    // cannot change the fixed null and false.
    BaseGalrotixRow(
        textFrameContent,
        null,
        modifier,
        icon,
        density,
        false,
        enabled
    ) {
        // Without a cardContent argument, this draws CardContent.PlaceholderItem.
        cardContent.Content()
    }
}
@Preview()
@Composable
fun GalrotixInfoRowPreview(){
    PassengerThemePreview{

        }
}
