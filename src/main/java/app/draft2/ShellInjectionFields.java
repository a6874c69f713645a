/*
 * Static setters that put the article and series menu dependencies into a DraftFragment's
 * options-dialog fields, one field per call.
 */
package app.draft2;

import app.menu.ArticleMenuProvider;
import app.menu.SeriesMenu;

public abstract class ShellInjectionFields {

    public static void injectFirstService(DraftFragment instance, ArticleMenuProvider firstService) {
        instance.articlePreviewOptionsDialog = firstService;
    }

    public static void injectSecondService(DraftFragment instance, SeriesMenu secondService) {
        instance.seriesOptionsDialog = secondService;
    }
}
