/*
 * Marker interface with no members. Its three implementations name the filled, outlined and tonal
 * icon styles, carry no state, and each exposes one shared INSTANCE.
 */
package app.nav.config;

public interface IconStyle {

    public final class IconStyleFilled implements IconStyle {
        public static final int $stable = 0;
        public static final IconStyleFilled INSTANCE = new IconStyleFilled();
    }

    public final class IconStyleOutlined implements IconStyle {
        public static final int $stable = 0;
        public static final IconStyleOutlined INSTANCE = new IconStyleOutlined();
    }

    public final class IconStyleTonal implements IconStyle {
        public static final int $stable = 0;
        public static final IconStyleTonal INSTANCE = new IconStyleTonal();
    }
}
