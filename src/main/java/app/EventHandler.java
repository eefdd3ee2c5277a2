package app;

public final class EventHandler implements l.a.m.b {
    public static final EventHandler instance = new EventHandler();

    @Override
    public final void a(Object result) {
        // The result is ignored.
    }
}
