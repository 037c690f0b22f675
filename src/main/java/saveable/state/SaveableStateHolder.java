/*
 * Declares a holder that supplies saveable state to composable content per key and removes it on
 * request.
 */
package saveable.state;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public interface SaveableStateHolder {

    void SaveableStateProvider(Object key, Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed);


    void removeState(Object key);
}
