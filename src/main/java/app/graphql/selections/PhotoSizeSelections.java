package app.graphql.selections;

import app.schema.IntScalarType;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.r_2;
import kotlin.collections.CollectionsKt;

public final class PhotoSizeSelections {
   private static final List selections;
   public static final PhotoSizeSelections INSTANCE = new PhotoSizeSelections();

   public final List getSelections() {
      return selections;
   }

   private PhotoSizeSelections() {
   }

   static {
      // The photo fragments in ArticleContentSelections and ZalreVioEditSelections nest this list,
      // so a field added here appears under each of their "size" selections.
      List list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("src", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("width", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c(), (new r_2.a_2("height", n4.t_2.b(IntScalarType.companion.getIntScalarType()))).c()});
      selections = list;
   }
}
