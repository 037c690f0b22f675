package ride.cancellation;

public final class EmptyContent extends CancellationReasonModel {
    public static final int $stable = 0;
    /**
     * This single shared instance carries no data, so an instanceof check is enough.
     */
    public static final EmptyContent INSTANCE = new EmptyContent();

    public EmptyContent() {
        super(null);
    }
}
