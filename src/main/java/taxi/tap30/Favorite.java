package taxi.tap30;

import androidx.annotation.Keep;

import java.io.Serializable;

import taxi.tap30.passenger.domain.entity.Place;

@Keep
public abstract class Favorite implements Serializable {
    /**
     * The icon is looked up from getIconId on every call. That id is a nullable Integer.
     */
    public final SmartLocationIcon getIcon() {
        return SmartLocationIcon.Companion.getById(this.getIconId());
    }
    public abstract int getId();
    public abstract String getTitle();
    public abstract Place getPlace();
    public abstract Integer getIconId();
}
