package i5;

/**
 * Stand-in for the mobile ads SDK's AdError (shrunk name {@code i5.a}): {@code b} is the message.
 */
public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
