/*
 * Stores the given app secret in the SDK signature store of the resolved core component, doing
 * nothing if either is unavailable.
 */
package sdk.actions;

import component.CoreComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSecretAction extends Lambda implements Function0 {
    public final String $secret;

    public AppSecretAction(String str) {
        super(0);
        this.$secret = str;
    }

    @Override
    public Object invoke() {
        SdkSignatureStore sdkSignatureStore;
        CoreComponent coreComponent = ComponentLocator.resolveComponent(ComponentLocator.instance, "Setting app secret failed");
        // A missing component or store skips the call silently; ComponentLocator has already
        // logged the failure if logging applies.
        if (!(coreComponent == null || (sdkSignatureStore = coreComponent.getSdkSignatureStore()) == null)) {
            sdkSignatureStore.setAppSecret(this.$secret);
        }
        return Unit.INSTANCE;
    }
}
