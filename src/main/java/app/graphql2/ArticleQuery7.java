/*
 * Builds, once during class initialization, a nested list of field descriptors for an article
 * lookup keyed by the name articleId. The leaf lists (count_total, action, share, click) are
 * created first because each is passed into the builder chain of an entry one level up. The outer
 * list articleSelections is built last from articleFragments. The result sits in a public static
 * final field and is also returned by the instance getter, so every caller gets the same list.
 */
package app.graphql2;

import java.util.List;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;
import app.schema.ArticleType2;
import app.schema.BookmarkAction;
import app.schema.BookmarkArticleType;
import app.schema.CommentArticleListType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.StatArticleClickType;
import app.schema.StatArticleType;
import app.schema.StringType;
import app.graphql.selections.ReactionOptionsFragment;
import app.graphql.selections.ReactionSelections;

public final class ArticleQuery7 {
    public static final ArticleQuery7 INSTANCE = new ArticleQuery7();

    /**
     * Assigned exactly once, in the static block below; because it is public it can be read
     * directly without going through INSTANCE.
     */
    public static final List articleSelections;

    static {
        // allStat: stat(mode: all) -> click -> share
        List countTotalSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "count_total",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c()
        );

        // Becomes the nested list of the bookmark entry, whose type is passed without the t_2.b
        // wrapper that most other entries here use.
        List actionSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "action",
                t_2.b(BookmarkAction.Companion.getType())
            ).c()
        );

        // share is handed IntScalarType without t_2.b, unlike count_total above; it nests under
        // click, which in turn nests under the stat entry.
        List shareSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "share",
                IntScalarType.companion.getIntScalarType()
            ).c()
        );

        // click takes shareSelections through e, so shareSelections must already exist; this list
        // is then passed to the stat entry inside articleFragments.
        List clickSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "click",
                t_2.b(StatArticleClickType.companion.getStatArticleClickType())
            ).e(shareSelections).c()
        );

        // article(articleId) -> two Article fragments, counters, bookmark and allStat
        List articleFragments = CollectionsKt.listOf(
            new r_2.a_2(
                "__typename",
                t_2.b(StringType.Companion.getType())
            ).c(),
            new r_2.a_2(
                "id",
                t_2.b(IdScalarType.companion.getIdScalarType())
            ).c(),
            new s_2.a_2(
                "Article",
                CollectionsKt.listOf(
                    "Article"
                )
            ).b(ReactionSelections.INSTANCE.getReactionSelections()).a(),
            new s_2.a_2(
                "Article",
                CollectionsKt.listOf(
                    "Article"
                )
            ).b(ReactionOptionsFragment.instance.getReactionFields()).a(),
            new r_2.a_2(
                "diamonds",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c(),
            new r_2.a_2(
                "comments",
                t_2.b(CommentArticleListType.Companion.getType())
            ).e(countTotalSelections).c(),
            new r_2.a_2(
                "bookmark_count",
                t_2.b(IntScalarType.companion.getIntScalarType())
            ).c(),
            new r_2.a_2(
                "bookmark",
                BookmarkArticleType.Companion.getType()
            ).e(actionSelections).c(),
            new r_2.a_2(
                "stat",
                StatArticleType.Companion.getType()
            ).a("allStat").b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        ArticleType2.companion.getMode()
                    ).b("all").a()
                )
            ).e(clickSelections).c()
        );

        // The root entry article takes one argument, the key from FieldKeys.getIdField paired with
        // a z_2 named articleId. Everything else hangs beneath it through articleFragments. That
        // list holds two entries that share the name Article and the one-item type list [Article]
        // and differ only in the list passed through b: ReactionSelections and
        // ReactionOptionsFragment. It also holds a stat entry given the string allStat through a,
        // plus an argument under ArticleType2's mode key with the value all.
        articleSelections = CollectionsKt.listOf(
            new r_2.a_2(
                "article",
                ArticleType2.companion.getType()
            ).b(
                CollectionsKt.listOf(
                    new n_2.a_2(
                        FieldKeys.companion.getIdField()
                    ).b(new z_2("articleId")).a()
                )
            ).e(articleFragments).c()
        );
    }

    private ArticleQuery7() {
    }

    /**
     * Returns the static field itself rather than a copy, so all callers share one list.
     */
    public final List getArticleSelections() {
        return articleSelections;
    }
}
