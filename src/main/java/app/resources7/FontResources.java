/*
 * Integer ids for the bundled Dana and Vazirmatn fonts in several weights. The values are
 * consecutive, one per font, and are meant to be used by name through these constants.
 */
package app.resources7;

public final class FontResources {
   public static final int dana_bold = 2131296256;
   public static final int dana_extra_light = 2131296257;
   public static final int dana_light = 2131296258;
   public static final int dana_medium = 2131296259;
   public static final int dana_regular = 2131296260;
   public static final int vazirmatn_medium = 2131296261;
   public static final int vazirmatn_regular = 2131296262;
   public static final int vazirmatn_semi_bold = 2131296263;
}
