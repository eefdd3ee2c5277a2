package p.a.a.a;

import com.google.android.gms.tasks.Task;

/**
 * R8-renamed helper of the Task-to-Rx bridge (ReferralServiceImpl.createShortLink): a finished Task
 * whose outcome {@link d_2} reads.
 */
public final class b<T> {
    public final Task<T> task;

    public b(Task<T> task) {
        this.task = task;
    }
}
