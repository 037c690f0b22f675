/*
 * Draws the placeholder screen shown until the pack is initialized. It is a scaffold with an empty
 * 56dp top bar above a column with the secondary background, and that column holds a list of two
 * blank items.
 */
package app.credit2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.pack.getBackgroundSecondary
import app.pack.getTransparentBlack

/**
 * The default modifier already fills the screen, and any modifier a caller passes gets the
 * scaffold padding and fillMaxSize appended.
 */
@Composable
fun PackSplash(modifier: Modifier = Modifier.fillMaxSize()) {
    // The empty 56dp box only reserves space, and Scaffold turns its height into the paddingValues
    // given to the body.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
            )
        },
        drawerShape = RectangleShape,
        drawerElevation = 2.dp,
        drawerBackgroundColor = MaterialTheme.colors.background,
        drawerScrimColor = getTransparentBlack(MaterialTheme.colors),
    ) { paddingValues ->
        Box(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The secondary background fills the whole padded area, so the blank list rows sit on
            // that colour.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxSize()
                    .background(getBackgroundSecondary(MaterialTheme.colors)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The list content comes from the shared SplashListLambda object rather than an
                // inline lambda.
                LazyColumn(content = SplashListLambda)
            }
        }
    }
}
