package n4;

public enum v0 {
    NULL,
    PROPAGATE,
    HALT;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final jj0.a_2 $ENTRIES = jj0.b_2.a(values());

    public static jj0.a_2 getEntries() {
        return $ENTRIES;
    }
}
