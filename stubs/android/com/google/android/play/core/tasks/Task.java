// Stand-in for Play Core's com.google.android.play.core.tasks.Task (Play Core 1.x is not served
// here). This task has succeeded from the start; like the real one it calls each success listener
// on the main thread, posted after the listener is added. It never fails.
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<ResultT> {

    private final ResultT result;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Task(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result);
    }

    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        mainHandler.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
