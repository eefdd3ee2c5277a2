package app;

import app.util3.AppHelper;

import m.g.a.b.n.e;
import com.google.android.gms.tasks.Task;

public final class AndroidTopicListener implements e {
    public static final AndroidTopicListener instance = new AndroidTopicListener();

    @Override
    public final void onComplete(Task task) {
        if(!task.p()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC android"));
        }
    }
}
