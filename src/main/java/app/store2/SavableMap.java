/*
 * String-keyed mutable map with a put overload that takes a TimeSpan, plus an explicit save.
 */
package app.store2;

import java.util.Map;

import app.advertising.TimeSpan;

import kotlin.jvm.internal.markers.KMutableMap;

public interface SavableMap<T> extends Map<String, T>, KMutableMap {
    T put(String str, T t, TimeSpan timeSpan);

    void save();
}
