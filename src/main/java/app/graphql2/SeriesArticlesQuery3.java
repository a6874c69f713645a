/*
 * Builds a two-root selection list for one page: "serieses" and "articles". Both are limited to
 * drafts by the fixed value "draft", and both are tied to the page through the same "pageId"
 * variable. Each root is built from its item fragment outward, the series chain first and the
 * article chain second. One local list is reused throughout, so each level must be stored before
 * the next step replaces it. The series range is paged only by "seriesLimit", while the article
 * range takes "articleBefore" and "articleLimit"; getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.BooleanDirective;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.graphql.selections.ArticleSelections3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.DateType;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.SeriesListQuery;
import app.schema.SeriesRangeType;
import app.schema.SeriesType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import kotlin.TuplesKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for a page's draft series and draft articles.
public final class SeriesArticlesQuery3 {
   @NotNull
   public static final SeriesArticlesQuery3 INSTANCE = new SeriesArticlesQuery3();
   @NotNull
   private static final List<Selection> seriesTypeSelections;
   @NotNull
   private static final List<ResponseField> seriesBeforeDataSelections;
   @NotNull
   private static final List<Selection> rangeSeriesSelections;
   @NotNull
   private static final List<Selection> articleTypeSelections;
   @NotNull
   private static final List<ResponseField> articleBeforeDataSelections;
   @NotNull
   private static final List<Selection> articleRangeSelections;
   @NotNull
   private static final List<? extends ResponseField> rootSelections;

   private SeriesArticlesQuery3() {
   }

   @NotNull
   public final List getSelections() {
      return rootSelections;
   }

   static {
      // Series fields come from ArticleSelections3 under an inline fragment on "Series", not from
      // a series selection class.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Series", AbstractQueueBase.singletonList("Series")).selections(ArticleSelections3.INSTANCE.getSelections()).build()});
      seriesTypeSelections = selections;
      // Series "data" is a non-null list of non-null items, and "before" beside it is nullable.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(SeriesType.Companion.getType())))).selections(selections).build()});
      seriesBeforeDataSelections = selections;
      // The series "range" gets only a limit argument; no before argument is given here.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(SeriesRangeType.Companion.getType())).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(SeriesListQuery.Companion.getLimitParam()).value(new VariableArgument("seriesLimit")).build())).selections(selections).build());
      rangeSeriesSelections = selections;
      // The article list adds "updated_time", a non-null date, outside the "Article" fragment,
      // beside __typename and the ArticleFields5 fields.
      selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article")).selections(ArticleFields5.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("updated_time", GraphqlTypes.nonNull(DateType.Companion.getType())).build()});
      articleTypeSelections = selections;
      // Same before-and-data shape as the series level, but with ArticleType2 items.
      selections = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType()).build(), new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ArticleType2.Companion.getType())))).selections(selections).build()});
      articleBeforeDataSelections = selections;
      // Article paging takes two variables, "articleBefore" and "articleLimit". Their names differ
      // from "seriesLimit", so one request can give each list its own values.
      selections = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.nonNull(ArticleRangeType.Companion.getArticleRange())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam()).value(new VariableArgument("articleBefore")).build(), new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam()).value(new VariableArgument("articleLimit")).build()})).selections(selections).build());
      articleRangeSelections = selections;
      // "serieses" carries a directive named "loadDraftSeries" with the value false and picks the
      // page through its page-ref argument. "articles" instead passes an object made of "id" from
      // "pageId" and the fixed "type" value "page" as its creator argument. Both roots use the
      // literal "draft", once under the status-code argument and once under the status-check
      // argument.
      List root = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("serieses", GraphqlTypes.nonNull(SeriesListQuery.Companion.getKey())).directives(AbstractQueueBase.singletonList(new BooleanDirective("loadDraftSeries", false))).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getPageRef()).value(new VariableArgument("pageId")).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getStatusCode()).value("draft").build()})).selections(rangeSeriesSelections).build(), new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.nonNull(ArticleListType.Companion.getKey())).arguments(AbstractQueueBase.listOf(new Argument[]{new Argument.ArgumentBuilder(FieldKeys.companion.getCreatorId()).value(AbstractSortedMap.mapOf(TuplesKt.to("id", new VariableArgument("pageId")), TuplesKt.to("type", "page"))).build(), new Argument.ArgumentBuilder(FieldKeys.companion.getStatusCheck()).value("draft").build()})).selections(articleRangeSelections).build()});
      rootSelections = root;
   }
}
