/*
 * Builds the selection list for a sponsored entry: id, title, caption, click_through, sponsored_by
 * and an article field. The article field's nested list holds __typename and an Article branch
 * reusing ArticleFields5's list. articleSelections is assigned first in the static block because
 * rootSelections reads it. click_through passes StringType directly, while the other scalar fields
 * here pass their type through n4.t_2.b.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.ArticleType2;
import app.schema.BillboardCaption;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class SponsoredArticleSelections {
    public static final SponsoredArticleSelections INSTANCE = new SponsoredArticleSelections();

    private static final List articleSelections;

    private static final List rootSelections;

    private SponsoredArticleSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

    static {
        articleSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleFields5.INSTANCE.getSelections()).a()});

        rootSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(), new n4.r_2.a_2("article", n4.t_2.b(ArticleType2.Companion.getType()))
            .e(articleSelections)
            .c(), new n4.r_2.a_2("title", n4.t_2.b(StringType.Companion.getType())).c(), new n4.r_2.a_2("caption", n4.t_2.b(BillboardCaption.Companion.getCaption())).c(), new n4.r_2.a_2("click_through", StringType.Companion.getType()).c(), new n4.r_2.a_2("sponsored_by", n4.t_2.b(StringType.Companion.getType())).c()});

    }

}
