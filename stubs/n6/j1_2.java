package n6;

/**
 * Stand-in for the mobile ads SDK's internal ad request, built from an {@link i1_2}.
 */
public class j1_2 {

    public j1_2(i1_2 builder) {
    }
}
