/*
 * Shows a ride-cost label above either a formatted price with a currency label or a shimmer
 * placeholder, chosen from a Resource<Long?> state. PricePreviewContent draws RideCost first, then
 * hands off to PriceWithTomanLabel or PriceShimmer, adding a fixed 24dp height to the modifier it
 * passes down. The @Preview functions feed fixed states into these composables so each branch can
 * be seen in the IDE.
 */
package app.delivery.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.StringResources
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import unnamed.Shimmer
import app.ui.space.Space
import app.ui.theme.lightGray
import app.ui.theme.mediumJumboTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subtitle2
import app.util2.toLocaleDigits

/**
 * The caller's modifier goes on the outer Column and is reused, with a 24dp height added, on the
 * child, so anything it carries affects both.
 */
@Composable
fun PricePreviewContent(
    modifier: Modifier = Modifier,
    pricePreviewState : Resource<Long?>
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
       RideCost()
        // Only Success shows a price; Loading, Fail and IdleState all show the same
        // placeholder, and any other state shows only the label.
        if (pricePreviewState is Loading){
            PriceShimmer(modifier.height(24.dp))
        } else if (pricePreviewState is Success)
        // A Success holding null data throws a NullPointerException at this !!, so a Success state
        // needs a non-null price.
        PriceWithTomanLabel(modifier.height(24.dp), pricePreviewState.data!!)
        else if (pricePreviewState is Fail ||
            pricePreviewState == IdleState)
            PriceShimmer(modifier.height(24.dp))

    }


}
/**
 * Together with the next three previews this renders the Fail, Success and Loading branches; the
 * two Success previews differ only in the amount.
 */
@Preview
@Composable
fun PricePreviewError(){
    PricePreviewContent(pricePreviewState = Fail(Throwable()))
}
@Preview
@Composable
fun PricePreviewWithData(){
    PricePreviewContent(pricePreviewState = Success(60000L))
}
@Preview
@Composable
fun PricePreviewLoading(){
    PricePreviewContent(pricePreviewState = Loading)
}

@Preview
@Composable
fun PricePreviewWithAltData(){
    PricePreviewContent(pricePreviewState = Success(50000L))
}

@Composable
fun PriceWithTomanLabel(
    modifier: Modifier = Modifier,
    price : Long
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // Both Texts align by their first baseline, so the larger price and the smaller label sit
        // on one text line; the Row's bottom alignment then applies only to children without their
        // own alignment.
        Text(
            text = price.toLocaleDigits(true),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.mediumJumboTitle
        )
        Space(4.dp)
        Text(
            text = stringResource(id = StringResources.toman_only),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.mediumTitle
        )
    }
}
@Preview
@Composable
fun PriceWithTomanLabelPreview(){
    PriceWithTomanLabel(price = 15000)
}

@Composable
fun PriceShimmer(
    modifier: Modifier = Modifier
){
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Space(8.dp)
        Shimmer(
            width = 99.dp,
            height = 24.dp,
            gradientOffset = 40f,
            shape = MaterialTheme.shapes.small,
            baseColor = MaterialTheme.colors.background,
            highColor = MaterialTheme.colors.lightGray

        )
    }
}
@Preview
@Composable
fun PriceShimmerPreview(){
    PriceShimmer()
}

@Composable
fun RideCost() {
    // The size is a fixed 12sp, and the color comes from the theme's subtitle2 rather than a
    // typography style.
    Text(
        text = stringResource(id = StringResources.ride_cost),
        color = MaterialTheme.colors.subtitle2,
        fontSize = 12.sp
    )
}
