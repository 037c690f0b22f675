package app.loyalty.faq;

public final class LoadingState extends ListItem {
    /**
     * Stateless singleton. Reuse INSTANCE instead of constructing new objects.
     */
    public static final LoadingState INSTANCE = new LoadingState();

    public LoadingState() {
        super(null);
    }
}
