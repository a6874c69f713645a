/*
 * Builds, once in the static initializer, the selection tree for a single "article" field looked
 * up by the "id" variable, and hands it out through the single INSTANCE. The inner list pairs
 * __typename with an Article inline fragment whose fields come from FeedItemFragment, and the
 * outer field uses that list as its children.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FeedItemFragment;
import app.schema.ArticleType2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class ArticleQuery13 {
   public static final ArticleQuery13 INSTANCE;
   private static final List articleFragmentSelections;
   private static final List articleSelections;

   private ArticleQuery13() {
   }

   /**
    * Returns the same prebuilt list on every call; nothing is rebuilt per request.
    */
   public final List selections() {
      return articleSelections;
   }

   static {
      ArticleQuery13 instance = new ArticleQuery13();
      INSTANCE = instance;
      // Built first because the article field below uses it as its child selections, and a static
      // final field cannot be read before it is assigned.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Article", AbstractQueueBase.singletonList("Article"))).selections(FeedItemFragment.instance.getFeedItemFields()).build()});
      articleFragmentSelections = list;
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("article", ArticleType2.Companion.getType())).arguments(AbstractQueueBase.singletonList((new Argument.ArgumentBuilder(FieldKeys.companion.getIdField())).value(new VariableArgument("id")).build())).selections(articleFragmentSelections).build());
      articleSelections = list;
   }
}
