/*
 * Builds the profile selection for a user. It covers ids, alias, name, verification time, hide
 * state, a profile photo in two sizes, permissions, follower count, follow action, a count of
 * qualified articles and an unread inbox count. Everything is assigned in one static block,
 * innermost lists first, because each outer list nests lists that must already be set.
 * OrderSelections and UserRefSelections nest the finished list inside their own User fragments.
 * Any change here therefore changes what those selections request too.
 */
package app.graphql.selections;

import app.schema.ArticleListType;
import app.schema.BooleanType;
import app.schema.DateType;
import app.schema.FollowAction;
import app.schema.FollowUserType;
import app.schema.HideAction;
import app.schema.HideUserType;
import app.schema.IdScalarType;
import app.schema.IntScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.StringType;
import app.schema.UserAuthorizationType;
import app.schema.UserListType;
import app.schema.UserType;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class UserProfileSelections2 {
   public static final UserProfileSelections2 INSTANCE = new UserProfileSelections2();
   private static final List hideActionFields;
   private static final List photoSizeSFragment;
   private static final List photoSizeMFragment;
   private static final List photoFields;
   private static final List photoProfileFields;
   private static final List authFields;
   private static final List followersFields;
   private static final List actionFields;
   private static final List articleCountFields;
   private static final List selections;

   static {
      List hideList = CollectionsKt.listOf((new n4.r_2.a_2("action", n4.t_2.b(HideAction.Companion.getType()))).c());
      // hideActionFields and hideList refer to the same list. The final selections nests hideList,
      // so both names reach one object.
      hideActionFields = hideList;
      n4.r_2 typenameField = (new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c();
      n4.s_2.a_2 photoFragment = new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"));
      PhotoSizeSelections photoSizeSelections = PhotoSizeSelections.INSTANCE;
      // typenameField and photoFragment are built once and used only for the S list. The M list
      // builds equal entries afresh, so the two lists hold the same selections but are separate
      // objects.
      photoSizeSFragment = CollectionsKt.listOf(new n4.x_2[]{typenameField, photoFragment.b(photoSizeSelections.getSelections()).a()});
      photoSizeMFragment = CollectionsKt.listOf(new n4.x_2[]{(new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo"))).b(photoSizeSelections.getSelections()).a()});
      // Two size entries share a field name but differ in their tag strings, sizeS and sizeM, and
      // in the names paired with the PhotoSetType size argument, sizeProfilePhotoS and
      // sizeProfilePhotoM. GraphQL rejects two same-named fields with different arguments in one
      // selection unless they answer under distinct keys, so keep the tags different.
      photoFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("pixelate", n4.t_2.b(StringType.Companion.getType()))).c(), (new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))).a("sizeS").b(CollectionsKt.listOf((new n4.n_2.a_2(PhotoSetType.Companion.getSizeArgument())).b(new n4.z_2("sizeProfilePhotoS")).a())).e(photoSizeSFragment).c(), (new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType()))).a("sizeM").b(CollectionsKt.listOf((new n4.n_2.a_2(PhotoSetType.Companion.getSizeArgument())).b(new n4.z_2("sizeProfilePhotoM")).a())).e(photoSizeMFragment).c()});
      photoProfileFields = CollectionsKt.listOf((new n4.r_2.a_2("photo", PhotoSetType.Companion.getType())).e(photoFields).c());
      authFields = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("can_follow", n4.t_2.b(BooleanType.Companion.getType()))).c(), (new n4.r_2.a_2("can_edit", n4.t_2.b(BooleanType.Companion.getType()))).c()});
      // followersFields and articleCountFields below hold equal single count entries but are
      // separate lists.
      followersFields = CollectionsKt.listOf((new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c());
      actionFields = CollectionsKt.listOf((new n4.r_2.a_2("action", n4.t_2.b(FollowAction.Companion.getType()))).c());
      articleCountFields = CollectionsKt.listOf((new n4.r_2.a_2("count", n4.t_2.b(IntScalarType.Companion.getIntScalarType()))).c());
      // The articles entry is tagged star and sends the string qualified under UserType's status
      // key, nesting only a count. hide nests hideList, and profile nests the photo lists built
      // above.
      selections = CollectionsKt.listOf(new n4.r_2[]{(new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("stat_target", n4.t_2.b(IdScalarType.Companion.getIdScalarType()))).c(), (new n4.r_2.a_2("alias", StringType.Companion.getType())).c(), (new n4.r_2.a_2("name", StringType.Companion.getType())).c(), (new n4.r_2.a_2("verified_time", DateType.Companion.getType())).c(), (new n4.r_2.a_2("hide", HideUserType.Companion.getType())).e(hideList).c(), (new n4.r_2.a_2("profile", ProfileType.companion.getProfileType())).e(photoProfileFields).c(), (new n4.r_2.a_2("auth", UserAuthorizationType.Companion.getType())).e(authFields).c(), (new n4.r_2.a_2("followers", n4.t_2.b(UserListType.Companion.getType()))).e(followersFields).c(), (new n4.r_2.a_2("follow", FollowUserType.Companion.getType())).e(actionFields).c(), (new n4.r_2.a_2("articles", n4.t_2.b(ArticleListType.Companion.getType()))).a("star").b(CollectionsKt.listOf((new n4.n_2.a_2(UserType.Companion.getStatus())).b("qualified").a())).e(articleCountFields).c(), (new n4.r_2.a_2("inbox_subscription_unread_count", IntScalarType.Companion.getIntScalarType())).c()});
   }

   private UserProfileSelections2() {
   }

   public final List getSelections() {
      return selections;
   }
}
