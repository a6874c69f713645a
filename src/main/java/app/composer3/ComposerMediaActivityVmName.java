/*
 * Exposes a view-model class name as a public, non-final static string.
 */
package app.composer3;

public abstract class ComposerMediaActivityVmName {
    public static String composerMediaViewModelName =
            "com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel";
}
