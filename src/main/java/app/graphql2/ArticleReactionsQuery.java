/*
 * Defines the GraphQL selection for one article's authorization flag and its reaction counts,
 * fetched by the articleId variable. The static block first builds eight one-field lists: one
 * can_analyze list and seven count lists. It then builds the article's child list that attaches
 * each of them, and finally the article field that wraps that list; getSelections returns only
 * that last list. Every reaction entry is the same reactions field, told apart by an alias and,
 * except for all, by an action argument.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleAuthorizationType;
import app.schema.ArticleType2;
import app.schema.BooleanType;
import app.schema.FieldKeys;
import app.schema.IntScalarType;
import app.schema.ReactionArticleListType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class ArticleReactionsQuery {
    public static final ArticleReactionsQuery INSTANCE = new ArticleReactionsQuery();
    /**
     * b through i each hold the child list of one nested field; j holds the article's children and
     * k the root list returned to callers.
     */
    private static final List<ResponseField> b;
    private static final List<ResponseField> c;
    private static final List<ResponseField> d;
    private static final List<ResponseField> e;
    private static final List<ResponseField> f;
    private static final List<ResponseField> g;
    private static final List<ResponseField> h;
    private static final List<ResponseField> i;
    private static final List<ResponseField> j;
    private static final List<ResponseField> k;

    static {
        List<ResponseField> of;
        List<ResponseField> of2;
        List<ResponseField> of3;
        List<ResponseField> of4;
        List<ResponseField> of5;
        List<ResponseField> of6;
        List<ResponseField> of7;
        List<ResponseField> of8;
        List<ResponseField> listOf;
        // auth is not wrapped in nonNull here, and only can_analyze is asked of it.
        of = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("can_analyze", GraphqlTypes.nonNull(BooleanType.Companion.getType())).build());
        b = of;
        // Each count list is a separate but identical one-field list, so one reaction's
        // sub-selection can be changed without touching the others.
        of2 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        c = of2;
        of3 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        d = of3;
        of4 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        e = of4;
        of5 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        f = of5;
        of6 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        g = of6;
        of7 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        h = of7;
        of8 = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build());
        i = of8;
        // GraphQL does not allow the same field name to be selected twice with different arguments
        // unless the entries are aliased, so each reactions entry carries a distinct alias. all
        // has no action argument, while like, love, haha, wow, sad and got_idea each pass the
        // matching literal action value. The result therefore holds seven counts under those alias
        // keys, for example all.count beside like.count.
        listOf = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("auth", ArticleAuthorizationType.Companion.getType()).selections(of).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("all").selections(of2).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("like").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("like").build())).selections(of3).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("love").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("love").build())).selections(of4).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("haha").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("haha").build())).selections(of5).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("wow").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("wow").build())).selections(of6).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("sad").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("sad").build())).selections(of7).build(), new ResponseField.ResponseFieldBuilder("reactions", GraphqlTypes.nonNull(ReactionArticleListType.Companion.getType())).alias("got_idea").arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(ArticleType2.Companion.getAction()).value("got_idea").build())).selections(of8).build()});
        j = listOf;
        // k is assigned straight from the builder; the article type is not wrapped in nonNull, so
        // the root field may come back null.
        k = AbstractQueueBase.of(new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType()).arguments(AbstractQueueBase.of(new Argument.ArgumentBuilder(FieldKeys.companion.getIdField()).value(new VariableArgument("articleId")).build())).selections(listOf).build());
    }

    private ArticleReactionsQuery() {
    }

    /**
     * Returns the root list held in k; the nested lists are reached only through it.
     */
    public final List<ResponseField> getSelections() {
        return k;
    }
}
