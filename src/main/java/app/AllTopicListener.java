package app;

import app.util3.AppHelper;

import m.g.a.b.n.e;
import m.g.a.b.n.j_2;

public final class AllTopicListener implements e {
    public static final AllTopicListener instance = new AllTopicListener();

    @Override
    public final void onComplete(j_2 task) {
        if(!task.p()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC all"));
        }
    }
}
