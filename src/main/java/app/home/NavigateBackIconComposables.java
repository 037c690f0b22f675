/*
 * Wraps NavigateBackIconLambda.INSTANCE once, when the class loads, into a composable lambda
 * through ComposableLambdaKt. The INSTANCE singleton's getter returns that same static lambda to
 * every caller.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigateBackIconComposables {
    public static final NavigateBackIconComposables INSTANCE = new NavigateBackIconComposables();

    public static Function2<Composer, Integer, Unit> navigateBackIcon = (Function2) ComposableLambdaKt.composableLambdaInstance(-1202936225, false, NavigateBackIconLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getNavigateBackIcon() {
        return navigateBackIcon;
    }
}
