/*
 * Maps fourteen font names to consecutive int ids, 0x7f090000 to 0x7f09000d in name order, as
 * static compile-time constants read without an instance.
 */
package quadefen.com.shayariapp;

public final class R$font {
    public static final int algerianregular = 0x7f090000;
    public static final int aristotleregular = 0x7f090001;
    public static final int blackadderregular = 0x7f090002;
    public static final int caviardreams = 0x7f090003;
    public static final int frenchscript = 0x7f090004;
    public static final int neonsans = 0x7f090005;
    public static final int rosewoodregular = 0x7f090006;
    public static final int spherefez = 0x7f090007;
    public static final int stacker = 0x7f090008;
    public static final int tempus_sans_regular = 0x7f090009;
    public static final int timesnewroman = 0x7f09000a;
    /**
     * timesnewromanbolditalic follows timesnewroman because a name that extends another sorts
     * right after it.
     */
    public static final int timesnewromanbolditalic = 0x7f09000b;
    public static final int vanillawave = 0x7f09000c;
    public static final int woodsticks = 0x7f09000d;

    public R$font() {
    }
}
