/*
 * Unit tests for small language helpers: a pair factory, a version object, a shared unit
 * singleton, enum entries as a list, and the toString of a lazy wrapper. Each test builds its
 * objects directly and checks values and object identity, and no state is shared between tests.
 */
package app.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.enums.EnumEntries;

public class LangHelpersTest {

    @Test
    public void tuplesVersionsAndUnit() {
        Pair pair = Tuples.pairOf("left", 7);
        assertEquals("left", pair.getFirst());
        assertEquals(7, pair.getSecond());
        assertEquals("(left, 7)", pair.toString());
        // Each pairOf call must build a new Pair, equal in content but never the same object.
        assertNotSame(pair, Tuples.pairOf("left", 7));

        KotlinVersion version = KotlinVersions.createVersion();
        assertEquals("2.1.10", version.toString());
        assertEquals(10, version.getPatch());
        // Like pairs, each createVersion call returns a new object.
        assertNotSame(version, KotlinVersions.createVersion());

        assertSame(UnitObject.instance, UnitObject.instance);
        assertEquals("kotlin.Unit", UnitObject.instance.toString());
    }

    /** EnumEntries gives the enum's entries as a read-only copy in declaration order. */
    @Test
    public void enumEntriesAsList() {
        LazyThreadSafetyMode[] values = LazyThreadSafetyMode.values();
        List<LazyThreadSafetyMode> entries = EnumEntries.create(values);
        // Overwriting the source array after create must not show up in entries, so the list must
        // not be a view over the array.
        values[0] = LazyThreadSafetyMode.NONE;
        assertEquals(Arrays.asList(LazyThreadSafetyMode.SYNCHRONIZED, LazyThreadSafetyMode.PUBLICATION,
                LazyThreadSafetyMode.NONE), entries);
        assertThrows(UnsupportedOperationException.class, () -> entries.add(LazyThreadSafetyMode.NONE));
    }

    @Test
    public void lazyToStringReadsValueOnlyOnceInitialized() {
        boolean[] ready = {false};
        LazyImpl lazy = new LazyImpl() {
            public Object getValue() { return "loaded"; }
            public boolean isInitialized() { return ready[0]; }
        };
        // toString must check isInitialized before it reads getValue: the same object prints the
        // placeholder first and the value once ready flips to true.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        ready[0] = true;
        assertEquals("loaded", lazy.toString());
    }
}
