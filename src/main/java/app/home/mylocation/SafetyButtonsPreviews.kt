package app.home.mylocation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.space.Space

object SafetyButtonsPreviews {


    /**
     * Three buttons cover the button's states: with its label, in progress, and shrunk to its
     * icon, so each variant can be checked together.
     */
    val safetyButtonsPreview: @Composable ColumnScope.() -> Unit = {

        Column(
            Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(10.dp),
            Arrangement.Top,
            Alignment.Start
        ) {

            // With its label, not in progress.
            SafetyButton(
                visible = true,
                inProgress = false,
                onClick = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )
            // Fixed 10dp gap keeps the buttons visually separate in the preview.
            Space(10.dp)

            // In progress: the label and the dot.
            SafetyButton(
                visible = true,
                inProgress = true,
                onClick = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )

            Space(10.dp)

            // Label hidden: the icon alone.
            SafetyButton(
                visible = false,
                inProgress = false,
                onClick = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )

        }
    }
}
