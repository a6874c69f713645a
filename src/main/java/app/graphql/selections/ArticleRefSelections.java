/*
 * Builds a one-entry GraphQL selection list once, when the class initializes: an "article" field
 * whose nested list holds a "__typename" entry and an "Article" condition filled from
 * PostFragment's post fields. getSelections returns that same static list on each call.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class ArticleRefSelections {
    public static final ArticleRefSelections INSTANCE = new ArticleRefSelections();

    private static final List articleTypeSelections = CollectionsKt.listOf(new n4.x_2[]{
            new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
            new n4.s_2.a_2("Article", CollectionsKt.listOf("Article"))
                    .b(PostFragment.INSTANCE.getPostFields())
                    .a()
    });

    /**
     * Has to stay below articleTypeSelections, because static fields initialize in source order;
     * placed earlier, it would pass null into .e(...).
     */
    private static final List selections = CollectionsKt.listOf(
            new n4.r_2.a_2("article", n4.t_2.b(ArticleType.Companion.getType()))
                    .e(articleTypeSelections)
                    .c()
    );

    private ArticleRefSelections() {
    }

    public final List getSelections() {
        return selections;
    }
}
