/*
 * A signal that carries no data; the caller gets nothing back from it.
 */
package callbacks;

/**
 * Takes the filter editor's current sticker out of edit mode.
 */
public interface EditStateListener {
    void exitEditMode();
}
