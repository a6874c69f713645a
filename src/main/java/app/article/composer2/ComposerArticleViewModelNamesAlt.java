/*
 * Holds the same class name string as ComposerArticleViewModelNames, also static and mutable.
 */
package app.article.composer2;

public abstract class ComposerArticleViewModelNamesAlt {

    public static String className = "com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel";
}
