package base;

import h.h_2;

/**
 * Base of the home, My Creation, crop and filter screens.
 */
public class BaseActivity extends h_2 {
}
