/*
 * Holds composable lambdas for the BNPL promotion card and its activate button. The preview passes
 * BNPLPromotion fixed title and body text, a hex theme color string, an empty click handler and
 * the private image lambda. The button lambda draws the localized activate string in h2 style with
 * the primary button text color.
 */
package app.payment3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.di.DrawableRes
import app.di.StringResources
import app.ui.theme.buttonTextPrimary

/**
 * Promotion preview lambdas.
 */
internal object PromotionPreviewLambdas {

    /**
     * Preview.
     */
    val promotionPreviewLambda: @Composable ColumnScope.() -> Unit = {
        BNPLPromotion(title = "عنوان", text = "توضیحات", theme = "#ffeee8", imageContent = promotionImageLambda, onClick = {})
    }

    /**
     * Declared after promotionPreviewLambda yet read inside its body. This works because that body
     * runs only at composition, after the object has initialized every property.
     */
    private val promotionImageLambda: @Composable RowScope.() -> Unit = {
        Image(painter = painterResource(DrawableRes.img_credit_activate_direct_debit), contentDescription = null, modifier = Modifier.align(Alignment.Bottom))
    }

    /**
     * Activate button lambda.
     */
    val activateTextLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = StringResources.activate), color = MaterialTheme.colors.buttonTextPrimary, style = MaterialTheme.typography.h2)
    }
}
