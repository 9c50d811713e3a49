/*
 * A signal with no arguments; the implementer decides what leaving edit mode undoes.
 */
package callback;

/**
 * Takes a makeup sticker out of edit mode.
 */
public interface EditStateListener {
    void clearEditState();
}
