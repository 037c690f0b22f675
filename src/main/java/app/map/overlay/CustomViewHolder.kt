/*
 * Holds a single Android view reference with no further behavior.
 */
package app.map.overlay

import android.view.View

class CustomViewHolder(
    val customView : View
)
