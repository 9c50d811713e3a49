package utils;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
