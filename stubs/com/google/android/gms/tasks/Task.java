// Stand-in for Google Play services' Task: the outcome of an operation that has already finished,
// either a result or an exception. Listeners run on the main looper, as the real Task runs them.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            // The real Task throws RuntimeExecutionException here, a subclass of RuntimeException,
            // so code that catches that subclass will not catch this stub's exception.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // The real Task drops the listener once the activity stops; a finished activity gets no call.
        post(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            post(() -> listener.onSuccess(result));
        }
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
