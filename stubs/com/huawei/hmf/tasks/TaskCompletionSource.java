// Stand-in for Huawei's com.huawei.hmf.tasks.TaskCompletionSource (HMS is not served): the
// producer side of a Task.
package com.huawei.hmf.tasks;

public final class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
