/*
 * Builds, once at class load, a selection with two root fields: an "article" field aliased
 * "origin" that reads share statistics, and a "share_articles" field aliased "articles" that pages
 * through articles. Both roots take the same originId variable. The static block builds the tree
 * from the leaves upward: share into click into stat, and the article fragment into before/data
 * into range, so each list exists before the field that nests it. selections() returns only the
 * top list.
 */
package app.graphql2;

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
import app.schema.StatArticleClickType;
import app.schema.StatArticleType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleShareStatQuery {
   public static final ArticleShareStatQuery INSTANCE;
   private static final List shareSelections;
   private static final List clickSelections;
   private static final List statSelections;
   private static final List articleFragmentSelections;
   private static final List beforeDataSelections;
   private static final List rangeSelections;
   private static final List articleShareSelections;

   private ArticleShareStatQuery() {
   }

   /**
    * Returns the same two-element list, origin first and articles second, on every call.
    */
   public final List selections() {
      return articleShareSelections;
   }

   static {
      ArticleShareStatQuery instance = new ArticleShareStatQuery();
      INSTANCE = instance;
      // Leaf of the stats branch; share has a nullable int type, while the click field that holds
      // it is not-null.
      List list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("share", IntScalarType.companion.getIntScalarType())).build());
      shareSelections = list;
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("click", GraphqlTypes.notNull(StatArticleClickType.companion.getStatArticleClickType()))).selections(shareSelections).build());
      clickSelections = list;
      // The mode argument is the literal "all", not a variable, so callers cannot change it.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("stat", StatArticleType.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(ArticleType2.Companion.getMode())).value("all").build())).selections(clickSelections).build());
      statSelections = list;
      list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(ArticleFields3.INSTANCE.getArticleFields()).build()});
      articleFragmentSelections = list;
      // data is wrapped not-null twice, once for the list and once for each article in it; the
      // before value is read alongside it and is nullable.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(ArticleType2.Companion.getType()))))).selections(articleFragmentSelections).build()});
      beforeDataSelections = list;
      // Both before and limit come from request variables, so the page position and size are set
      // by the caller.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(ArticleRangeType.Companion.getArticleRange()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(ArticleListType.Companion.getBeforeParam())).value(new VariableArgument("before")).build(), (new Argument.ArgumentBuilder(ArticleListType.Companion.getLimitParam())).value(new VariableArgument("limit")).build()})).selections(beforeDataSelections).build());
      rangeSelections = list;
      // The origin field carries a BooleanDirective on the isFirstLoad variable with false as its
      // flag, so whether it is fetched depends on that variable; the aliases make the response
      // keys "origin" and "articles" instead of the field names.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())).alias("origin").condition(AbstractQueueBase.singletonList(new BooleanDirective("isFirstLoad", false))).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdField())).value(new VariableArgument("originId")).build())).selections(statSelections).build(), (new ResponseField.ResponseFieldBuilder("share_articles", GraphqlTypes.notNull(ArticleListType.Companion.getType()))).alias("articles").arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getOrigin())).value(new VariableArgument("originId")).build())).selections(rangeSelections).build()});
      articleShareSelections = list;
   }
}
