/*
 * A ResultConverter that ignores the result and always yields null.
 */
package app.playservices;

import results.ApiResult;

public final class NullResultConverter implements PendingResults.ResultConverter {

    @Override
    public final Object convert(ApiResult result) {
        return null;
    }
}
