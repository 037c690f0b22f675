/*
 * Singleton with no members beyond its shared INSTANCE, which is created when the class loads.
 */
package app.theme;

public final class IconsRegularSet {
    public static final int $stable = 0;
    public static final IconsRegularSet INSTANCE = new IconsRegularSet();
}
