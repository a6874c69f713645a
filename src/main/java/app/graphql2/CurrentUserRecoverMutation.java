/*
 * Defines what the currentuser_recover mutation field returns: a nullable user whose fields come
 * from UserFields through a User inline fragment placed beside __typename. The list is built once
 * in the static initializer and shared through getSelections.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.graphql.selections.UserFields;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CurrentUserRecoverMutation {

  public static final CurrentUserRecoverMutation INSTANCE;
  private static final List root;
  private static final List userFragment;

  static {
    final CurrentUserRecoverMutation obj = new CurrentUserRecoverMutation();
    INSTANCE = obj;
    // Built before root because root's builder reads this list; putting them in the other order
    // would not compile.
    userFragment = AbstractQueueBase.listOf(new Selection[]{
        new ResponseField.ResponseFieldBuilder("__typename",
            GraphqlTypes.notNull(StringType.Companion.getType())).build(),
        new InlineFragment.InlineFragmentBuilder("User",
            AbstractQueueBase.singletonList("User"))
            .selections(UserFields.INSTANCE.getFields()).build()});
    root = AbstractQueueBase.singletonList(
        new ResponseField.ResponseFieldBuilder("currentuser_recover",
            UserType.Companion.getType())
            .selections(userFragment).build());
  }

  private CurrentUserRecoverMutation() {
  }

  /**
   * Same list on every call.
   */
  public final List getSelections() {
    return root;
  }
}
