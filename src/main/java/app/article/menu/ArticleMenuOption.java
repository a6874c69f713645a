/*
 * Two menu options, NORMAL and SERIES, each holding a string resource id for its title; getEntries
 * returns the constants in declaration order.
 */
package app.article.menu;

import com.meltatra.longtunman.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleMenuOption {
    NORMAL(R.string.schedule__article_option_preview_title),
    SERIES(R.string.series__add_to_series_title);

    private final int title;

    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private ArticleMenuOption(int title) {
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }
}
