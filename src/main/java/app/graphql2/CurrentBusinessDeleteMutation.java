/*
 * Builds a selection tree for a "currentbusiness_delete" root field once. The field takes no
 * arguments and selects "__typename" plus a "Business" fragment that reuses UserAccountSelections
 * fields; the singleton returns that list.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.UserAccountSelections;
import app.schema.Business;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.r_2;
import n4.s_2;
import app.coroutine.context.t_2;

public final class CurrentBusinessDeleteMutation {

   public static final CurrentBusinessDeleteMutation INSTANCE = new CurrentBusinessDeleteMutation();

   private static final List businessSelections;
   private static final List rootSelections;
   static {
      r_2 businessTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      // The s_2 used for this fragment is imported from package n4, not from app.coroutine.context
      // like the other builders in this file.
      s_2 businessInlineFragment = (new s_2.a_2("Business", CollectionsKt.listOf("Business")))
         .b(UserAccountSelections.INSTANCE.getFields()).a();
      businessSelections = CollectionsKt.listOf(businessTypeField, businessInlineFragment);
      r_2 rootField = (new r_2.a_2("currentbusiness_delete", Business.Companion.getBusiness()))
         .e(businessSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private CurrentBusinessDeleteMutation() {
   }

   public final List getRootSelections() {
      return rootSelections;
   }
}
