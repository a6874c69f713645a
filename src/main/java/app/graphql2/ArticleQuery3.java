/*
 * Holds one static selection tree for the article root, paired with the articleId name under the
 * id field key. Its Article-typed group reuses the selections from ArticleAttachmentFields.
 */
package app.graphql2;

import app.graphql.selections.ArticleAttachmentFields;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArticleQuery3 {
    public static final ArticleQuery3 instance = new ArticleQuery3();
    /**
     * Must stay above articleSelections. Static field initializers run in textual order, and the
     * next line reads this list.
     */
    private static final List articleFragmentFields = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("Article", CollectionsKt.listOf("Article")).b(ArticleAttachmentFields.INSTANCE.getSelections()).a()});
    public static final List articleSelections = CollectionsKt.listOf(new n4.r_2.a_2("article", ArticleType2.Companion.getType()).b(CollectionsKt.listOf(new n4.n_2.a_2(FieldKeys.companion.getIdField()).b(new n4.z_2("articleId")).a())).e(articleFragmentFields).c());

    private ArticleQuery3() {
    }

    public final List getArticleSelections() {
        return articleSelections;
    }
}
