/*
 * Builds a selection tree for "review_location_delete" once, with one argument built from
 * "reviewId". The result selects "__typename" and a "ReviewLocation" fragment that reuses
 * CommentFields. It also selects the "location", which has its own "__typename" and a "Location"
 * fragment from LocationFields2.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.CommentFields;
import app.graphql.selections.LocationFields2;
import app.schema.Columns;
import app.schema.LocationType;
import app.schema.ReviewLocationQuery;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import app.coroutine.context.z_2;

public final class ReviewLocationDeleteMutation {

   public static final ReviewLocationDeleteMutation INSTANCE = new ReviewLocationDeleteMutation();

   private static final List locationSelections;
   private static final List reviewLocationSelections;
   private static final List rootSelections;
   static {
      r_2 locationTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 locationInlineFragment = (new s_2.a_2("Location", CollectionsKt.listOf("Location")))
         .b(LocationFields2.INSTANCE.getFields()).a();
      locationSelections = CollectionsKt.listOf(locationTypeField, locationInlineFragment);
      r_2 reviewTypeField = (new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())))
         .c();
      s_2 reviewInlineFragment = (new s_2.a_2("ReviewLocation", CollectionsKt.listOf("ReviewLocation")))
         .b(CommentFields.INSTANCE.getSelections()).a();
      // "location" is listed beside the ReviewLocation fragment, not inside it. Its fields are
      // requested directly on the returned object.
      r_2 locationField = (new r_2.a_2("location", t_2.b(LocationType.Companion.getType())))
         .e(locationSelections).c();
      reviewLocationSelections = CollectionsKt.listOf(reviewTypeField, reviewInlineFragment, locationField);
      // The argument key comes from Columns.accessors.getRefreshId(), and its value is a z_2 built
      // from "reviewId".
      r_2 rootField = (new r_2.a_2("review_location_delete", t_2.b(ReviewLocationQuery.Companion.getOperation())))
         .b(CollectionsKt.listOf((new n_2.a_2(Columns.accessors.getRefreshId()))
            .b(new z_2("reviewId")).a()
         ))
         .e(reviewLocationSelections).c();
      rootSelections = CollectionsKt.listOf(rootField);
   }

   private ReviewLocationDeleteMutation() {
   }

   /**
    * Returns the list built in the static block; every call hands back that same instance.
    */
   public final List getRootSelections() {
      return rootSelections;
   }
}
