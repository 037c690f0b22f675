/*
 * Bridges a PendingResult to a Task. When the pending result completes, onComplete either converts
 * its result and delivers it through the TaskCompletionSource, or fails the task with an exception
 * built from the status.
 */
package app.playservices;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import results.PendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultCallback implements PendingResult.CompletionListener {
    public final PendingResult pendingResult;
    public final TaskCompletionSource taskCompletionSource;
    public final PendingResults.ResultConverter converter;

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            // Awaits with a zero timeout because completion has already been reported; the
            // converter decides the task's value.
            taskCompletionSource.setResult(converter.convert(pendingResult.await(0, TimeUnit.MILLISECONDS)));
        } else {
            taskCompletionSource.setException(StatusExceptions.fromStatus(status));
        }
    }

    public PendingResultCallback(PendingResult pendingResult, TaskCompletionSource taskCompletionSource, PendingResults.ResultConverter converter, ResultCallback resultCallback) {
        this.pendingResult = pendingResult;
        this.taskCompletionSource = taskCompletionSource;
        this.converter = converter;
    }
}
