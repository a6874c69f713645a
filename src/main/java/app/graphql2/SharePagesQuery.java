/*
 * Builds once at class load the selection for the not-null "share_pages" field, filtered by the
 * originId variable and returned under the alias "articles". It reads the total count and a range
 * paged by the before and limit variables, whose data items are articles read through an Article
 * fragment with ArticleFields3 fields. The lists are built innermost first, since each field nests
 * the list built before it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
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
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class SharePagesQuery {
   public static final SharePagesQuery INSTANCE;
   private static final List articleFragmentSelections;
   private static final List paginationSelections;
   private static final List countRangeSelections;
   private static final List sharePagesSelections;

   private SharePagesQuery() {
   }

   public final List selections() {
      return sharePagesSelections;
   }

   static {
      SharePagesQuery instance = new SharePagesQuery();
      INSTANCE = instance;
      // Same fragment shape and ArticleFields3 fields as the share-articles selection in this
      // package, so both read article items alike.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
      articleFragmentSelections = list;
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))).selections(articleFragmentSelections).build()});
      paginationSelections = list;
      // count sits beside range, not inside it, so the total comes back once alongside the page of
      // data.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("count", GraphqlTypes.notNull(IntScalarType.companion.getIntScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam())).value(new VariableArgument("before")).build(), (new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam())).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build()});
      countRangeSelections = list;
      // The alias makes the response key "articles" instead of "share_pages"; the originId
      // variable is passed under the argument name from getOriginAlt.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("share_pages", GraphqlTypes.notNull(ArticleListType.Companion.getType()))).alias("articles").arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getOriginAlt())).value(new VariableArgument("originId")).build())).selections(countRangeSelections).build());
      sharePagesSelections = list;
   }
}
