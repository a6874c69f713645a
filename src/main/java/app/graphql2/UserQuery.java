/*
 * Builds once, at class load, a "user" query that looks a user up by the id variable under an
 * account-id key. It reads __typename, plus the UserProfileFields2 selections when the result is a
 * User. The fragment list is built first and attached to the outer field, whose one-element list
 * getSelections returns.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileFields2;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class UserQuery {
   public static final UserQuery INSTANCE = new UserQuery();

   private static final List<Selection> userTypeSelections;
   private static final List selections;

   private UserQuery() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      Selection[] userFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("User", AbstractQueueBase.listOf("User"))).selections(UserProfileFields2.INSTANCE.getUserProfileFields()).build()};
      List userList = AbstractQueueBase.listOfItems(userFragment);
      userTypeSelections = userList;
      // The user field is nullable, so the response may hold null there, in which case no fragment
      // fields come back.
      ResponseField.Builder builder = new ResponseField.Builder("user", UserType.Companion.getType());
      n4.o_2 argumentName = FieldKeys.Companion.getAccountId();
      // The variable is named id while the argument key comes from FieldKeys' account-id getter,
      // so callers must supply a variable called id.
      VariableArgument id = new VariableArgument("id");
      Argument argument = (new Argument.Builder(argumentName)).value(id).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(userList).build());
   }
}
