/*
 * Checks two abstract collection bases through anonymous subclasses. RemovableList takes its size
 * from computeSize and routes every removal to removeAt. SizedCollectionBase recomputes size and
 * isEmpty from computeSize on each call. The anonymous classes record their calls, so the
 * assertions can see which path each operation took.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import base.collections.RemovableList;
import base.collections.SizedCollectionBase;

public class CollectionBasesTest {

    /** Index removal, and removal by value through the iterator, both reach removeAt. */
    @Test
    public void removableListRoutesRemovalToRemoveAt() {
        List<Object> backing = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        List<Integer> removedAt = new ArrayList<>();
        RemovableList list = new RemovableList() {
            public int computeSize() { return backing.size(); }
            public Object removeAt(int index) { removedAt.add(index); return backing.remove(index); }
            public Object get(int index) { return backing.get(index); }
        };
        assertEquals(4, list.size());
        assertEquals("b", list.remove(1));
        // Removal by value goes through the iterator: "d" is found at index 2, because "b" was
        // already removed, so removeAt receives 2.
        assertTrue(list.remove("d"));
        assertEquals(Arrays.asList(1, 2), removedAt);
        // Comparing against an ArrayList checks the elements in order through size and get.
        assertEquals(Arrays.asList("a", "c"), list);
        assertEquals(2, list.size());
    }

    @Test
    public void sizedCollectionSizeComesFromComputeSize() {
        int[] count = {0};
        SizedCollectionBase collection = new SizedCollectionBase() {
            public int computeSize() { return count[0]; }
            public Iterator iterator() { return Arrays.asList(new Object[count[0]]).iterator(); }
        };
        assertTrue(collection.isEmpty());
        // Size is never cached, so changing the count after isEmpty was checked changes both size
        // and isEmpty.
        count[0] = 3;
        assertEquals(3, collection.size());
        assertFalse(collection.isEmpty());
    }
}
