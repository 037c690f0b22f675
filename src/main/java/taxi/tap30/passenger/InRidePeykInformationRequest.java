/*
 * Serializable singleton marker with a private constructor, so other code uses INSTANCE.
 */
package taxi.tap30.passenger;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class InRidePeykInformationRequest implements Serializable {
    public static final InRidePeykInformationRequest INSTANCE = new InRidePeykInformationRequest();

    private InRidePeykInformationRequest() {
    }
}
