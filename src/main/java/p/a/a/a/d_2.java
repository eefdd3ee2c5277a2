package p.a.a.a;

import java.util.concurrent.Callable;

/**
 * R8-renamed helper of the Task-to-Rx bridge: the result of a finished Task, or its failure thrown.
 */
public final class d_2<T> implements Callable<T> {
    public final b<T> source;

    public d_2(b<T> source) {
        this.source = source;
    }

    @Override
    public T call() throws Exception {
        if (source.task.isSuccessful()) {
            return source.task.getResult();
        }
        Exception error = source.task.getException();
        throw error != null ? error : new IllegalStateException("Task was cancelled");
    }
}
