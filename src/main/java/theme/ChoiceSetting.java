/*
 * A titled setting with a list of options, a mutable current value, and an action that takes an
 * Integer.
 */
package theme;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.Unit;

public interface ChoiceSetting<T> extends Titled {
    Function1<Integer, Unit> getAction();

    List<T> getOptions();

    @Override
    String getTitle();

    T getValue();

    void setValue(T value);
}
