// Stand-in for Google Play services' Task (not served here): a finished result or failure that is
// handed to each listener as it is added.
package com.google.android.gms.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Runs the listener at once here; Play services posts it to the main thread.
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
