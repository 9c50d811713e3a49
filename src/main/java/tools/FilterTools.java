/*
 * Adds nothing to FilterFactory but a static createFilter that hands its context and type straight
 * to the inherited create.
 */
package tools;

import android.content.Context;

import filters.FilterFactory;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * The selfie camera's filters: FilterFactory's types (FilterTools.FilterType is the same enum),
 * made by FilterFactory.
 */
public class FilterTools extends FilterFactory {

    public static GPUImageFilter createFilter(Context context, FilterType type) {
        return create(context, type);
    }
}
