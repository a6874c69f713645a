/*
 * Holds the same class-name string as ComposerMediaActivityAlias, in its own reassignable static
 * field.
 */
package app.composer3;

public abstract class ComposerMediaActivityRef {
    public static String composerMediaActivityName = "com.meltatra.longtunman.feature.newComposer.media.vm.a";
}
