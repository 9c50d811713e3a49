package tools;

import android.content.Context;

import filters.FilterFactory;

import ua.v_2;

/**
 * The selfie camera's filters: the same types as FilterFactory, which makes them.
 */
public class FilterTools {

    public enum FilterType {
        WHITE_BALANCE, I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO,
        I_LORDKELVIN, I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_XPROII,
        MONOCHROME, VIGNETTE, GRAYSCALE, SEPIA
    }

    public static v_2 createFilter(Context context, FilterType type) {
        return FilterFactory.create(context, FilterFactory.FilterType.valueOf(type.name()));
    }
}
