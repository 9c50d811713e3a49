package callbacks;

/**
 * An event handed to ActivityCallback.handleEvent.
 */
public interface EventCallback {
}
