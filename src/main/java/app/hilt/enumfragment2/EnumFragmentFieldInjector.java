package app.hilt.enumfragment2;

import app.menu.ArticleMenuProvider;

public abstract class EnumFragmentFieldInjector{

    /**
     * Writes preview straight into articlePreviewOptionsDialog, null included.
     */
    public static void setStore(ScheduleFragment bind, ArticleMenuProvider preview) {
        bind.articlePreviewOptionsDialog = preview;
    }
}
