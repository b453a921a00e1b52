package app.lang;

import app.enums.LazyFactories;
import app.enums.LazyFactory;

public enum LazyThreadSafetyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    /**
     * Built once from values(), so reordering the constants changes what LazyFactories receives.
     */
    private static final LazyFactory entries = LazyFactories.create(values());
}
