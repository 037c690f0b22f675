/*
 * Renders a full-screen form where the user writes a description for the driver. It has a top bar
 * with a back icon and title, a text field, and a continue button. The typed text lives only in
 * local composable state. Nothing leaves the screen until the button hands the current text to
 * onDescriptionEntered, while the back icon calls onBackPressed without passing any text.
 */
package order.ordersubmission

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources3.DrawableRes
import app.resources3.StringResources
import app.ui.button.PackPrimaryButton
import app.ui.space.Space
import app.ui.touchable

/**
 * The description parameter only seeds the field; onDescriptionEntered receives whatever the field
 * holds at the moment of the click, which may be an empty string.
 */
@Composable
fun OrderDescriptionScreen(modifier: Modifier = Modifier, description: String? = null, onDescriptionEntered: (String) -> Unit, onBackPressed: () -> Unit, ) {
    Column(modifier.fillMaxSize().background(MaterialTheme.colors.background).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Card(modifier = Modifier.fillMaxWidth().height(56.dp), elevation = 2.dp) {
            Row(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // A tap on the arrow goes through the touchable modifier to onBackPressed, and the
                // edited text is not passed to the caller.
                Icon(painter = painterResource(DrawableRes.ic_arrow), contentDescription = stringResource(StringResources.back), modifier = Modifier.touchable { onBackPressed() })
                Space(8.dp)
                Text(text = stringResource(StringResources.description_to_the_driver), color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.h1)
            }
        }
        Space(16.dp)
        // remember has no key, so description is read once when the field is first composed; if
        // the caller later passes a different description, the field keeps the user's text. A null
        // description starts the field empty.
        var descriptionState by remember { mutableStateOf(description ?: "") }
        // The indicator colors equal the background, which hides the underline in both focus
        // states, and the placeholder uses onBackground at 46% alpha so it reads as a hint.
        TextField(value = descriptionState, onValueChange = { descriptionState = it }, modifier = Modifier.fillMaxWidth().weight(1f), placeholder = { Text(stringResource(StringResources.write_your_description), color = MaterialTheme.colors.onBackground.copy(alpha = 0.46f), lineHeight = 24.sp) }, colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.background,
            focusedIndicatorColor = MaterialTheme.colors.background, unfocusedIndicatorColor = MaterialTheme.colors.background))
        // The click sends the current field text, not the description parameter, so edits made on
        // this screen are what the caller receives.
        PackPrimaryButton(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(56.dp), onClick = {
            onDescriptionEntered(descriptionState)
        }) {
            Text(text = stringResource(StringResources.continue_action))
        }
        Space(16.dp)
    }
}
