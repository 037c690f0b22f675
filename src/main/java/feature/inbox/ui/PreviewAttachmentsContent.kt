/*
 * Renders a design-time preview of a GeneralAttachment with a no-op click and a DiscountAttachment
 * below it. Both receive the same sample banner-image attachment, so the two layouts can be
 * compared side by side.
 */
package feature.inbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

@Preview
@Composable
fun PreviewAttachmentsContent() {
    GeneralAttachment(
        attachment = InboxMessageDetail.Attachment(
            link = "",
            title = "دانلود آخرین نسخه اپ نمونه",
            type = InboxMessageDetail.MessageType.BANNER_IMAGE
        ), onClick = { }
    )
    DiscountAttachment(attachment = InboxMessageDetail.Attachment(
        link = "",
        title = "دانلود آخرین نسخه اپ نمونه",
        type = InboxMessageDetail.MessageType.BANNER_IMAGE
    ))
}
