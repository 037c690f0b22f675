/*
 * Mutable, Kotlin-compatible set that adds one explicit save operation.
 */
package app.store2;

import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public interface SavableSet<T> extends Set<T>, KMutableSet {
    void save();
}
