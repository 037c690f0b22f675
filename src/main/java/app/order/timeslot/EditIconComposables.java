/*
 * Holds four shared composable functions, each wrapping one of the EditIcon lambda singletons so
 * it can be called with a Composer and a changed-flags integer. The static initializer builds all
 * four once when the class loads. The getters hand back the stored fields, so callers reuse one
 * object per slot rather than a new one per composition.
 */
package app.order.timeslot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditIconComposables {

    public static final EditIconComposables INSTANCE;
    public static Function2<Composer, Integer, Unit> lambda_1;
    public static Function2<Composer, Integer, Unit> lambda_2;
    public static Function2<Composer, Integer, Unit> lambda_3;
    public static Function2<Composer, Integer, Unit> lambda_4;

    public final Function2<Composer, Integer, Unit> getLambda_1$order_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$order_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$order_release() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$order_release() {
        return lambda_4;
    }

    static {
        INSTANCE = new EditIconComposables();
        // Each wrapper is built from a distinct integer key, false as the tracked flag and the
        // matching lambda's singleton; the double cast only adapts the raw Function2 type.
        lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2099794919, false, EditIconLambda1.INSTANCE);
        lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1763188709, false, EditIconLambda2.INSTANCE);
        lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-2147367261, false, EditIconLambda3.INSTANCE);
        lambda_4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1258048756, false, EditIconLambda4.INSTANCE);
    }
}
