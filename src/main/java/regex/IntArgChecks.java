/*
 * Validates a radix and returns it unchanged, so the check can be used inline inside an
 * expression.
 */
package regex;

abstract class IntArgChecks {

    /**
     * Returns radix unchanged; throws IllegalArgumentException when it lies outside 2..36.
     */
    static int check(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            // For 37 this message reads "radix 37 was not in valid range 2..36".
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
