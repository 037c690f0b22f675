/*
 * Lays out driver rows in Compose, each showing the driver's photo, name, vehicle details and
 * licence plate, plus call and chat actions. GalrotixDriverInfoRow wraps a full-width Box and
 * hands its arguments to the Content of the given type. CabRow and MotorRow are internal two-part
 * layouts: a top row, then an optional DriverContact strip. CompactDriverRow packs everything into
 * one row and offers only a call button. Every layout uses the private DriverPicture and holds no
 * state of its own; callbacks pass through unchanged.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.RemoteImage
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.plate.LicencePlate
import app.plate.LicencePlate.MotorcyclePlate
import app.plate.SizeClass
import app.resources8.DrawableIds
import app.resources4.StringResources
import app.theme.AppTheme
import app.theme.GalrotixPreviewTheme
import app.ui.icon2.DriverContact

@Composable
fun GalrotixDriverInfoRow(
    driverName: String,
    driverPictureUrl: String,
    type: DriverCard,
    status: DriverCardStatus,
    onCallPressed: () -> Unit,
    onChatPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
        modifier
            .fillMaxWidth(),
    ) {
        // Content is called with type as its receiver, so type decides which layout appears;
        // status is forwarded as is, and the Box only adds fillMaxWidth to the caller's modifier.
        with(type) {
            Content(
                driverName = driverName,
                driverPictureUrl = driverPictureUrl,
                status = status,
                onCallPressed = onCallPressed,
                onChatPressed = onChatPressed,
            )
        }
    }
}

/**
 * The top row holds the picture, a name and car-model column, and the plate; the DriverContact
 * strip below it always appears, separated by contactPadding.
 */
@Composable
internal fun CabRow(
    driverPicUrl: String,
    driverName: String,
    carModel: String,
    licencePlate: LicencePlate,
    sizeClass: SizeClass,
    onCallPressed: () -> Unit,
    onChatPressed: () -> Unit,
    contactPadding: Dp,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = AppTheme.paddings.padding8),
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, which gives the
        // fillMaxHeight on the picture Box a finite height to fill even though the row aligns
        // children to the bottom.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = AppTheme.paddings.padding16)
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.Bottom,
        ) {
            // fillMaxHeight combined with Center keeps the 48dp picture vertically centred in the
            // row, while the text column and plate stay bottom-aligned.
            Box(
                Modifier
                    .padding(end = AppTheme.paddings.padding16)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                DriverPicture(driverPicUrl, 48.dp)
            }
            // weight(1F) gives this column only the width left after the picture and plate are
            // measured, so a long name or model cannot push the plate out of the row.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(vertical = AppTheme.paddings.padding12),
            ) {
                Text(
                    text = driverName,
                    style = AppTheme.typography.body.small,
                    color = AppTheme.colors.content.tertiary,
                )
                Text(
                    text = carModel,
                    style = AppTheme.typography.label.medium,
                    color = AppTheme.colors.content.primary,
                )
            }
            // The bottom padding (16) is larger than the top padding (8), so the plate sits higher
            // than the row's bottom edge.
            Box(
                Modifier.padding(
                    start = AppTheme.paddings.padding8,
                    end = AppTheme.paddings.padding20,
                    top = AppTheme.paddings.padding8,
                    bottom = AppTheme.paddings.padding16,
                ),
            ) {
                LicencePlate(licencePlate, sizeClass)
            }
        }
        DriverContact(
            onCallPressed = onCallPressed,
            onChatPressed = onChatPressed,
            modifier = Modifier
                .padding(top = contactPadding),
        )
    }
}

/**
 * Clipping comes first, so the blue background and the loaded image are both cut to the pill shape
 * at the given size; the URL is supplied lazily through the imageModel lambda.
 */
@Composable
private fun DriverPicture(
    driverPicUrl: String,
    size: Dp,
) {
    RemoteImage(
        imageModel = { driverPicUrl },
        modifier = Modifier
            .clip(AppTheme.shapes.pill)
            .size(size)
            .background(Color.Blue),
        placeholderRes = DrawableIds.ic_person_picture_preview,
    )
}

@Preview
@Composable
fun GalrotixPreview() {
    GalrotixPreviewTheme {
    }
}

/**
 * One vertically centred row holds the picture, the name and the plate, with no car-model line;
 * the contact strip is optional.
 */
@Composable
internal fun MotorRow(
    driverPicUrl: String,
    driverName: String,
    licencePlate: MotorcyclePlate,
    onCallPressed: () -> Unit,
    onChatPressed: () -> Unit,
    hasContact: Boolean,
    columnPadding: Dp,
    rowPadding: Dp,
    sizeClass: SizeClass,
) {
    // The start padding of 16 sits on the Column here, so the contact strip is indented too,
    // unlike in CabRow, where only the top row gets the start padding; columnPadding is added both
    // above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = AppTheme.paddings.padding16, top = columnPadding, bottom = columnPadding),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.padding(end = AppTheme.paddings.padding16)) {
                DriverPicture(driverPicUrl, 48.dp)
            }
            Text(
                text = driverName,
                style = AppTheme.typography.body.small,
                color = AppTheme.colors.content.tertiary,
                modifier = Modifier
                    .weight(1F)
                    .padding(vertical = AppTheme.paddings.padding16),
            )

            LicencePlate(
                licencePlate,
                sizeClass,
                modifier = Modifier.padding(
                    start = AppTheme.paddings.padding8,
                    end = AppTheme.paddings.padding20,
                ),
            )
        }
        // When hasContact is false, the strip is skipped entirely and rowPadding has no effect.
        if (hasContact) {
            DriverContact(
                onCallPressed = onCallPressed,
                onChatPressed = onChatPressed,
                modifier = Modifier
                    .padding(top = rowPadding)
            )
        }
    }
}

/**
 * A single-row variant that uses a 40dp picture, always draws the plate at SizeClass.Medium, and
 * offers only a call action; it has no chat callback.
 */
@Composable
fun CompactDriverRow(
    driverPicUrl: String,
    driverName: String,
    carModel: String,
    licencePlate: LicencePlate,
    onCallPressed: () -> Unit,
) {
    Row(
        Modifier
            .padding(start = AppTheme.paddings.padding12)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Bottom,
    ) {
        Box(
            Modifier
                .padding(end = AppTheme.paddings.padding16)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            DriverPicture(driverPicUrl, 40.dp)
        }
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(vertical = AppTheme.paddings.padding12),
        ) {
            // The name and car model are merged through one formatted string resource, with
            // driverName as the first argument and carModel as the second.
            Text(
                text = stringResource(
                    StringResources.driver_name_with_car_model,
                    driverName,
                    carModel,
                ),
                style = AppTheme.typography.body.small,
                color = AppTheme.colors.content.tertiary,
            )
            LicencePlate(
                licencePlate,
                SizeClass.Medium,
                modifier = Modifier.padding(
                    top = AppTheme.paddings.padding4,
                )
            )
        }
        // Like the picture Box, this Box uses fillMaxHeight and Center, so the call button stays
        // vertically centred within the bottom-aligned row.
        Box(
            Modifier
                .padding(horizontal = AppTheme.paddings.padding16)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // rememberVectorPainter keeps the same painter for the call icon across
            // recompositions, and the ghost-style circular chip provides the tap target that calls
            // onCallPressed.
            GalrotixButton(
                style = ButtonStyle.Ghost,
                size = ButtonSize.Medium,
                shape = ChipShape.CircleChip(iconPainter = rememberVectorPainter(AppTheme.icons.filled.call)),
                onClick = onCallPressed,
            )
        }
    }
}
