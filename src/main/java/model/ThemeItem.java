/*
 * Holds one theme thumbnail drawable id for the filter editor's theme list.
 */
package model;

/**
 * One entry of the filter editor's theme list: its thumbnail.
 */
public class ThemeItem {
    public final int thumbnailRes;

    public ThemeItem(int thumbnailRes) {
        this.thumbnailRes = thumbnailRes;
    }
}
