/*
 * Four public strings, a note plus header, body and footer, all initially null.
 */
package app.model;

public class NoteBlock {
    public String note;
    public String header;
    public String body;
    public String footer;
}
