/*
 * Shared listener for Play services tasks that reports each failed task to
 * AppHelper.recordException, with the task's toString followed directly by "TOPIC all".
 */
package app;

import app.util3.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AllTopicListener implements OnCompleteListener {
    public static final AllTopicListener instance = new AllTopicListener();

    @Override
    public final void onComplete(Task task) {
        if(!task.isSuccessful()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC all"));
        }
    }
}
