/*
 * Lets item content add a modifier that animates the item's placement changes with a finite
 * animation spec.
 */
package lazygrid;

import animation.FiniteAnimationSpec;
import ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

public interface LazyGridPlacementAnimator {
    Modifier animateItemPlacement(Modifier modifier, FiniteAnimationSpec<IntOffset> animationSpec);
}
