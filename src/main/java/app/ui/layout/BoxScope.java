package app.ui.layout;

import a1.Alignment;
import a1.Modifier;

public interface BoxScope {
    /**
     * Each method takes the incoming modifier and returns a Modifier to chain.
     */
    Modifier align(Modifier modifier, Alignment alignment);

    Modifier matchParentSize(Modifier modifier);
}
