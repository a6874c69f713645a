package app.ui.alert;

public enum ButtonType {
    /**
     * -1 and -2 equal DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
     */
    ButtonPositive(-1),
    ButtonNegative(-2);

    private static final jj0.a_2 $ENTRIES = jj0.b_2.a(values());
    private final int button;

    ButtonType(int i) {
        this.button = i;
    }

    public static jj0.a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getButton() {
        return this.button;
    }
}
