package c9;

/**
 * Stand-in for the image chooser's ChosenImages (shrunk name {@code c9.c_2}): several picked
 * images; this chooser picks one at a time, so none is ever made.
 */
public class c_2 {
}
