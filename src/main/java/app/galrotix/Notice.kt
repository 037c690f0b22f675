/*
 * Renders in-app notices as a rounded, full-width row built from a Notice value, a NoticeState and
 * a NoticePriority. GalrotixNotice picks the compact or extended layout from the Notice subtype.
 * Both layouts pass their text and buttons to NoticeFrame as a slot lambda. NoticeFrame derives
 * the background, content and icon colors from state and priority, resolves the leading icon, and
 * adds a close icon only when the notice carries a dismiss callback. The content color it computes
 * is handed back to the slot so text and buttons match the frame.
 */
package app.galrotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The base class defaults icon to DefaultIcon, but both subclasses declare icon without a default,
 * so callers of Compact and Extended must still pass one.
 */
sealed class Notice(
    open val title: String,
    open val icon: IconSlot = IconSlot.DefaultIcon,
    open val dismissAction: (() -> Unit)?
) {
    data class Compact(
        override val title: String,
        override val icon: IconSlot,
        override val dismissAction: (() -> Unit)?
    ) : Notice(title, icon, dismissAction) {
        /**
         * Replaces the generated data-class toString, so only the variant name is printed, never
         * the title or the callback.
         */
        override fun toString(): String = "Compact"
    }

    /**
     * Adds an optional rich-text description and up to two action buttons; button defaults to no
     * actions.
     */
    data class Extended(
        override val title: String,
        override val icon: IconSlot,
        override val dismissAction: (() -> Unit)?,
        val description: AnnotatedString?,
        val button: ActionSet = ActionSet.NoActionSet
    ) : Notice(title, icon, dismissAction) {
        /**
         * Plain-text overload: a null description stays null, otherwise the text is wrapped in an
         * AnnotatedString.
         */
        constructor(
            title: String,
            icon: IconSlot,
            dismissAction: (() -> Unit)?,
            description: String?,
            button: ActionSet = ActionSet.NoActionSet
        ) : this(
            title,
            icon,
            dismissAction,
            description?.let { AnnotatedString(it) },
            button
        )

        override fun toString(): String = "Extended"
    }
}

/**
 * Shows [notice] in its compact or extended layout.
 */
@Composable
fun GalrotixNotice(
    noticeState: NoticeState,
    priority: NoticePriority,
    notice: Notice,
    modifier: Modifier = Modifier,
) {
    // The when is exhaustive over the two sealed subtypes, so a new subtype fails to compile here
    // until it is handled.
    when (notice) {
        is Notice.Compact -> CompactNotice(noticeState, priority, notice, modifier)
        is Notice.Extended -> ExtendedNotice(noticeState, priority, notice, modifier)
    }
}

@Composable
fun CompactNotice(
    noticeState: NoticeState,
    priority: NoticePriority,
    notice: Notice.Compact,
    modifier: Modifier = Modifier,
) {
    NoticeFrame(noticeState, priority, notice, modifier) { contentColor ->
        Text(notice.title, color = contentColor, style = AppTheme.typography.label.medium)
    }
}

@Composable
fun ExtendedNotice(
    noticeState: NoticeState,
    priority: NoticePriority,
    notice: Notice.Extended,
    modifier: Modifier = Modifier,
) {
    NoticeFrame(noticeState, priority, notice, modifier) { contentColor ->
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding4)) {
            Text(notice.title, color = contentColor, style = AppTheme.typography.label.large)
            notice.description?.let { Text(it, color = contentColor, style = AppTheme.typography.body.small) }
            // Flattens the ActionSet into a list of zero, one or two actions in declared order, so
            // the buttons render left to right in that order.
            val actions = when (val button = notice.button) {
                is ActionSet.SingleActionSet -> listOf(button.action)
                is ActionSet.DoubleActionSet -> listOf(button.firstAction, button.secondAction)
                ActionSet.NoActionSet -> emptyList()
            }
            // The Row is skipped for an empty list, so an empty row does not add another padding4
            // gap to the Column.
            if (actions.isNotEmpty()) Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding8)) {
                actions.forEach {
                    GalrotixButton(
                        style = ButtonStyle.Ghost,
                        size = ButtonSize.Small,
                        shape = ChipShape.PillChip(it.title),
                        contentColor = contentColor,
                        onClick = it.onClick,
                    )
                }
            }
        }
    }
}

@Composable
private fun NoticeFrame(
    noticeState: NoticeState,
    priority: NoticePriority,
    notice: Notice,
    modifier: Modifier,
    content: @Composable RowScope.(contentColor: Color) -> Unit,
) {
    val colors = AppTheme.colors
    val stateColor = when (noticeState) {
        NoticeState.Success -> colors.surface.positive
        NoticeState.Info -> colors.surface.accent
        NoticeState.Warning -> colors.surface.warning
        NoticeState.Error -> colors.surface.negative
    }
    // With High priority the frame is filled with the state color and the text uses the matching
    // on-color. Otherwise the surface is secondary, the text is primary, and the state color
    // appears only as the icon tint. For example, Warning at a non-High priority gives a secondary
    // background with a warning-colored icon.
    val high = priority == NoticePriority.High
    val contentColor = if (!high) colors.content.primary else when (noticeState) {
        NoticeState.Success -> colors.content.onPositive
        NoticeState.Info -> colors.content.onAccent
        NoticeState.Warning -> colors.content.onWarning
        NoticeState.Error -> colors.content.onNegative
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shapes.round12)
            .background(if (high) stateColor else colors.surface.secondary)
            .padding(AppTheme.paddings.padding12),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding8),
    ) {
        val icon = when (val slot = notice.icon) {
            is IconSlot.CustomIcon -> slot.icon
            IconSlot.NoIcon -> null
            // The default glyph follows the state, and the painter is remembered across
            // recompositions.
            IconSlot.DefaultIcon -> rememberVectorPainter(
                when (noticeState) {
                    NoticeState.Success -> Icons.Filled.CheckCircle
                    NoticeState.Info -> Icons.Filled.Info
                    // Warning and Error share one glyph and are told apart only by color.
                    NoticeState.Warning, NoticeState.Error -> Icons.Filled.Warning
                }
            )
        }
        icon?.let { Icon(it, contentDescription = null, modifier = Modifier.size(20.dp), tint = if (high) contentColor else stateColor) }
        // The weighted inner row takes all the width left after the icon and close button. Its
        // trailing Spacer absorbs the slack, so the content stays at the start and the close icon
        // at the end.
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.padding8)) {
            content(contentColor)
            Spacer(Modifier.weight(1f))
        }
        // The close icon appears, and is clickable, only when dismissAction is non-null; it is
        // tinted with the content color so it matches the text.
        notice.dismissAction?.let { dismiss ->
            Icon(
                Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(20.dp).clickable(onClick = dismiss),
                tint = contentColor,
            )
        }
    }
}
