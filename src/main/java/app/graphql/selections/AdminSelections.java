/*
 * Builds the selection list for a page seen together with its admin record. It holds __typename, a
 * Page entry that reuses ProfileFields3's selections, and an admin field whose subtree asks for
 * id, role and status. Both lists are built in the static block, and only adminSelections is
 * exposed.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.PageAdmin;
import app.schema.PageAdminStatus;
import app.schema.PageRoleEnum;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class AdminSelections {
   public static final AdminSelections INSTANCE;
   private static final List<n4.x_2> adminIdSelections;
   private static final List<n4.x_2> adminSelections;

   static {
      INSTANCE = new AdminSelections();
      n4.r_2 idField = (new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c();
      n4.r_2 roleField = (new n4.r_2.a_2("role", n4.t_2.b(PageRoleEnum.Companion.getType()))).c();
      n4.r_2 statusField = (new n4.r_2.a_2("status", n4.t_2.b(PageAdminStatus.Companion.getType()))).c();
      // The admin field's subtree must be complete here, because adminField reads
      // adminIdSelections when it is built below.
      adminIdSelections = CollectionsKt.<n4.x_2>listOf(idField, roleField, statusField);
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      List<String> possibleTypes = CollectionsKt.listOf("Page");
      n4.s_2 pageFragment = (new n4.s_2.a_2("Page", possibleTypes)).b(ProfileFields3.INSTANCE.getSelections()).a();
      n4.r_2 adminField = (new n4.r_2.a_2("admin", PageAdmin.Companion.getPageAdmin())).e(adminIdSelections).c();
      // Entry order is __typename, the Page entry, then admin.
      adminSelections = CollectionsKt.<n4.x_2>listOf(typenameField, pageFragment, adminField);
   }

   private AdminSelections() {}

   /**
    * Returns the shared top-level list, not a copy.
    */
   public final List<n4.x_2> getAdminSelections() {
      return adminSelections;
   }
}
