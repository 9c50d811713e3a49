/*
 * Keeps twenty int values in one public static array, in ascending order.
 */
package app.ads;

public final class AttrIds {
    /**
     * The array reference is final, but any caller can still change its elements.
     */
    public static final int[] attrIds = new int[]{
            2130903339,
            2130903346,
            2130903347,
            2130903351,
            2130903372,
            2130903413,
            2130903447,
            2130903452,
            2130903453,
            2130903489,
            2130903491,
            2130903493,
            2130903769,
            2130903770,
            2130903773,
            2130903774,
            2130903775,
            2130903864,
            2130903950,
            2130903957,
    };
}
