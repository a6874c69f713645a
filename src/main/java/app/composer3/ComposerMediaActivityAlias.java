/*
 * Holds a fully qualified class name in a public, non-final static field that callers can
 * reassign.
 */
package app.composer3;

public abstract class ComposerMediaActivityAlias {
    public static String composerMediaActivityName = "com.meltatra.longtunman.feature.newComposer.media.vm.a";
}
