/*
 * Looks up the version lazily on the first getUnityVersion call and reuses that answer on every
 * later call.
 */
package app.unity.version;

import android.content.Context;

import app.common.UnityEditorVersions;

public class DefaultUnityVersionProvider implements UnityVersionProvider {

    public String unityVersion;
    public boolean unityVersionResolved = false;
    public final Context context;

    public DefaultUnityVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getUnityVersion() {
        // The flag, not a null check, decides whether to resolve, so a null result is cached too
        // and the lookup is not repeated.
        if (!unityVersionResolved) {
            this.unityVersion = UnityEditorVersions.resolveUnityEditorVersion(context);

            unityVersionResolved = true;
        }

        if (unityVersion != null) {
            return unityVersion;
        } else {
            return null;
        }
    }
}
