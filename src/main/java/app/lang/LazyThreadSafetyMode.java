package app.lang;

import app.enums.EnumEntries;
import app.enums.EnumEntriesList;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values(), so reordering the constants changes what EnumEntries receives.
     */
    private static final EnumEntriesList entries = EnumEntries.create(values());
}
