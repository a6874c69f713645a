/*
 * Holds the same view-model class name as ComposerMediaActivityVmName, in a separate reassignable
 * field.
 */
package app.composer3;

public abstract class ComposerMediaVmName {
    public static String composerMediaViewModelName =
            "com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel";
}
