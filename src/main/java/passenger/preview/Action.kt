/*
 * Pairs the label and icon for a status card's action button.
 */
package passenger.preview

import app.galrotix.IconContent

data class Action(
    val buttonText: String,
    val iconContent: IconContent,
)
