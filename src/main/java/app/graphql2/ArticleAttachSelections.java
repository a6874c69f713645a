/*
 * Builds, once at class load, the selection tree for an "article_attach" field. The field passes a
 * covers attachment map and an article id, both filled from request variables. It reads back the
 * article's type name, the creator fields reused from ArticleCreatorSelections, and counts for its
 * serieses and topics. The static block assembles the tree bottom-up, because each builder takes a
 * finished child list. getSelections hands out that one outer list, the same object on every call.
 */
package app.graphql2;

import java.util.List;

import kotlin.TuplesKt;
import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleCreatorSelections;
import app.schema.ArticleType2;
import app.schema.Columns;
import app.schema.IntScalarType;
import app.schema.SeriesListQuery;
import app.schema.StringType;
import app.schema.TopicListType;
import app.util.AbstractQueueBase;
import kotlin.collections.MapsKt;

public final class ArticleAttachSelections {
   public static final ArticleAttachSelections INSTANCE = new ArticleAttachSelections();

   private static final List seriesCountSelections;
   private static final List topicCountSelections;
   private static final List articleTypeSelections;
   public static final List selections;

   private ArticleAttachSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      ResponseField.Builder builder = new ResponseField.Builder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()));
      // The first "count" list is kept in the local list and passed to the serieses field below;
      // only after that is list reused for the arguments.
      List list = AbstractQueueBase.listOf(builder.build());
      seriesCountSelections = list;
      // Topics get their own count list, built the same way, instead of sharing the serieses one.
      builder = new ResponseField.Builder("count", GraphqlTypes.nonNull(IntScalarType.Companion.getIntScalarType()));
      List topicCountList = AbstractQueueBase.listOf(builder.build());
      topicCountSelections = topicCountList;
      // The creator fields inside the inline fragment apply only when the returned object's type
      // is Article, and __typename is requested next to it so the response says which type came
      // back.
      Selection[] articleFields = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("Article", AbstractQueueBase.listOf("Article"))).selections(ArticleCreatorSelections.INSTANCE.getSelections()).build(), (new ResponseField.Builder("serieses", SeriesListQuery.Companion.getKey())).selections(list).build(), (new ResponseField.Builder("topics", GraphqlTypes.nonNull(TopicListType.Companion.getType()))).selections(topicCountList).build()};
      articleTypeSelections = AbstractQueueBase.listOfItems(articleFields);
      builder = new ResponseField.Builder("article_attach", ArticleType2.Companion.getType());
      // The attachment argument's value is a two-entry map: a fixed type of "covers" and ids read
      // from the attachmentIds variable; the article id argument reads the articleId variable.
      Object[] attachArguments = new Argument[]{(new Argument.Builder(Columns.accessors.getAttachment())).value(MapsKt.mapOf(TuplesKt.to("type", "covers"), TuplesKt.to("ids", new VariableArgument("attachmentIds")))).build(), (new Argument.Builder(Columns.accessors.getArticleId())).value(new VariableArgument("articleId")).build()};
      // Reassigning list is harmless here only because the serieses field was already built with
      // the count list; moving this earlier would change what serieses selects.
      list = AbstractQueueBase.listOfItems(attachArguments);
      selections = AbstractQueueBase.listOf(builder.arguments(list).selections(articleTypeSelections).build());
   }
}
