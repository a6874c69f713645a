package app.flags;

/**
 * Holds a second public, non-final static log tag with the same literal value as LogTags.
 */
public abstract class LogTagsCopy {

    public static String TAG = "f00.j0";

}
