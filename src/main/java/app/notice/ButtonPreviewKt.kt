/*
 * Builds an interactive preview of GalrotixButton: Compose state holds the button's style, size,
 * loading state, chip shape, icon content and optional background color. Each setting item's
 * action writes to that state, and a SettingPanel lists the items below the rendered button.
 * Whenever the content type, icon type or icon switch changes, the new chip shape goes through
 * updateChipShape, so a pill chip always reflects the current icon choice. ThemedButtonPreview
 * wraps the whole screen in PassengerThemePreview so tooling can render it.
 */
package app.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.IconContent
import app.galrotix.LoadableState
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import theme.ColorOptionItem
import theme.ColorPalette
import theme.SwitchSettingItem
import theme.ValueOptionItem
import unnamed.SettingPanel

@Composable
fun ButtonPreview() {

    val buttonIcons = listOf(
        AppTheme.icons.filled.profile,
        AppTheme.icons.filled.arrowRight
    )
    // rememberVectorPainter keeps each painter stable across recompositions; the first icon serves
    // as leading and single icon, the second as trailing icon.
    val defaultIcon = rememberVectorPainter(buttonIcons.first())
    val trailingIcon = rememberVectorPainter(buttonIcons[1])

    var isIconVisible by remember { mutableStateOf(false) }
    var iconType by remember { mutableStateOf<IconContent>(IconContent.LeadingIcon(defaultIcon)) }
    // The initializer runs only once, while isIconVisible is still false, so takeIf yields null
    // and the pill starts without an icon; later changes come only from updateChipShape.
    var contentType by remember {
        mutableStateOf<ChipShape>(
            ChipShape.PillChip(
                "عنوان",
                iconType.takeIf { isIconVisible }
            )
        )
    }

    var hamiButtonType by remember { mutableStateOf(ButtonStyle.Primary) }
    var hamiButtonSizes by remember { mutableStateOf(ButtonSize.Large) }
    var hamiButtonState by remember { mutableStateOf<LoadableState>(LoadableState.Loading) }
    var backgroundColor by remember { mutableStateOf(ColorPalette.black) }
    var useBackgroundColor by remember { mutableStateOf(false) }

    // The panel reports a selected index into options, which is the same ButtonStyle.values()
    // order, so the index maps straight back to the chosen style.
    val buttonTypeSettingItem = ValueOptionItem(
        title = "Button type",
        value = hamiButtonType,
        options = ButtonStyle.values().toList(),
        action = { index -> hamiButtonType = ButtonStyle.values()[index] },
    )

    val sizesSettingItem = ValueOptionItem(
        title = "Button Size",
        value = hamiButtonSizes,
        options = ButtonSize.values().toList(),
        action = { index -> hamiButtonSizes = ButtonSize.values()[index] },
    )

    // The action indexes this same list, so its order defines which LoadableState each panel
    // choice selects.
    val states = listOf(
        LoadableState.Loading,
        LoadableState.Failed,
        LoadableState.Empty
    )

    val buttonStateItem = ValueOptionItem(
        title = "Button State",
        value = hamiButtonState,
        options = states,
        action = { index -> hamiButtonState = states[index] },
    )

    // This list is rebuilt on every recomposition, so its pill entry already carries the current
    // icon state. The action still passes the choice through updateChipShape, which rebuilds pills
    // and returns CircleChip unchanged.
    val contentTypes = listOf(
        ChipShape.PillChip(
            title = "عنوان",
            iconContent = iconType.takeIf { isIconVisible }),
        ChipShape.CircleChip(
            iconPainter = defaultIcon
        )
    )
    val contentTypeItem = ValueOptionItem(
        title = "Content Type",
        value = contentType,
        options = contentTypes,
        action = { index ->
            contentType = updateChipShape(contentTypes[index], iconType, isIconVisible)
        },
    )

    val iconContentTypes = listOf(
        IconContent.LeadingIcon(defaultIcon),
        IconContent.TrailingIcon(trailingIcon),
        IconContent.BothIcons(defaultIcon, trailingIcon),
        IconContent.JustIcon(defaultIcon)
    )
    // The action assigns iconType before calling updateChipShape, so the rebuilt chip reads the
    // new selection rather than the previous one.
    val iconContentTypeItem = ValueOptionItem(
        title = "Icon Type",
        value = IconContent.LeadingIcon(defaultIcon),
        options = iconContentTypes,
        action = { index ->
            iconType = iconContentTypes[index]
            contentType = updateChipShape(contentType, iconType, isIconVisible)
        }
    )


    // For example, switching on while a pill with LeadingIcon is selected gives PillChip with the
    // title and LeadingIcon; switching off gives the title with a null icon.
    val iconSwitch = SwitchSettingItem(
        title = "Icon",
        value = false,
        action = { checked ->
            isIconVisible = checked
            contentType = updateChipShape(contentType, iconType, isIconVisible)
        },
    )

    // The first entry is black, matching the initial backgroundColor, so the item's starting value
    // and the state agree.
    val colors = listOf(
        ColorPalette.black,
        ColorPalette.gray400,
        ColorPalette.gray50,
        ColorPalette.white,
        ColorPalette.orange400,
        ColorPalette.orange300,
        ColorPalette.orange200,
        ColorPalette.orange100,
        ColorPalette.yellow400,
        ColorPalette.yellow300,
        ColorPalette.yellow200,
        ColorPalette.yellow100,
        ColorPalette.red400,
        ColorPalette.red300,
        ColorPalette.red200,
        ColorPalette.red100,
        ColorPalette.blue400,
        ColorPalette.blue300,
        ColorPalette.blue200,
        ColorPalette.blue100,
        ColorPalette.green400,
        ColorPalette.green300,
        ColorPalette.green200,
        ColorPalette.green100
    )

    val backgroundColorItem = ColorOptionItem(
        title = "Background color",
        value = colors.first(),
        options = colors,
        action = { index ->
            backgroundColor = colors[index]
        }
    )

    // Toggling only flips whether the chosen color is used; the selected color itself is kept.
    val customBackground = SwitchSettingItem(
        title = "Custom Background",
        value = false,
        action = { checked ->
            useBackgroundColor = checked
        }
    )

    // The order of this list is the order in which the items are handed to SettingPanel.
    val options = listOf(
        buttonTypeSettingItem,
        sizesSettingItem,
        buttonStateItem,
        contentTypeItem,
        iconContentTypeItem,
        iconSwitch,
        backgroundColorItem,
        customBackground
    )

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // When the custom background switch is off, null is passed in place of the selected
            // color.
            GalrotixButton(
                style = hamiButtonType,
                size = hamiButtonSizes,
                shape = contentType,
                backgroundColor = if(useBackgroundColor) backgroundColor else null,
                loadableState = hamiButtonState
            )
        }

        SettingPanel(
            propertyList = options,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp, 16.dp))
        )
    }
}

@Preview
@Composable
fun ThemedButtonPreview() {
    PassengerThemePreview {
        ButtonPreview()
    }
}

/**
 * Rebuilds a pill chip for the given icon content; other shapes are returned unchanged.
 */
fun updateChipShape(shape: ChipShape, iconContent: IconContent, showIcon: Boolean): ChipShape =
    if (shape is ChipShape.PillChip) {
        // JustIcon uses the single-argument constructor and ignores both showIcon and the title,
        // so the chip carries its icon even while the switch is off.
        if (iconContent is IconContent.JustIcon) {
            ChipShape.PillChip(iconContent)
        } else {
            // For example, TrailingIcon with showIcon false yields a pill with the fixed title and
            // a null icon.
            ChipShape.PillChip("عنوان", iconContent.takeIf { showIcon })
        }
    } else {
        shape
    }
