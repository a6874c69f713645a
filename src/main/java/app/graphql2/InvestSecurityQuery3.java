/*
 * Builds once at class load the selection for an "invest_security" field looked up by the stockId
 * variable, reading its id and its page. The page part pairs a Page fragment with ProfileFields3
 * fields and an articles list, whose range is bounded by the limit variable and yields article
 * data with ArticleFields5 fields. The static block builds these lists from the innermost article
 * fragment outward, since each field takes the previous list as its children.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.ArticleFields5;
import app.graphql.selections.ProfileFields3;
import app.schema.ArticleListType;
import app.schema.ArticleRangeType;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.InvestSecurityQuery;
import app.schema.PageQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class InvestSecurityQuery3 {
   public static final InvestSecurityQuery3 INSTANCE;
   private static final List articleFragmentSelections;
   private static final List dataSelections;
   private static final List rangeSelections;
   private static final List pageSelections;
   private static final List pageFieldSelections;
   private static final List investSecuritySelections;

   private InvestSecurityQuery3() {
   }

   /**
    * Returns the same prebuilt root list on every call.
    */
   public final List selections() {
      return investSecuritySelections;
   }

   static {
      InvestSecurityQuery3 instance = new InvestSecurityQuery3();
      INSTANCE = instance;
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields5.INSTANCE.getSelections()).build()});
      articleFragmentSelections = list;
      // Only data is selected here; no before value is read next to it.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))).selections(articleFragmentSelections).build());
      dataSelections = list;
      // The range takes only a limit variable and no before argument, so the caller sets how many
      // articles come back but passes no starting point.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam())).value(new VariableArgument("limit")).build())).selections(dataSelections).build());
      rangeSelections = list;
      // The articles field takes no arguments of its own; its paging sits on the nested range.
      list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.singletonList("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build(), (new ResponseField.ResponseFieldBuilder("articles", GraphqlTypes.notNull(ArticleListType.Companion.getType()))).selections(rangeSelections).build()});
      pageSelections = list;
      // page has a nullable type while id is not-null, so the id can be present even when page is
      // null.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType()))).build(), (new ResponseField.ResponseFieldBuilder("page", PageQuery.Companion.getKey())).selections(pageSelections).build()});
      pageFieldSelections = list;
      // The stockId variable is passed under the argument name from getIdValue.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("invest_security", InvestSecurityQuery.Companion.getKey())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdValue())).value(new VariableArgument("stockId")).build())).selections(pageFieldSelections).build());
      investSecuritySelections = list;
   }
}
