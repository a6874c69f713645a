/*
 * Describes an order by id, quantity, an anonymous flag and a from entry. The from entry nests
 * fromFields, which lists a user entry and a page entry. Each of those pairs __typename with a
 * fragment that reuses UserProfileSelections2 or ProfileFields3. The inner lists are plain
 * initializers, so they are set before the static block builds selections.
 */
package app.graphql.selections;

import app.schema.BooleanType;
import app.schema.DiamondTransferAccountType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PageQuery;
import app.schema.StringType;
import app.schema.UserType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class OrderSelections {
   public static final OrderSelections INSTANCE = new OrderSelections();
   private static final List userFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("User", CollectionsKt.listOf("User"))).b(UserProfileSelections2.INSTANCE.getSelections()).a()});
   private static final List pageFragmentFields = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Page", CollectionsKt.listOf("Page"))).b(ProfileFields3.INSTANCE.getSelections()).a()});
   /**
    * Both the user and page entries are listed. Each one nests its own fragment list declared just
    * above, so those two must keep their place ahead of this one.
    */
   private static final List fromFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("user", UserType.Companion.getType())).e(userFragmentFields).c(), (new n4.r_2.a_2("page", PageQuery.Companion.getKey())).e(pageFragmentFields).c()});
   private static final List selections;

   static {
      // Runs after the field initializers above, since static initializers and static blocks
      // execute in textual order, so fromFields is already assigned here.
      selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("quantity", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c(), (new n4.r_2.a_2("anonymous", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("from", n4.t_2.b(DiamondTransferAccountType.Companion.getType()))).e(fromFields).c()});
   }

   private OrderSelections() {
   }

   public final List getSelections() {
      return selections;
   }
}
