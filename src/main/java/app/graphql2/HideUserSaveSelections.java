/*
 * Builds once, at class load, a "hide_user_save" field driven by the hide variable that reads back
 * the hidden user through two nested type checks. The outer result is inspected with __typename,
 * and its non-null target is read only when the result is a HideUser. That target is checked
 * again, and the UserProfileSelections2 fields apply only when it is a User. The static block
 * assembles these layers inside-out, and getSelections returns the single outer field.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserProfileSelections2;
import app.schema.Columns;
import app.schema.HideUserType;
import app.schema.StringType;
import app.schema.UserType;
import app.util.AbstractQueueBase;

public final class HideUserSaveSelections {
   public static final HideUserSaveSelections INSTANCE = new HideUserSaveSelections();

   private static final List userTypeSelections;
   private static final List targetSelections;
   private static final List<Selection> hideUserTypeSelections;
   private static final List selections;

   private HideUserSaveSelections() {
   }

   public final List getSelections() {
      return selections;
   }

   static {
      // Innermost layer: the profile fields for a target whose type is User, with __typename to
      // tell the reader whether they apply.
      Selection[] userFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("User", AbstractQueueBase.listOf("User"))).selections(UserProfileSelections2.INSTANCE.getSelections()).build()};
      List userList = AbstractQueueBase.listOfItems(userFragment);
      userTypeSelections = userList;
      ResponseField.Builder builder = new ResponseField.Builder("target", GraphqlTypes.nonNull(UserType.Companion.getType()));
      // The target field wraps the user fragment and is declared non-null.
      List targetList = AbstractQueueBase.listOf(builder.selections(userList).build());
      targetSelections = targetList;
      // The target selection applies only to a HideUser result, so a result of another type
      // returns just __typename.
      Selection[] hideUserFragment = new Selection[]{(new ResponseField.Builder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build(), (new InlineFragment.Builder("HideUser", AbstractQueueBase.listOf("HideUser"))).selections(targetList).build()};
      hideUserTypeSelections = AbstractQueueBase.listOfItems(hideUserFragment);
      builder = new ResponseField.Builder("hide_user_save", GraphqlTypes.nonNull(HideUserType.Companion.getType()));
      // The argument key comes from Columns, and its value is the hide variable supplied with each
      // request.
      n4.o_2 argumentName = Columns.accessors.getHideFlag();
      VariableArgument hide = new VariableArgument("hide");
      Argument argument = (new Argument.Builder(argumentName)).value(hide).build();
      selections = AbstractQueueBase.listOf(builder.arguments(AbstractQueueBase.listOf(argument)).selections(hideUserTypeSelections).build());
   }
}
