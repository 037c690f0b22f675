/*
 * Holds composable lambdas for the navigation area: a TabView with an empty callback, and a back
 * icon tinted with the theme's primary color.
 */
package app.payment3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di.DrawableRes

/**
 * Navigation section lambdas.
 */
internal object NavigationLambdas {

    val tabViewLambda: @Composable ColumnScope.() -> Unit = {
        TabView {

        }
    }

    /**
     * The null contentDescription leaves the icon without a spoken label.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(id = DrawableRes.ic_back_primary), contentDescription = null, tint = MaterialTheme.colors.primary)
    }
}
