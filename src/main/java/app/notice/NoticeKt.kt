/*
 * Builds an interactive preview playground for GalrotixNotice. Remembered MutableState holders
 * keep the chosen icon, action set, dismiss switch, content type, notice state and priority. Each
 * recomposition rebuilds compact and extended Notice values from those holders, and a keyed
 * remember picks one of them as the displayed notice. Setting items write back into the holders by
 * option index, which triggers recomposition and refreshes the notice. The notice sits in a
 * centered box above a SettingPanel listing six settings, and private extension accessors at the
 * end only read or write MutableState.value.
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.galrotix.Action
import app.galrotix.ActionSet
import app.galrotix.GalrotixNotice
import app.galrotix.IconSlot
import app.galrotix.Notice
import app.galrotix.NoticePriority
import app.galrotix.NoticeState
import app.theme.AppTheme
import app.ui.theme.PassengerThemePreview
import theme.SwitchSettingItem
import theme.ValueOptionItem
import unnamed.SettingPanel

@Composable
internal fun NoticePreview() {

    val icon = remember { mutableStateOf<IconSlot>(IconSlot.DefaultIcon) }
    // The click handler is empty, and this one action fills every button slot the action options
    // offer.
    val action = Action("عنوان دکمه") {}
    val actionState = remember { mutableStateOf<ActionSet>(ActionSet.NoActionSet) }
    val dismissible = remember { mutableStateOf(false) }
    // Passed as dismissAction only while the Dismiss switch is on; otherwise the notices get null.
    val onDismiss = {}

    // Rebuilt on every recomposition from the current icon and dismiss values, so it always
    // reflects the latest settings.
    val compactContent = Notice.Compact(
        title = "عنوان پیام اینجا قرار می گیرد.",
        icon = icon.getIcon,
        dismissAction = if (dismissible.isEnabled) onDismiss else null
    )

    // Takes the same inputs as the compact notice, plus a description and the chosen action set as
    // its button.
    val extendedContent = Notice.Extended(
        title = "عنوان",
        icon = icon.getIcon,
        dismissAction = if (dismissible.isEnabled) onDismiss else null,
        description = AnnotatedString("عنوان پیام اینجا قرار می\u200cگیرد."),
        button = actionState.getAction
    )

    // Remembered once and consulted only for its type: whether it holds a Notice.Compact decides
    // which freshly built notice is displayed.
    val content = remember {
        mutableStateOf<Notice>(compactContent)
    }

    // Recreated whenever the dismiss flag, action set, chosen content or icon changes, so the
    // displayed notice picks up the new values. State and priority go to GalrotixNotice directly
    // and need no key. For example, choosing SingleActionSet while Extended is selected recomputes
    // this with an extendedContent whose button is that set.
    val hamNoticeContent = remember(
        dismissible.isEnabled,
        dismissible.isEnabled,
        actionState.getAction,
        content.getContent,
        icon.getIcon
    ) {
        mutableStateOf<Notice>(
            if (content.getContent is Notice.Compact)
                compactContent
            else
                extendedContent
        )
    }
    val state = remember { mutableStateOf<NoticeState>(NoticeState.Success) }
    val priority = remember { mutableStateOf<NoticePriority>(NoticePriority.High) }


    val stateOptions = listOf(
        IconSlot.DefaultIcon,
        IconSlot.CustomIcon(rememberVectorPainter(AppTheme.icons.filled.info)),
        IconSlot.NoIcon
    )

    // The index passed to action selects from stateOptions in listed order, so 1 picks the custom
    // info icon.
    val stateSetting = ValueOptionItem(
        title = "Icon",
        value = icon.getIcon,
        options = stateOptions,
        action = { icon.setIcon(stateOptions[it]) }
    )


    // Index 0 clears the buttons, 1 shows one, and 2 shows the shared action twice.
    val actionOptions = listOf(
        ActionSet.NoActionSet,
        ActionSet.SingleActionSet(action = action),
        ActionSet.DoubleActionSet(firstAction = action, secondAction = action)
    )
    val actionSetting = ValueOptionItem(
        title = "Action",
        value = actionState.getAction,
        options = actionOptions,
        action = { actionState.setAction(actionOptions[it]) }
    )

    val typeOptions = listOf(compactContent, extendedContent)
    // Displays the current notice, but the chosen entry is written into content, which re-keys
    // hamNoticeContent.
    val typeSetting = ValueOptionItem(
        title = "Content Type",
        value = hamNoticeContent.getContentType,
        options = typeOptions,
        action = { content.setContent(typeOptions[it]) }
    )

    val stateTypeOptions = NoticeState.values().toList()
    // The index maps into NoticeState.values() in declaration order, the same order as
    // stateTypeOptions.
    val stateTypeSetting = ValueOptionItem(
        title = "State",
        value = state.getState,
        options = stateTypeOptions,
        action = { state.setState(NoticeState.values()[it]) }
    )

    val priorityTypeOptions = NoticePriority.values().toList()
    // The index is resolved against NoticePriority.values(), matching priorityTypeOptions.
    val priorityTypeSetting = ValueOptionItem(
        title = "Priority",
        value = priority.getPriority,
        options = priorityTypeOptions,
        action = { priority.setPriority(NoticePriority.values()[it]) }
    )

    val dismissSetting = SwitchSettingItem(
        title = "Dismiss",
        value = dismissible.isEnabled,
        action = { dismissible.setEnabled(it) }
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the box the column space left after the settings panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .weight(1f)
                .padding(horizontal = 16.dp),

            contentAlignment = Alignment.Center
        ) {
            GalrotixNotice(
                noticeState = state.getState,
                notice = hamNoticeContent.getContentType,
                priority = priority.getPriority
            )
        }
        SettingPanel(
            propertyList = listOf(typeSetting, stateSetting, actionSetting, stateTypeSetting ,priorityTypeSetting, dismissSetting),
            modifier = Modifier.fillMaxWidth()
                .clip(shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        )
    }
}

/**
 * Renders the playground inside PassengerThemePreview for the IDE preview.
 */
@Preview()
@Composable
private fun PreviewNotice() {
    PassengerThemePreview(){
        NoticePreview()
    }
}

/**
 * This and the accessors below only read or write MutableState.value; writes notify Compose so
 * readers recompose.
 */
private val MutableState<IconSlot>.getIcon: IconSlot
    get() = value

private val MutableState<Notice>.getContent: Notice
    get() = value

private fun MutableState<Notice>.setContent(value: Notice) {
    this.value = value
}

private val MutableState<Notice>.getContentType: Notice
    get() = value

private val MutableState<NoticeState>.getState: NoticeState
    get() = value

private fun MutableState<NoticeState>.setState(value: NoticeState) {
    this.value = value
}

private val MutableState<NoticePriority>.getPriority: NoticePriority
    get() = value

private fun MutableState<NoticePriority>.setPriority(value: NoticePriority) {
    this.value = value
}

private fun MutableState<IconSlot>.setIcon(stateIcon: IconSlot) {
    this.value = stateIcon
}

private val MutableState<ActionSet>.getAction: ActionSet
    get() = value

private fun MutableState<ActionSet>.setAction(actionSlot: ActionSet) {
    this.value = actionSlot
}

private val MutableState<Boolean>.isEnabled: Boolean
    get() = value

private fun MutableState<Boolean>.setEnabled(value: Boolean) {
    this.value = value
}
