/*
 * Caches Google Play services availability codes keyed by minimum APK version. resolveErrorCode
 * checks the cache first, then any higher version already known to be available, and only after
 * that queries the availability object. Each answer is stored in the shared SparseIntArray and
 * kept until clearCache empties it.
 */
package app.playservices;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public final class AvailabilityCache {
    public final SparseIntArray errorCodes;
    public com.google.android.gms.common.GoogleApiAvailabilityLight availability;

    public AvailabilityCache() {
        this(googleapi.ApiAvailability.getInstance());
    }

    public final int getCachedErrorCode(Context context, int minApkVersion) {
        // Returns -1 when no code is cached for this version; the context is not used.
        return errorCodes.get(minApkVersion, -1);
    }
    public final int resolveErrorCode(Context context, Api.Client api) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(api);

        int errorCode = 0;
        // APIs that do not need Play services report 0, and that result is never cached.
        if (!api.requiresGooglePlayServices()) {
            return 0;
        }

        int minApkVersion = api.getMinApkVersion();
        errorCode = getCachedErrorCode(context, minApkVersion);

        if (errorCode == -1) {
            for (int i = 0; i < this.errorCodes.size(); i++) {
                int cachedVersion = this.errorCodes.keyAt(i);
                // A newer version that was already found available covers this one as well
                if (cachedVersion > minApkVersion && this.errorCodes.get(cachedVersion) == 0) {
                    errorCode = 0;
                    break;
                }
            }
            // Example: with {20: 0} cached, a request for version 10 stores 0 without a query,
            // while a request for version 30 still calls isGooglePlayServicesAvailable.
            if (errorCode == -1) {
                errorCode = availability.isGooglePlayServicesAvailable(context, minApkVersion);
            }
            errorCodes.put(minApkVersion, errorCode);
        }
        return errorCode;
    }

    public final void clearCache() {
        errorCodes.clear();
    }

    public AvailabilityCache(com.google.android.gms.common.GoogleApiAvailabilityLight availability) {
        this.errorCodes = new SparseIntArray();
        this.availability = Preconditions.checkNotNull(availability);
    }
}
