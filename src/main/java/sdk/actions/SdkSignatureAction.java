/*
 * Validates five signature numbers and stores them as an SDKSignature on the signature store of
 * the resolved core component. The check runs only when the component and store resolve; otherwise
 * the values are not examined. A failed check throws MetrixException, which sneakyThrow passes on
 * to the caller of invoke.
 */
package sdk.actions;

import component.CoreComponent;
import ir.metrix.SDKSignature;
import ir.metrix.internal.MetrixException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SdkSignatureAction extends Lambda implements Function0 {

    /**
     * Signature version; must be positive to pass the check.
     */
    public final int $version;

    /**
     * The four long fields below must each be zero or greater.
     */
    public final long $firstValue;

    public final long $secondValue;

    public final long $thirdValue;

    public final long $fourthValue;

    public SdkSignatureAction(int version, long firstValue, long secondValue, long thirdValue, long fourthValue) {
        super(0);
        this.$version = version;
        this.$firstValue = firstValue;
        this.$secondValue = secondValue;
        this.$thirdValue = thirdValue;
        this.$fourthValue = fourthValue;
    }

    @Override
    public Object invoke() {
        try {
            SdkSignatureStore sdkSignatureStore;

            CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Setting app secret failed");
            if (!(coreComponent == null || (sdkSignatureStore = coreComponent.getSdkSignatureStore()) == null)) {
                int version = this.$version;
                long firstValue = this.$firstValue;
                long secondValue = this.$secondValue;
                long thirdValue = this.$thirdValue;
                long fourthValue = this.$fourthValue;
                // For example, version 0 throws even if all four values are valid, and version 1
                // with secondValue -1 also throws; version 1 with all values 0 passes.
                if (version <= 0 || firstValue < 0 || secondValue < 0 || thirdValue < 0 || fourthValue < 0) {
                    throw new MetrixException("Invalid SDK signature was provided");
                }
                // A valid signature replaces any one stored before.
                sdkSignatureStore.sdkSignature = new SDKSignature(version, firstValue, secondValue, thirdValue, fourthValue);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Whatever was thrown leaves unwrapped, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Passes the checked MetrixException on without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
