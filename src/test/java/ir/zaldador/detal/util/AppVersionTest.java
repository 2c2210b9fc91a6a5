/*
 * Asserts AppVersion's ordering: parts compare as numbers (1.9 before 1.10), 2.0 equals 2, 2.1
 * outranks 2.0.9, and a non-numeric part throws IllegalArgumentException.
 */
package ir.zaldador.detal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The update dialog decides on these comparisons: forced, optional or none. */
public class AppVersionTest {

    @Test
    public void comparesPartByPartAsNumbers() {
        assertTrue(new AppVersion("1.9").compareTo(new AppVersion("1.10")) < 0);
        assertEquals(0, new AppVersion("2.0").compareTo(new AppVersion("2")));
        assertTrue(new AppVersion("2.1").compareTo(new AppVersion("2.0.9")) > 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAMalformedVersion() {
        new AppVersion("1.x");
    }
}
