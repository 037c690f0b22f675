/*
 * Holds an ActivityResultLauncher that is set later, so that launch and unregister can go through
 * one object; both throw IllegalStateException until setLauncher has supplied a non-null launcher.
 */
package result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

public final class ActivityResultLauncherHolder<I> {
    public ActivityResultLauncher<I> launcher;

    public final ActivityResultLauncher<I> getLauncher() {
        return this.launcher;
    }

    public final void setLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public final void launch(I input, ActivityOptionsCompat options) {
        // Reading the field once into a local means the null check and the call use the same
        // launcher even if the field is reassigned in between.
        ActivityResultLauncher<I> currentLauncher = this.launcher;
        if (currentLauncher != null) {
            currentLauncher.launch(input, options);
        } else {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    public final void unregister() {
        ActivityResultLauncher<I> currentLauncher = this.launcher;
        if (currentLauncher != null) {
            currentLauncher.unregister();
        } else {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
