/*
 * Three gateway kinds, marked @Keep so code shrinking leaves them intact.
 */
package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

@Keep
public enum Gateway {
    CAB, DELIVERY, INTER_CITY
}
