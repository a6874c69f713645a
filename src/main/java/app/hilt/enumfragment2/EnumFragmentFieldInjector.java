/*
 * Static helper that sets a ScheduleFragment's articlePreviewOptionsDialog field to the supplied
 * ArticlePreviewOptionsDialog.
 */
package app.hilt.enumfragment2;

import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.dialog.ArticlePreviewOptionsDialog;

public abstract class EnumFragmentFieldInjector{

    public static void setStore(ScheduleFragment bind, ArticlePreviewOptionsDialog preview) {
        // Direct field assignment, so the field must be accessible from this package.
        bind.articlePreviewOptionsDialog = preview;
    }
}
