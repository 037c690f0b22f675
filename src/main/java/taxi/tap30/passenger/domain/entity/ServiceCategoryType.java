/*
 * Five service category constants, annotated @Keep against code shrinking.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum ServiceCategoryType {
    LINE, NORMAL, LUXURY, WOMEN, DELIVERY
}
