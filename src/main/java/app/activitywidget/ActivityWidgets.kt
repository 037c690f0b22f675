/*
 * Renders the price line of an activity widget in one of two forms. ActivityWidgetOnBoard chooses
 * the form: while the ride status carries an uncertain price, it shows WaitingForPriceLine with a
 * countdown to finalization. Otherwise it shows PriceRow, which puts CostText at the start and
 * BadgeRow at the end, with a weighted spacer between them. BadgeRow reads an
 * ActivityWidgetBadgeSrc and prefers its green source over its red one for both the text and the
 * colors. The functions hold no state of their own and take colors and typography from
 * MaterialTheme.
 */
package app.activitywidget

import activity.widget.ActivityWidgetBadgeSrc
import activity.widget.ActivityWidgetRideStatus
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.appendReplacedString
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.timer.TimerText
import app.ui.space.Space
import app.ui.theme.bannerTitle
import app.ui.theme.boldTitle
import app.ui.theme.getButtonBorder
import app.ui.theme.getGray
import app.ui.theme.getInputBackgroundError
import app.ui.theme.getInputError
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.ui.theme.subtitle4
import app.ui.theme.subtitleLarge
import app.ui.theme.getSuccessDark
import app.ui.theme.getSuccessLight
import app.util2.toLocaleDigits
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.api.errors.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch
import kotlin.time.Duration.Companion.milliseconds
import taxi.tap30.passenger.domain.entity.UncertainPrice

@Composable
fun ActivityWidgetOnBoard(   activityWidgetRideStatus: ActivityWidgetRideStatus,badgeSrc: ActivityWidgetBadgeSrc,modifier: Modifier= Modifier,) {
    // The branch depends only on whether uncertainPrice is null, so price is ignored while an
    // uncertain price exists. The countdown value is finalizationTime minus the synced now in
    // milliseconds: 10,000 and 4,000 give 6,000, and a finalization time already passed gives a
    // negative value.
    val uncertainPrice: UncertainPrice? = activityWidgetRideStatus.uncertainPrice
    if(uncertainPrice!=null){
        // Remaining time until the price is finalized, measured against the server-synced clock
        WaitingForPriceLine( uncertainPrice.finalizationTime-syncDeviceTimeWithServer(TimeEpoch.now()).timeMillis)
    }else{
        PriceRow(activityWidgetRideStatus.price ,badgeSrc,modifier)
    }

}


@Composable
fun PriceRow(
    price:Long,
    badgeSrc: ActivityWidgetBadgeSrc,
    modifier: Modifier =Modifier
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CostText(price)
        // The weight-1 spacer takes all leftover width, so the cost stays at the start and the
        // badge and arrow are pushed to the end whatever their widths.
        Spacer(Modifier.weight(1f))
        BadgeRow(badgeSrc)

    }

}

@Composable
fun BadgeRow(badgeSrc: ActivityWidgetBadgeSrc) {
    // While loading, a placeholder replaces the badge text, but the arrow icon below is still
    // drawn.
    if (badgeSrc.isLoading){
        ActivityWidgetBadgeLoading()
    }
    else{
        // When not loading, at least one of greenBadgeSrc or redBadgeSrc must be set, or the !!
        // throws. A green source wins even if red is also set. The text, text color and background
        // color all follow the same test on greenBadgeSrc, so a badge is styled entirely as
        // success or entirely as error.
        Text(
            text = stringResource(badgeSrc.greenBadgeSrc?:badgeSrc.redBadgeSrc!!),
            color = if (badgeSrc.greenBadgeSrc!=null)
                    getSuccessDark(MaterialTheme.colors)
                else getInputError(MaterialTheme.colors),
            modifier = Modifier
                .background(
                    if (badgeSrc.greenBadgeSrc!=null)
                        getSuccessLight(MaterialTheme.colors)
                    else getInputBackgroundError(MaterialTheme.colors),
                    MaterialTheme.shapes.large
                )
                .padding(horizontal = 8.dp, vertical = 2.dp)
            ,
            style = MaterialTheme.typography.mediumTitle

        )

    }

    // This spacing and the icon sit outside the if, so they follow the badge in both the loading
    // and loaded states.
    Space(8.dp)
    // This content description repeats the green-then-red fallback outside the isLoading branch,
    // and is left out when neither badge source is set, as may happen while loading.
    Icon(
        painter = painterResource(DrawableResources.ic_arrow_left_small_new),
        contentDescription = (badgeSrc.greenBadgeSrc?:badgeSrc.redBadgeSrc)?.let { stringResource(it) },
        modifier = Modifier
            .size(24.dp)
        ,
        tint = getButtonBorder(MaterialTheme.colors)
    )
}


/**
 * Shows a ride-cost label above the amount ep.
 */
@Composable
fun CostText(ep:Long, modifier: Modifier = Modifier) {
    Column(
        modifier= modifier
            .padding(vertical=4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        Text(
            text = stringResource(StringResources.raterideinfo_ridecost),
            style = MaterialTheme.typography.subtitleLarge
            )
        Text(
            text = buildAnnotatedString {
                // Passes three things to appendReplacedString: the tomans string, ep converted by
                // toLocaleDigits(true), and a bold span style built from bannerTitle in the
                // button-border color. The outer Text color, weight and subtitle4 style apply
                // wherever that span style is not set.
                appendReplacedString(
                    stringResource(StringResources.tomans),
                    ep.toLocaleDigits(true),
                    MaterialTheme.typography.bannerTitle
                        .copy(
                            color = getButtonBorder(MaterialTheme.colors),
                            fontWeight = FontWeight.Bold,
                        )
                        .toSpanStyle()
                )
            },
            color = getButtonBorder(MaterialTheme.colors),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle4
        )
    }

}

/**
 * finalizationTime here is a remaining span in milliseconds, not an epoch time, because
 * ActivityWidgetOnBoard passes the difference. It is turned into a Duration for TimerText.
 */
@Composable
fun WaitingForPriceLine(
    finalizationTime: Long,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(StringResources.activity_widget_line_waite_for_certain_price),
            style = MaterialTheme.typography.regularTitle,
            color = getGray(MaterialTheme.colors)
        )
        Spacer(Modifier.weight(1f))

        // A negative input becomes a negative Duration and is passed on unchanged.
        TimerText(
            time = finalizationTime.milliseconds,
            modifier = Modifier,
            textStyle = MaterialTheme.typography.boldTitle,
            partTextColor = getButtonBorder(MaterialTheme.colors),
        )
        Space(8.dp)
        // Uses Image rather than Icon, so unlike the arrow in BadgeRow it gets no tint. Its
        // content description repeats the label text.
        Image(
            painter = painterResource(DrawableResources.ic_arrow_left_small_new),
            contentDescription = stringResource(StringResources.activity_widget_line_waite_for_certain_price),
            modifier = Modifier
                .size(24.dp)
            )
    }
}
