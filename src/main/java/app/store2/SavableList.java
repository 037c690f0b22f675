/*
 * Mutable, Kotlin-compatible list that adds one explicit save operation.
 */
package app.store2;

import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public interface SavableList<T> extends List<T>, KMutableList {
    void save();
}
