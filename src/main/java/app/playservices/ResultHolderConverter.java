/*
 * A ResultConverter that writes each result into one shared ResultHolder and returns that holder.
 */
package app.playservices;

import results.ApiResult;
import results.ResultHolder;

public final class ResultHolderConverter implements PendingResults.ResultConverter {

    @Override
    public Object convert(ApiResult result) {
        // Each call replaces the holder's previous result.
        resultHolder.setResult(result);
        return resultHolder;
    }

    public ResultHolderConverter(ResultHolder resultHolder) {
        this.resultHolder = resultHolder;

    }
    public final ResultHolder resultHolder;
}
