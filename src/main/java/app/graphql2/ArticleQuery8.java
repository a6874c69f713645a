/*
 * Describes, at class load, the GraphQL selection for a single article looked up by the articleId
 * variable, and exposes it through INSTANCE.getSelections. The nested list is built first because
 * the article field embeds it. The article field's type is not wrapped in nonNull, unlike
 * __typename.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.AccountSelections;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class ArticleQuery8 {
    public static final ArticleQuery8 INSTANCE = new ArticleQuery8();
    private static final List<Selection> b;
    private static final List<ResponseField> c;

    static {
        List<Selection> listOf;
        List<ResponseField> of;
        // __typename is requested beside the Article fragment so the concrete type of the result
        // can be checked before the AccountSelections fields are read.
        listOf = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.of("Article")).selections(AccountSelections.INSTANCE.getSelections()).build()});
        b = listOf;
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(listOf).build());
        c = of;
    }

    private ArticleQuery8() {
    }

    public final List<ResponseField> getSelections() {
        return c;
    }
}
