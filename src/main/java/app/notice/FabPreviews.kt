/*
 * Builds an interactive preview of the FAB component. A wrapper applies the preview theme, and the
 * inner composable keeps four remembered state values that feed both the FAB and a setting panel.
 * Each setting item shows the current state and writes a new value back through its action, so
 * changing a control recomposes the FAB with the new leading icon, trailing button, label
 * visibility or badge.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.galrotix.FAB
import app.galrotix.FabButton
import app.galrotix.IconMode
import app.resources8.DrawableIds
import app.ui.theme.PassengerThemePreview
import theme.SwitchSettingItem
import theme.ValueOptionItem
import unnamed.SettingPanel

@Composable
fun FabPreview() {
    // The inner preview runs inside the preview theme so the FAB and panel pick up its styling.
    PassengerThemePreview {
        FABPreview()
    }
}

@Composable
fun FABPreview() {
    val warnIcon = painterResource(DrawableIds.ic_warn_fill)
    val backIcon = painterResource(DrawableIds.ic_arrow_left_fat)

    val hasTitleState = remember { mutableStateOf(false) }
    val trailingState = remember { mutableStateOf<FabButton>(FabButton.NoneButton) }
    // The initial IconOnlyMode captures warnIcon from the first composition only, because remember
    // runs its initializer once, so warnIcon has to be created before this line.
    val leadingState = remember { mutableStateOf<IconMode>(IconMode.IconOnlyMode(warnIcon)) }
    val hasBadgeState = remember { mutableStateOf(false) }

    var isHasTitle by hasTitleState
    val switchHasTitleItem = SwitchSettingItem(
        title = "Has Title",
        value = isHasTitle,
        action = { isHasTitle = it }
    )

    var leadingContent by leadingState
    // The action maps the picked index back into this same list. For example, index 1 sets
    // IconOnlyMode(warnIcon), so the indices the item reports must stay within this list's range.
    val leadingOptions = listOf(IconMode.NoneMode, IconMode.IconOnlyMode(warnIcon))
    val leadingItem = ValueOptionItem(
        title = "Leading Content",
        value = leadingContent,
        options = leadingOptions,
        action = { leadingContent = leadingOptions[it] }
    )

    var trailingContent by trailingState
    // Index 0 clears the trailing button, 1 shows the back icon, and 2 shows a text button.
    val trailingOptions = listOf(
        FabButton.NoneButton,
        FabButton.IconButton(backIcon),
        FabButton.TextButton("عنوان دکمه")
    )
    val trailingItem = ValueOptionItem(
        title = "Trailing Content",
        value = trailingContent,
        options = trailingOptions,
        action = { trailingContent = trailingOptions[it] }
    )

    var isHasBadge by hasBadgeState
    val switchBadgeItem = SwitchSettingItem(
        title = "Has Badge",
        value = isHasBadge,
        action = { isHasBadge = it }
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the box the column space the panel leaves, with the FAB centred in it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            FAB(
                icon = leadingContent,
                button = trailingContent,
                label = "متن را وارد کنید",
                showLabel = isHasTitle,
                showBadge = isHasBadge,
                onClicked = { }
            )
        }

        // Every item in the panel is bound to one of the remembered states above, so the panel and
        // the FAB always show the same values.
        SettingPanel(
            propertyList = listOf(leadingItem, trailingItem, switchHasTitleItem, switchBadgeItem),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        )
    }
}
