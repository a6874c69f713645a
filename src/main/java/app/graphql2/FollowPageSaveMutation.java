/*
 * Builds the selection tree for the follow_page_save mutation, which follows or unfollows a page
 * and returns the resulting follow record. The static initializer makes two type-checked lists,
 * User fields for the follower and Page fields for the followee. It joins them with the "action"
 * enum into the follow record, then wraps that record in the root field with its input object.
 * getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.FollowingsSelections;
import app.graphql.selections.ProfileFields3;
import app.schema.Columns;
import app.schema.FollowAction;
import app.schema.FollowPageType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import kotlin.TuplesKt;
import app.util.AbstractSortedMap;
import java.util.List;

public final class FollowPageSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final FollowPageSaveMutation instance = new FollowPageSaveMutation();

  private static final List rootSelections;

  /**
   * Fields of the follow record: follower, followee and action, all non-null.
   */
  private static final List followSelections;

  /**
   * __typename plus User fragment, used for the follower.
   */
  private static final List userTypeSelections;

  /**
   * __typename plus Page fragment, used for the followee.
   */
  private static final List pageTypeSelections;

  private FollowPageSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.listOf("User"))).selections(FollowingsSelections.INSTANCE.getFollowingsSelections()).build() });
    // The list is stored here before the local variable is reused for the Page list, so the User
    // selections stay reachable through userTypeSelections.
    userTypeSelections = __typenameSelections;
    // Page fragment fields come from ProfileFields3.
    __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Page", AbstractQueueBase.listOf("Page"))).selections(ProfileFields3.INSTANCE.getSelections()).build() });
    pageTypeSelections = __typenameSelections;
    // The followee's type comes from PageQuery.getKey, and action is a non-null FollowAction enum
    // with no sub-selections.
    List selections = AbstractQueueBase.listOf(new ResponseField[] { (new ResponseField.ResponseFieldBuilder("follower", GraphqlTypes.nonNull(UserType.Companion.getType()))).selections(userTypeSelections).build(), (new ResponseField.ResponseFieldBuilder("followee", GraphqlTypes.nonNull(PageQuery.Companion.getKey()))).selections(pageTypeSelections).build(), new ResponseField.ResponseFieldBuilder("action", GraphqlTypes.nonNull(FollowAction.Companion.getType())).build() });
    followSelections = selections;
    // The input object takes "followee" and "action" from request variables, and the notification
    // entry is fixed to true, so no variable can turn it off. The result field itself is nullable.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("follow_page_save", FollowPageType.Companion.getType())).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(Columns.ACCESSORS.getFOLLOW_REF())).value(AbstractSortedMap.mapOf(TuplesKt.to("followee", new VariableArgument("followee")), TuplesKt.to("action", new VariableArgument("action")),
            TuplesKt.to("notification", Boolean.TRUE))).build())).selections(followSelections).build());
    rootSelections = selections;
  }
}
