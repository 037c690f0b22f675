package app.loyalty.faq;

public final class IdleState extends ListItem {
    /**
     * Stateless singleton. Reuse INSTANCE instead of constructing new objects.
     */
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}
