/*
 * Immutable holder of three int components set once in the constructor; equals is not overridden,
 * so two instances compare by identity.
 */
package app.lang;

/**
 * A version made of major, minor and patch components; toString gives "major.minor.patch".
 */
public final class KotlinVersion {

    private final int major;
    private final int minor;
    private final int patch;

    public KotlinVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getPatch() {
        return patch;
    }

    @Override
    public String toString() {
        // Components print as stored, with no padding, e.g. (1, 9, 0) gives "1.9.0".
        return major + "." + minor + "." + patch;
    }
}
