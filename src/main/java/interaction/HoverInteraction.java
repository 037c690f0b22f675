/*
 * Empty Interaction type used to tag hover events; it holds no data.
 */
package interaction;

import androidx.compose.foundation.interaction.Interaction;

public final class HoverInteraction implements Interaction {
    public static final int $stable = 0;
}
