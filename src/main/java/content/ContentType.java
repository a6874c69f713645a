package content;

import jj0.a_2;
import jj0.b_2;

public enum ContentType {
    ARTICLE,
    COMMENT,
    SERIES;

    /**
     * Built once from values(), so it keeps declaration order: ARTICLE, COMMENT, SERIES.
     */
    private static final a_2 $ENTRIES = b_2.a(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
