/*
 * Builds an interactive preview of GalrotixSnackBar with a settings panel beneath it. Three pieces
 * of remembered state (status, whether a dismiss action exists, and whether the message is the
 * longer text) are written by the panel's option callbacks. Each change recomposes the snackbar
 * with the new values.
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
import androidx.compose.ui.unit.dp
import app.galrotix.ChatStore
import app.galrotix.GalrotixSnackBar
import theme.SwitchSettingItem
import theme.ValueOptionItem
import unnamed.SettingPanel

@Composable
fun SnackBarPreview() {
    var status by remember { mutableStateOf(ChatStore.Success) }
    var hasDismiss by remember { mutableStateOf(false) }
    // Keyed on hasDismiss, so the value is rebuilt only when the switch flips: an empty lambda
    // when on, null when off, and that value goes straight to onCloseButton.
    val dismissAction by remember(hasDismiss) { mutableStateOf(if (hasDismiss) { -> } else null) }

    var hasTwoLines by remember { mutableStateOf(false) }
    // Keyed on hasTwoLines, so the switch swaps between the longer text and the short one without
    // rebuilding on other recompositions.
    val message by remember(hasTwoLines) {
        mutableStateOf(
            if (hasTwoLines) "این یک متن طولانی را نشان میدهد. حداکثر ۲ خط میشود."
            else "پرداخت با موفقیت انجام شد"
        )
    }

    // The same array feeds both the option list and the index lookup in the callback, so an index
    // the panel reports maps back to the status it displayed.
    val statuses = ChatStore.values()
    val options = listOf(
        ValueOptionItem(
            title = "Status",
            value = statuses.first(),
            options = statuses.toList(),
        ) { index -> status = statuses[index] },
        SwitchSettingItem(
            title = "Has Dismiss",
            value = hasDismiss,
        ) { hasDismiss = it },
        SwitchSettingItem(
            title = "Has Two Lines",
            value = hasTwoLines,
        ) { hasTwoLines = it },
    )

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start) {
        // weight(1f) gives this box the column's leftover height, keeping the snackbar centred
        // above the settings panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            GalrotixSnackBar(status, message, onCloseButton = dismissAction)
        }

        SettingPanel(
            options,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        )
    }
}
