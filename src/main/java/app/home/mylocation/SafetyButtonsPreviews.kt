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
     * Three buttons cover every isFirst/isLast combination used in a list: first, middle and last,
     * so each position variant can be checked together.
     */
    val safetyButtonsPreview: @Composable ColumnScope.() -> Unit = {

        Column(
            Modifier
                .background(MaterialTheme.colors.onBackground)
                .padding(10.dp),
            Arrangement.Top,
            Alignment.Start
        ) {

            // First position: isFirst true, isLast false.
            SafetyButton(
                isFirst = true,
                isLast = false,
                onClickedAction = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )
            // Fixed 10dp gap keeps the buttons visually separate in the preview.
            Space(10.dp)

            // Middle position: both flags false.
            SafetyButton(
                isFirst = false,
                isLast = false,
                onClickedAction = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )

            Space(10.dp)

            // Last position: isFirst false, isLast true.
            SafetyButton(
                isFirst = false,
                isLast = true,
                onClickedAction = {

                },
                modifier = Modifier
                    .background(MaterialTheme.colors.onBackground)
                    .padding(10.dp)
            )

        }
    }
}
