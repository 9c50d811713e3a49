/*
 * A name constant only; no path is built or created here.
 */
package config;

/**
 * Folders under Pictures that the photo filter screens save into.
 */
public class Folders {
    public static final String FILTERED = "Beauty Plus Filters";
}
