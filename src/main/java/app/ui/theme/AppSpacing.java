package app.ui.theme;

import androidx.compose.ui.unit.Dp;

public final class AppSpacing {
   public static final int $stable = 0;
   public static final AppSpacing INSTANCE = new AppSpacing();
   /**
    * Spacing values are kept as Dp floats: zero is 0dp, default is 2dp and medium is 4dp.
    */
   public static final float defaultSpacing = Dp.constructor_impl(2);
   public static final float zeroSpacing = Dp.constructor_impl(0);
   public static final float mediumSpacing = Dp.constructor_impl(4);

   public final float getDefault_D9Ej5fM() {
      return defaultSpacing;
   }

   public final float getMedium_D9Ej5fM() {
      return mediumSpacing;
   }

   public final float getZero_D9Ej5fM() {
      return zeroSpacing;
   }
}
