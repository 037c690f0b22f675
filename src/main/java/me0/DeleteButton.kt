/*
 * Draws a flat, clickable card that holds a 48 dp filled trash icon and calls the supplied
 * callback when tapped, along with a preview that uses an empty callback.
 */
package me0

import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because Material marks the Card overload that takes onClick as
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeleteButton(
    onDelete: () -> Unit,
) {
    Card(
        shape = MaterialTheme.shapes.small,
        elevation = 0.dp,
        onClick = onDelete,
    ) {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Delete",
            modifier = Modifier.size(48.dp),
        )
    }
}

@Composable
@Preview
fun DeleteButtonPreview() {
    DeleteButton({})
}
