package p.a.a.a;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * R8-renamed helper of the Task-to-Rx bridge: emits the Task's result once it completes, or its
 * failure.
 */
public final class c<T> implements SingleOnSubscribe<T> {
    public final e<T> block;

    public c(e<T> block) {
        this.block = block;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) {
        block.task.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                emitter.onSuccess(task.getResult());
            } else {
                Exception error = task.getException();
                emitter.onError(error != null ? error : new IllegalStateException("Task was cancelled"));
            }
        });
    }
}
