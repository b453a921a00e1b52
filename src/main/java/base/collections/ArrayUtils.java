/*
 * Wraps an object array as a fixed-size List view through Arrays.asList.
 */
package base.collections;

import java.util.Arrays;
import java.util.List;

abstract class ArrayUtils {
    static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
