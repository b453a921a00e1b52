/*
 * Single shared instance whose toString always returns the fixed string kotlin.Unit.
 */
package app.lang;

public final class UnitObject {

    public static final UnitObject instance = new UnitObject();

    private UnitObject() {}

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
