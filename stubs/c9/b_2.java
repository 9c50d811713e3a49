package c9;

/**
 * Stand-in for the image chooser's ChosenImage (shrunk name {@code c9.b_2}): {@code a} is the
 * path of the picked image's file.
 */
public class b_2 {

    public String a;
}
