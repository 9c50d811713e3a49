package tools;

import android.content.Context;

import filters.FilterFactory;

import ua.v_2;

/**
 * The selfie camera's filters: FilterFactory's types (FilterTools.FilterType is the same enum),
 * made by FilterFactory.
 */
public class FilterTools extends FilterFactory {

    public static v_2 createFilter(Context context, FilterType type) {
        return create(context, type);
    }
}
