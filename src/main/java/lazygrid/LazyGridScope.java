/*
 * Lets grid content declare items one at a time or by count, each with an optional key, span,
 * content type and composable content that receives a placement animator.
 */
package lazygrid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public interface LazyGridScope {
    /**
     * The span function gets a span scope and returns a GridItemSpan, and content gets the
     * animator and the composer.
     */
    void item(Object final_key, Function1<? super LazyGridSpanScope, GridItemSpan> span, Object contentType, Function3<? super LazyGridPlacementAnimator, ? super Composer, ? super Integer, Unit> content);

    /**
     * key, span and contentType are each called with an item's position, from 0 below count, and
     * itemContent gets the animator and that same position.
     */
    void items(int count, Function1<? super Integer, ? extends Object> key, Function2<? super LazyGridSpanScope, ? super Integer, GridItemSpan> span, Function1<? super Integer, ? extends Object> contentType, Function4<? super LazyGridPlacementAnimator, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent);
}
