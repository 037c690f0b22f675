/*
 * Shared dispatcher instances, created once when the class loads: two named thread dispatchers and
 * one main dispatcher.
 */
package app.store2;

public final class Dispatchers {
    public static final Dispatchers INSTANCE = new Dispatchers();

    public static final ThreadDispatcher COMPUTATION = new ThreadDispatcher("computation thread", 1);

    public static final ThreadDispatcher IO = new ThreadDispatcher("io thread", 2);

    public static final MainDispatcher MAIN = new MainDispatcher();
}
