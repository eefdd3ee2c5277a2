package app.callback;

/**
 * Told when text is pasted into a GoEditText (GoEditText.addPasteListener); run is called after
 * the paste.
 */
public interface Callback {
    void run();
}
