/*
 * Renders one row of driver details for an activity widget: a 40dp driver photo or a grey
 * placeholder, then a column with optional car info above the driver's name, then the plate
 * number. Everything shown comes from the given ActivityWidgetDriverInformation, and no state is
 * kept between recompositions. Only a loaded photo is clickable, and it reports its own URL to the
 * caller.
 */
package app.activitywidget

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import activity.widget.ActivityWidgetDriverInformation
import app.ui.space.Space
import app.ui.theme.boldTitle
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.regularTitle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.ImageOptions
import ui.platenumber.PlateNumber
import app.resources7.DrawableResources
import app.resources7.StringResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable

/**
 * The modifier parameter is applied only to the outer row; the inner elements use fresh modifiers.
 */
@Composable
fun ActivityWidgetDriverInformationComponent(
    activityWidgetDriverInfo: ActivityWidgetDriverInformation,
    modifier: Modifier = Modifier,
    onDriverImageClicked: (url: String) -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // GlideImage returns Unit, so let yields a non-null value whenever a URL exists, and the
        // elvis placeholder branch runs only when driverPictureUrl is null.
        activityWidgetDriverInfo.driverPictureUrl?.let { url ->
            GlideImage(
                imageModel = { url },
                modifier = Modifier
                    .clip(RoundedCornerShape(26.dp))
                    .size(40.dp)
                    .clickable {
                        // The callback receives exactly the URL the image was loaded from.
                        onDriverImageClicked.invoke(url)
                    },
                imageOptions = ImageOptions(contentDescription = activityWidgetDriverInfo.driverLastName),
            )
        } ?: Image(
            painter = painterResource(DrawableResources.ic_driver_placeholder_grey),
            contentDescription = activityWidgetDriverInfo.driverLastName,
            modifier = Modifier
                .clip(RoundedCornerShape(26.dp))
                .size(40.dp),
        )

        Space(12.dp)
        Column(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When fullCarInfo is null, both the car line and its 2dp gap are left out, so the
            // name moves up.
            activityWidgetDriverInfo.fullCarInfo?.let {
                Text(
                    text = activityWidgetDriverInfo.fullCarInfo!!,
                    color = MaterialTheme.colors.buttonBorder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.boldTitle,
                )
                Space(2.dp)
            }
            // The first_last_name resource is formatted with the first name, then the last name,
            // so the resource's placeholders decide the order shown.
            Text(
                text = stringResource(StringResources.first_last_name).format(
                    activityWidgetDriverInfo.driverFirstName,
                    activityWidgetDriverInfo.driverLastName,
                ),
                color = MaterialTheme.colors.gray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.regularTitle,
            )
        }
        Spacer(modifier = Modifier.width(2.dp))
        PlateNumber(modifier = Modifier, content = activityWidgetDriverInfo.plateNumber)
    }
}
