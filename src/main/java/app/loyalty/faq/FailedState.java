package app.loyalty.faq;

public final class FailedState extends ListItem {
    /**
     * Stateless singleton. Reuse INSTANCE instead of constructing new objects.
     */
    public static final FailedState INSTANCE = new FailedState();

    public FailedState() {
        super(null);
    }
}
