package callbacks;

/**
 * Base of a callback bound to one type.
 */
public abstract class TypedCallback<T> {
}
