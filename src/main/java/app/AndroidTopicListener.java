/*
 * Shared listener for Play services tasks that reports each failed task to
 * AppHelper.recordException, with the task's toString followed directly by "TOPIC android".
 */
package app;

import app.util3.AppHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AndroidTopicListener implements OnCompleteListener {
    public static final AndroidTopicListener instance = new AndroidTopicListener();

    @Override
    public final void onComplete(Task task) {
        if(!task.isSuccessful()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC android"));
        }
    }
}
