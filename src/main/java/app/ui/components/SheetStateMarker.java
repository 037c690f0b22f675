/*
 * Marker type with two stateless singleton implementations, collapsed and expanded. Each state can
 * be compared by identity against its INSTANCE.
 */
package app.ui.components;

public interface SheetStateMarker {

   public static final class CollapsedMarker implements SheetStateMarker {

      /**
       * Compose stability metadata; zero marks the class as stable, so recomposition can skip
       * unchanged uses.
       */
      public static final int $stable = 0;
      public static final app.ui.components.SheetStateMarker.CollapsedMarker INSTANCE = new app.ui.components.SheetStateMarker.CollapsedMarker();
   }

   public static final class ExpandedMarker implements SheetStateMarker {

      public static final int $stable = 0;
      public static final app.ui.components.SheetStateMarker.ExpandedMarker INSTANCE = new app.ui.components.SheetStateMarker.ExpandedMarker();
   }
}
