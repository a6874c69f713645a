package app.flags;

/**
 * Holds a public, non-final static String that serves as a log tag.
 */
public abstract class LogTags {

    public static String TAG = "f00.j0";
}
