package p.a.a.a;

import com.google.android.gms.tasks.Task;

/**
 * R8-renamed helper of the Task-to-Rx bridge (ReferralServiceImpl.createShortLink): the pending
 * Task that {@link c} subscribes to.
 */
public final class e<T> {
    public final Task<T> task;

    public e(Task<T> task) {
        this.task = task;
    }
}
