/*
 * Wraps a user entry whose selection is __typename plus a User fragment that reuses
 * UserProfileSelections2's list, the same shape OrderSelections builds. Reading that list triggers
 * UserProfileSelections2's static setup first, so the list is ready before the static block builds
 * the one-entry result.
 */
package app.graphql.selections;

import app.schema.StringType;
import app.schema.UserType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserRefSelections {
   public static final UserRefSelections INSTANCE = new UserRefSelections();
   private static final List userFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("User", CollectionsKt.listOf("User"))).b(UserProfileSelections2.INSTANCE.getSelections()).a()});
   private static final List selections;

   static {
      selections = CollectionsKt.listOf((new n4.r_2.a_2("user", n4.t_2.b(UserType.Companion.getType()))).e(userFragmentFields).c());
   }

   private UserRefSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
