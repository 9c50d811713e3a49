package n6;

import java.util.Collection;
import java.util.HashSet;

/**
 * Stand-in for the mobile ads SDK's internal request builder: {@code d} holds the test devices.
 */
public class i1_2 {
    public final Collection<String> d = new HashSet<>();
}
