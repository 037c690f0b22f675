package app.drawer;

/**
 * Represents the parts of a scaffold layout.
 */
public enum ScaffoldPart {
    /**
     * Declaration order fixes ordinal(), so reordering changes ordinal and compareTo results.
     */
    TopBar, Body, Sheet, Fab, Snackbar;
}
