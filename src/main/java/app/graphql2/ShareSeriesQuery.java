/*
 * Requests a series' share statistics and its articles in one call, both keyed by the originId
 * variable. The series field is aliased to origin and guarded by a BooleanDirective on
 * isFirstLoad, so whether the stats branch is sent depends on that variable. share_serieses,
 * aliased to articles, is always present and pages articles using the before and limit variables.
 * The static block builds the stat chain and the article chain innermost first, then joins them in
 * the root list.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.SeriesType;
import app.schema.StatSeriesClick;
import app.schema.StatSeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class ShareSeriesQuery {
    public static final ShareSeriesQuery INSTANCE = new ShareSeriesQuery();

    private static final List shareClickSelections;
    private static final List clickSelections;
    private static final List statSelections;
    private static final List articleTypeSelections;
    private static final List beforeDataSelections;
    private static final List rangeSelections;
    private static final List rootSelections;

    static {
        List e;
        List t;
        List e2;
        List e3;
        List t2;
        List e4;
        List t3;
        // share is a nullable Int, so a missing count comes back as null. The click object that
        // wraps it is non-null.
        e = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType()).build());
        shareClickSelections = e;
        e2 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("click", GraphqlTypes.notNull(StatSeriesClick.Companion.getStatSeriesClick())).selections(e).build());
        clickSelections = e2;
        // stat takes a fixed mode argument "all", with its key from
        // SeriesType.Companion.getMode(). stat itself is nullable.
        e3 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("stat", StatSeriesType.Companion.getType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SeriesType.Companion.getMode()).value("all").build())).selections(e2).build());
        statSelections = e3;
        // __typename beside the Article fragment lets each data element be matched to the Article
        // type before the ArticleFields3 fields are read.
        t = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
        articleTypeSelections = t;
        t2 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType())))).selections(t).build()});
        beforeDataSelections = t2;
        // range takes its before and limit arguments from the request variables of the same names.
        // The argument keys come from ArticleListType's companion.
        e4 = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam()).value(new VariableArgument("before")).build(), new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam()).value(new VariableArgument("limit")).build()})).selections(t2).build());
        rangeSelections = e4;
        // alias renames each field in the response, so result data is read under origin and
        // articles, not series and share_serieses. originId is passed to both fields through
        // different argument keys: getShareId for the series and getOriginSite for the article
        // list.
        t3 = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("series", SeriesType.Companion.getType()).alias("origin").condition(AbstractQueueBase.singletonList(new BooleanDirective("isFirstLoad", false))).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getShareId()).value(new VariableArgument("originId")).build())).selections(e3).build(), new ResponseField.ResponseFieldBuilder("share_serieses", GraphqlTypes.notNull(ArticleListType.Companion.getType())).alias("articles").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getOriginSite()).value(new VariableArgument("originId")).build())).selections(e4).build()});
        rootSelections = t3;
    }

    private ShareSeriesQuery() {
    }

    public final List getSelections() {
        return rootSelections;
    }
}
