/*
 * Draws the two kinds of inbox message attachment in Compose, both reading from an
 * InboxMessageDetail.Attachment. In the discount card, the attachment title is the code the user
 * copies: tapping the copy button puts the title on the system clipboard and flips a local flag
 * that reveals a "copied" label. The general attachment is a full-width tappable row that passes
 * the attachment link to the caller's onClick. The two composables share no state. The preview
 * wraps empty content.
 */
package feature.inbox.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.darkGray
import app.ui.theme.h1Bold
import app.ui.theme.primaryLite
import app.ui.theme.regularTitle
import app.ui.theme.searchLightBack
import app.ui.theme.smallButton
import taxi.tap30.passenger.R
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

@Composable
fun DiscountAttachment(attachment: InboxMessageDetail.Attachment, modifier: Modifier = Modifier) {
    // The clipboard manager is read here during composition because the click lambda runs outside
    // composition and cannot read composition locals itself.
    val clipboardManager = LocalClipboardManager.current
    // Box stacks all three children at top-start, so each one positions itself: the heading stays
    // at the top, the code field is pushed down by its own top padding, and the hint aligns to the
    // top end.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Becomes true once the code has been copied and shows the "copied" hint
        var isCopied by remember { mutableStateOf(false) }

        // Nothing in this composable sets the flag back to false, so once shown the hint stays
        // while this Box remains in composition.
        if (isCopied) {
            // The padding before background is outside the pill and moves it 24dp in from the end
            // edge; the padding after background is the pill's inner spacing. The colours are
            // swapped so the pill contrasts with the screen.
            Text(
                text = stringResource(R.string.copied),
                modifier = Modifier
                    .offset(y = (-10).dp)
                    .padding(end = 24.dp)
                    .background(color = MaterialTheme.colors.onBackground, shape = MaterialTheme.shapes.smallButton)
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .align(Alignment.TopEnd),
                color = MaterialTheme.colors.background
            )
        }

        Text(
            text = stringResource(R.string.discount_code),
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colors.darkGray
        )

        // The 28dp top padding comes before background, so the grey field starts below the heading
        // rather than behind it; the 10dp padding is inside the field.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .background(color = MaterialTheme.colors.searchLightBack, shape = MaterialTheme.shapes.medium)
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = attachment.title,
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.darkGray,
                style = MaterialTheme.typography.h1Bold
            )

            // Clipping before clickable keeps the ripple inside the rounded button shape.
            Row(
                modifier = Modifier
                    .clip(MaterialTheme.shapes.smallButton)
                    .background(color = MaterialTheme.colors.background, shape = MaterialTheme.shapes.smallButton)
                    .clickable {
                        isCopied = true
                        clipboardManager.setText(AnnotatedString(attachment.title))
                    }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_copy),
                    contentDescription = stringResource(R.string.copy)
                )
                Space(4.dp)
                Text(text = stringResource(R.string.copy))
            }
        }
    }
}

@Composable
fun GeneralAttachment(
    attachment: InboxMessageDetail.Attachment,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and clip come before clickable so the ripple stays rounded, and padding comes
    // last so the whole padded area responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.primaryLite, shape = MaterialTheme.shapes.medium)
            .clip(MaterialTheme.shapes.medium)
            .clickable { onClick(attachment.link) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = attachment.title,
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.regularTitle
        )
        Icon(
            painter = painterResource(R.drawable.ic_chevron_end),
            tint = MaterialTheme.colors.primary,
            contentDescription = attachment.title
        )
    }
}

/**
 * The preview content is empty, so this preview shows none of the attachment composables.
 */
@Composable
fun GeneralAttachmentPreview() {
    PassengerPreview {
    }
}
