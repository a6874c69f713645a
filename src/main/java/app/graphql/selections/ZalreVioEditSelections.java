/*
 * Builds, at class load, the selection for an edit log entry: __typename, id, updated_time and the
 * updater account, plus branches for a photo edit and an introduction edit. The photo edit asks
 * for from_photo and to_photo, each going down through size to src, width and height from
 * PhotoSizeSelections. The introduction edit asks for from_string and to_string.
 */
package app.graphql.selections;

import app.schema.AccountType;
import app.schema.DateType;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import java.util.List;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import kotlin.collections.CollectionsKt;
import n4.x_2;
import app.coroutine.context.z_2;

public final class ZalreVioEditSelections {
   private static final List accountFragment;
   private static final List photoFragment;
   private static final List fromPhotoFields;
   private static final List toPhotoFragment;
   private static final List toPhotoFields;
   private static final List logEditPhotoFields;
   private static final List logEditIntroductionFields;
   private static final List selections;
   public static final ZalreVioEditSelections INSTANCE = new ZalreVioEditSelections();

   public final List getSelections() {
      return selections;
   }

   private ZalreVioEditSelections() {
   }

   static {
      // The Account branch lists User and Page as its possible types, so an updater of either type
      // gets PageOrUserSelections' fields.
      List list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Account", CollectionsKt.listOf(new String[]{"User", "Page"}))).b(PageOrUserSelections.INSTANCE.getSelections()).a()});
      accountFragment = list;
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
      photoFragment = list;
      // Fields of from_photo. size passes a z_2 built from "sizeProfilePhotoM" as its size
      // argument and nests the Photo branch just built.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("size", n4.t_2.b(PhotoType.companion.getType()))).b(CollectionsKt.listOf((new n_2.a_2(PhotoSetType.Companion.getSize())).b(new z_2("sizeProfilePhotoM")).a())).e(list).c()});
      fromPhotoFields = list;
      // Same content as photoFragment but a separate list, nested by to_photo, so the two photo
      // selections can be changed apart.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
      toPhotoFragment = list;
      // Mirror of fromPhotoFields for to_photo, with the same size argument.
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("size", n4.t_2.b(PhotoType.companion.getType()))).b(CollectionsKt.listOf((new n_2.a_2(PhotoSetType.Companion.getSize())).b(new z_2("sizeProfilePhotoM")).a())).e(list).c()});
      toPhotoFields = list;
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("from_photo", PhotoSetType.Companion.getType())).e(fromPhotoFields).c(), (new r_2.a_2("to_photo", PhotoSetType.Companion.getType())).e(toPhotoFields).c()});
      logEditPhotoFields = list;
      list = CollectionsKt.listOf(new r_2[]{(new r_2.a_2("from_string", StringType.Companion.getType())).c(), (new r_2.a_2("to_string", StringType.Companion.getType())).c()});
      logEditIntroductionFields = list;
      // Shared fields come first, and updater is requested for both kinds of edit. A
      // ZalreVioEditPhoto result adds from_photo and to_photo; a ZalreVioEditIntroduction result
      // adds from_string and to_string.
      list = CollectionsKt.listOf(new x_2[]{(new r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType()))).c(), (new r_2.a_2("updated_time", n4.t_2.b(DateType.Companion.getType()))).c(), (new r_2.a_2("updater", n4.t_2.b(AccountType.Companion.getType()))).e(accountFragment).c(), (new s_2.a_2("ZalreVioEditPhoto", CollectionsKt.listOf("ZalreVioEditPhoto"))).b(logEditPhotoFields).a(), (new s_2.a_2("ZalreVioEditIntroduction", CollectionsKt.listOf("ZalreVioEditIntroduction"))).b(logEditIntroductionFields).a()});
      selections = list;
   }
}
