/*
 * Holds eight named int identifiers, each a blank final filled in by the static block, so readers
 * fetch the values at run time instead of compiling them in.
 */
package app.resources8;

public final class FontResources {
  public static final int dana_bold;

  public static final int dana_extra_light;

  public static final int dana_light;

  public static final int dana_medium;

  public static final int dana_regular;

  public static final int vazirmatn_medium;

  public static final int vazirmatn_regular;

  public static final int vazirmatn_semi_bold;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    // The values run from 2131296256 to 2131296263 with no gaps, one per field in declaration
    // order.
    dana_bold = 2131296256;
    dana_extra_light = 2131296257;
    dana_light = 2131296258;
    dana_medium = 2131296259;
    dana_regular = 2131296260;
    vazirmatn_medium = 2131296261;
    vazirmatn_regular = 2131296262;
    vazirmatn_semi_bold = 2131296263;
  }
}
