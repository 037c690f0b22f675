/*
 * Draws a discount or gift status row in Compose and, depending on the submission flags, adds
 * either an apply-discount control that follows a loading state or a "more detail" link.
 * LormeTroTorvaVex pads a column around discountRow, and discountRow uses isSubmitting and
 * hasLormeTro to choose which pieces appear. discountLoadableState turns the Resource state into a
 * spinner or a button. discountTitleRes gives both the icon's content description and the title,
 * so the two always name the same string. gradientBrush and provideModifier give a bottom-sheet
 * shaped background that is either a gradient or a flat color.
 */
package app.home.surprise

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.safeClickable
import app.compose.touchable
import app.resources7.DrawableResources
import app.resources7.StringResources
import app.state.Fail
import app.state.IdleState
import app.state.Loading
import app.state.Resource
import app.ui.space.Space
import app.ui.theme.bottomSheet
import app.ui.theme.brushEnd
import app.ui.theme.brushStart
import app.ui.theme.buttonBackgroundLight
import app.ui.theme.buttonBorder
import app.ui.theme.inputBody
import app.ui.theme.inverse
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.ui.theme.subTitle
import app.ui.theme.subtitle2
import app.ui.theme.title

@Composable
fun LormeTroTorvaVex(
    hasDiscount: Boolean,
    discountingLoadable: Resource<Unit>,
    hasLormeTro: Boolean,
    isSubmitting: Boolean,
    modifier: Modifier = Modifier,
    onMoreDetailClicked: () -> Unit,
    onSubmitDiscount: () -> Unit,
) {
    Column(
        modifier = modifier
            .touchable { }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The arguments are positional and follow discountRow's parameter order, not this
        // function's, so reordering either signature would silently swap same-typed values such as
        // the two Booleans or the two callbacks.
        discountRow(
            isSubmitting,
            hasLormeTro,
            discountingLoadable,
            hasDiscount,
            onSubmitDiscount,
            onMoreDetailClicked
        )
        Space(16.dp)

    }
}

@Composable
fun discountRow(
    isSubmitting: Boolean,
    hasLormeTro: Boolean,
    discountingLoadable: Resource<Unit>,
    hasDiscount: Boolean,
    onSubmitDiscount: () -> Unit,
    onMoreDetailClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // discountIcon and discountTitle receive hasLormeTro as isGift and isSubmitting as
        // isActive.
        if (isSubmitting) {
            // The icon appears only while submitting, so isActive is true here and its description
            // is either the discounted or the has-discount string.
            discountIcon(hasLormeTro, isSubmitting)
        }
        discountTitle(hasLormeTro, isSubmitting)
        // The weighted spacer takes the leftover width, pushing the loadable control or the link
        // to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Three cases result. Submitting without a gift shows the discount icon, the has-discount
        // title and the apply control. Submitting with a gift shows the gift icon and the
        // discounted title with nothing at the end. Not submitting shows only the has-not title
        // and the more-detail link.
        if (isSubmitting && !hasLormeTro) {
            discountLoadableState(
                discountingLoadable,
                hasDiscount,
                onSubmitDiscount
            )
        }
        if (!isSubmitting) {
            moreDetailLink(onMoreDetailClick)
        }
    }
}

@Composable
fun discountLoadableState(
    discountingLoadable: Resource<Unit>,
    hasDiscount: Boolean,
    onSubmitDiscount: () -> Unit
) {
    // Loading shows the spinner, IdleState and Fail both show the apply button so a failed
    // attempt can be tried again, and any other state draws nothing here.
    when (discountingLoadable) {
        is Loading -> {
            // hasDiscount sets only the text color of the hidden button that sizes the spinner's
            // box.
            loadingIndicator(hasDiscount)
        }

        is IdleState,
        is Fail -> {
            // hasDiscount chooses the text color, but the button reacts to taps in either case.
            applyDiscountButton(onSubmitDiscount, hasDiscount)
        }

        else -> Unit
    }
}

@Composable
fun discountIcon(isGift: Boolean, isActive: Boolean, modifier: Modifier = Modifier) {
    (painterResource(
        if (isGift) {
            DrawableResources.ic_gift_new
        } else {
            DrawableResources.ic_discount_fill_new_white
        }
    ))
        .let { painter ->
            Image(
                painter = painter,
                contentDescription = stringResource(discountTitleRes(isGift, isActive)),
                modifier = modifier.padding(
                    vertical = 4.dp,
                    horizontal = 0.dp
                ).size(24.dp)
            )
        }

    Space(8.dp)
}

@Composable
fun applyDiscountButton(
    onClick: () -> Unit = {},
    isActive: Boolean,
    modifier: Modifier = Modifier
) {
    val text = stringResource(StringResources.ride_preview_apply_discount)
    // An active button uses the title color and an inactive one uses subtitle2.
    val textColor = if (isActive) {
        MaterialTheme.colors.title
    } else {
        MaterialTheme.colors.subtitle2
    }
    val textStyle = MaterialTheme.typography.inputBody
    val shape = MaterialTheme.shapes.large
    // Background comes before the click handler and the padding, so the filled shape and the tap
    // area both include the 20 by 4 dp padding.
    Text(text = text,
        modifier = modifier
            .background(
                color = MaterialTheme.colors.inverse,
                shape = shape
            )
            .safeClickable(
                onClick = { onClick() }
            )
            .padding(horizontal = 20.dp, vertical = 4.dp),
        color = textColor,
        style = textStyle,
        textAlign = TextAlign.Center,
        )
}

@Composable
fun loadingIndicator(isActive: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.background(
            color = MaterialTheme.colors.inverse,
            shape = MaterialTheme.shapes.large
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible button keeps the box at the size of the apply button
        applyDiscountButton(
            onClick = {},
            isActive = isActive,
            modifier = modifier.alpha(0f)
        )
        // The spinner is drawn after the hidden button, so it sits on top and is centered in the
        // space that button reserves. The hidden button's onClick is empty, so tapping it cannot
        // submit while loading.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(24.dp),
            color = MaterialTheme.colors.subTitle,
            strokeWidth = 2.dp
        )

    }
}

@Composable
fun moreDetailLink(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val text = stringResource(StringResources.ride_preview_surprise_element_more_detail)

    // The theme's mediumTitle style is copied with an underline added, so the theme value itself
    // stays unchanged.
    val textStyle = MaterialTheme.typography.mediumTitle.copy(
        textDecoration = TextDecoration.Underline
    )
    // Clip comes before clickable so the press feedback keeps the 8 dp rounded corners. Padding
    // comes after, so the 8 dp margin also responds to taps.
    Text(
        text = text,
        modifier = modifier
            .clip(shape = RoundedCornerShape(size = 8.dp))
            .clickable {
                onClick()
            }
            .padding(8.dp),
        color = MaterialTheme.colors.buttonBorder,
        style = textStyle,
        textAlign = TextAlign.Center,
        )
}

@Composable
fun discountTitle(isGift: Boolean, isActive: Boolean, modifier: Modifier = Modifier) {
    val text = stringResource(discountTitleRes(isGift, isActive),)
    val textStyle = MaterialTheme.typography.regularTitle
    // Active titles use the inverse color and inactive ones use the buttonBorder color, the same
    // color as the more-detail link.
    val color = if (isActive) MaterialTheme.colors.inverse else MaterialTheme.colors.buttonBorder
    Text(
        text = text,
        modifier = modifier.padding(
            horizontal = 0.dp,
            vertical = 4.dp
        ),
        textAlign = TextAlign.Center,
        style = textStyle,
        color = color
    )
}

/**
 * The two flags map to three strings. When isActive is false, isGift is ignored, so (true, false)
 * and (false, false) both return the has-not string.
 */
fun discountTitleRes(isGift: Boolean, isActive: Boolean): Int {
    return if (isActive) {
        if (isGift) {
            StringResources.ride_preview_discounted
        } else {
            StringResources.ride_preview_has_discount
        }
    } else {
        StringResources.ride_preview_has_not_surprise_element
    }
}

/**
 * In Compose, a startX of positive infinity means the right edge of the drawn area, so the
 * gradient runs from brushStart on the right to brushEnd on the left.
 */
@Composable
fun gradientBrush() = Brush.horizontalGradient(
    colors = listOf(
        MaterialTheme.colors.brushStart,
        MaterialTheme.colors.brushEnd
    ),
    startX = Float.POSITIVE_INFINITY,
    endX = 0f
)

/**
 * Both branches call background on the receiver with the bottomSheet shape and return the result,
 * so callers can keep chaining. Only the fill differs: the gradient when useGradient is true, and
 * buttonBackgroundLight otherwise.
 */
@Composable
fun Modifier.provideModifier(
    useGradient: Boolean
): Modifier {
    return if (useGradient) {
        background(
            brush = gradientBrush(),
            shape = MaterialTheme.shapes.bottomSheet
        )
    } else {
        background(
            color = MaterialTheme.colors.buttonBackgroundLight,
            shape = MaterialTheme.shapes.bottomSheet
        )
    }
}
