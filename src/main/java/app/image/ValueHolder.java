/*
 * Immutable single-value wrapper; component1 supports destructuring and returns the same value as
 * getValue.
 */
package app.image;

public final class ValueHolder<T> {

   public final T value;


   public ValueHolder(T value) {
      this.value = value;
   }

   public final T component1() {
      return this.value;
   }

   public final T getValue() {
      return this.value;
   }
}
