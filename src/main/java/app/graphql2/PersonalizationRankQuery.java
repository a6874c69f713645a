/*
 * Requests a user's ranked article categories as a page. The tree nests personalization_user
 * (found by the id variable), then rank_article_categories, then range with before and limit, then
 * before and data holding ArticleCategoryRank items with the CategorySelections fields. The static
 * block builds the tree from the innermost list outward because each parent builder takes its
 * finished child list. Callers must supply the id, beforeId and limit variables.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.CategorySelections;
import app.schema.ArticleCategoryRankListQuery;
import app.schema.ArticleCategoryRankRangeType;
import app.schema.ArticleCategoryRankType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PersonalizationUserType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PersonalizationRankQuery {
    public static final PersonalizationRankQuery INSTANCE = new PersonalizationRankQuery();

    private static final List typenameAndRankSelections;
    private static final List pageSelections;
    private static final List rankCategoriesRangeSelections;
    private static final List rankCategoriesSelections;
    private static final List rootSelections;

    static {
        List t;
        List t2;
        List e;
        List e2;
        List e3;
        // __typename is selected beside the ArticleCategoryRank fragment so each data element can
        // be matched to that type before its CategorySelections fields are read.
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("ArticleCategoryRank", AbstractQueueBase.singletonList("ArticleCategoryRank")).selections(CategorySelections.INSTANCE.getCategorySelections()).build()});
        typenameAndRankSelections = t;
        t2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleCategoryRankType.Companion.getType())))).selections(t).build()});
        pageSelections = t2;
        // The companion is held in a local because it supplies three values below: the before
        // argument key, the limit argument key and the type of rank_article_categories.
        ArticleCategoryRankListQuery.Companion companion = ArticleCategoryRankListQuery.Companion;
        // Both range arguments come from variables, beforeId and limit, which lets the caller page
        // through the ranks. FeedArticleEngagedQuerySelections builds the same chain but fixes
        // before to null.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleCategoryRankRangeType.Companion.getType())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(companion.getBeforeParam()).value(new VariableArgument("beforeId")).build(), new Argument.ArgumentBuilder(companion.getLimitParam()).value(new VariableArgument("limit")).build()})).selections(t2).build());
        rankCategoriesRangeSelections = e;
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("rank_article_categories", GraphqlTypes.notNull(companion.getKey())).selections(e).build());
        rankCategoriesSelections = e2;
        // personalization_user is nullable and carries no condition here, so it is always
        // requested, unlike the directive-guarded copy in FeedArticleEngagedQuerySelections.
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("personalization_user", PersonalizationUserType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getItemKey()).value(new VariableArgument("id")).build())).selections(e2).build());
        rootSelections = e3;
    }

    private PersonalizationRankQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
