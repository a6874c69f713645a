/*
 * Holds one public, non-final static string naming a view model class.
 */
package app.article.composer2;

public abstract class ComposerArticleViewModelNames {

    public static String className = "com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel";
}
