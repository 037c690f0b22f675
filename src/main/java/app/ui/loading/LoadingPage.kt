/*
 * Shows a full-screen loading state: a progress spinner centred both ways inside a column that
 * fills whatever space the caller's modifier allows.
 */
package app.ui.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.getBoldTitle

@Composable
fun LoadingPage(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spinner's tint comes from the theme's getBoldTitle colour instead of the indicator's
        // default primary colour.
        CircularProgressIndicator(color = MaterialTheme.colors.getBoldTitle())
    }
}
