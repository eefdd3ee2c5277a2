package app;

import app.util3.AppHelper;

import m.g.a.b.n.e;
import com.google.android.gms.tasks.Task;

public final class AllTopicListener implements e {
    public static final AllTopicListener instance = new AllTopicListener();

    @Override
    public final void onComplete(Task task) {
        if(!task.p()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC all"));
        }
    }
}
