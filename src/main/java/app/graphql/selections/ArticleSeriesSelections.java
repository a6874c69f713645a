/*
 * Builds the GraphQL selection tree for a series once, when the class loads: the series id, its
 * profile title, and two aliased article ranges on either side of one article. The static lists
 * are composed bottom-up: the title and article-teaser lists feed the two range entries, and those
 * feed the top-level list that getFields returns. Each article entry reuses PostTeaserSelections'
 * selections inside an inline fragment on Article. Any operation that embeds these fields must
 * declare the $articleId variable, because both ranges read it.
 */
package app.graphql.selections;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.VariableArgument;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.IdScalarType;
import app.schema.SeriesProfileKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleSeriesSelections {

    public static final ArticleSeriesSelections INSTANCE = new ArticleSeriesSelections();

    private ArticleSeriesSelections() {
    }

    /**
     * Java rejects a static initializer that reads a static field declared below it, so each
     * nested list is declared above the list that embeds it; reordering these fields breaks
     * compilation.
     */
    private static final List titleField = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("title", GraphqlTypes.nonNull(StringType.Companion.getType()))
                    .build()
    );

    /**
     * __typename is requested next to the Article fragment so the response names the concrete type
     * the fragment is matched against. Running this initializer also initializes
     * PostTeaserSelections, so a reference from that class back to this one would see these fields
     * still null.
     */
    private static final List articleFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))
                    .selections(PostTeaserSelections.INSTANCE.getSelections())
                    .build()
    );

    private static final List dataFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ArticleType2.Companion.getType()))))
                    .selections(articleFields)
                    .build()
    );

    /**
     * Holds the same content as articleFields but is a separate list object used only by the
     * prevSeries range, so editing one list changes only what that one range requests.
     */
    private static final List articleTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))
                    .selections(PostTeaserSelections.INSTANCE.getSelections())
                    .build()
    );

    private static final List prevSeriesDataFields = AbstractQueueBase.singletonList(
            new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ArticleType2.Companion.getType()))))
                    .selections(articleTypeFields)
                    .build()
    );

    /**
     * GraphQL forbids two fields with the same name and different arguments in one selection set,
     * so both range entries carry aliases and their results are keyed by nextSeries and
     * prevSeries. nextSeries passes $articleId as the before argument, and prevSeries passes it as
     * the after argument.
     */
    private static final List rangeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleRangeType.Companion.getArticleRange()))
                    .alias("nextSeries")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam())
                                    .value(new VariableArgument("articleId"))
                                    .build()
                    ))
                    .selections(dataFields)
                    .build(),
            new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleRangeType.Companion.getArticleRange()))
                    .alias("prevSeries")
                    .arguments(AbstractQueueBase.singletonList(
                            new Argument.ArgumentBuilder(ArticleListType.Companion.getAfterParam())
                                    .value(new VariableArgument("articleId"))
                                    .build()
                    ))
                    .selections(prevSeriesDataFields)
                    .build()
    );

    /**
     * The id, profile and articles fields are all declared non-null, so GraphQL reports a null in
     * any of them as an error instead of returning it as data.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.nonNull(IdScalarType.Companion.getIdScalarType())).build(),
            new ResponseField.ResponseFieldBuilder("profile", GraphqlTypes.nonNull(SeriesProfileKeys.Companion.getKey()))
                    .selections(titleField)
                    .build(),
            new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getType()))
                    .selections(rangeFields)
                    .build()
    );

    /**
     * Returns the shared static list itself, not a copy, so a change made through it would show up
     * for every caller.
     */
    public final List getFields() {
        return fields;
    }
}
