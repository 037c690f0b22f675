package app.alert;

import androidx.compose.runtime.Composer;

public interface AlertDisplay {
    /**
     * Takes the Compose Composer and changed flags, so call it from within composition.
     */
    void showAlert(Composer composer, int changed);
}
