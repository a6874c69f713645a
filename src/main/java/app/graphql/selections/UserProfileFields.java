/*
 * Builds entries for a user profile: id, stat_target, name, status, a follow entry with its
 * action, and a profile whose photo reaches id, pixelate and a size entry. The size entry branches
 * on __typename into a Photo case taken from PhotoSizeSelections. The lists are declared innermost
 * first so each can embed the ones above it.
 */
package app.graphql.selections;

import static kotlin.collections.CollectionsKt.listOf;

import java.util.List;

import app.schema.FollowAction;
import app.schema.FollowTopicType;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.StringType;
import app.schema.TopicProfileType;
import app.schema.TopicStatusEnum;
import app.coroutine.context.n_2;
import app.coroutine.context.r_2;
import app.coroutine.context.s_2;
import app.coroutine.context.t_2;
import n4.x_2;
import app.coroutine.context.z_2;

public final class UserProfileFields {
   public final static UserProfileFields INSTANCE = new UserProfileFields();
   /**
    * Companion is the same object as INSTANCE, so code that uses either name shares one instance.
    */
   public final static UserProfileFields Companion = INSTANCE;

   private UserProfileFields() {
   }

   private final static List<r_2> followFields = listOf(new r_2.a_2("action", t_2.b(FollowAction.Companion.getType())).c());
   /**
    * Declared before photoSizeFields because the size entry there embeds it.
    */
   private final static List<x_2> photoFields = listOf(new r_2.a_2("__typename", t_2.b(StringType.Companion.getType())).c(), new s_2.a_2(
               "Photo", listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a());
   /**
    * The size entry also gets "sizeS" through a, and an n_2 list through b, built from
    * PhotoSetType.getSize and a z_2 holding "sizeProfilePhotoS". No other entry in these files
    * gets such extras.
    */
   private final static List<r_2> photoSizeFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("pixelate",
               t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("size", t_2.b(PhotoType.Companion.getType())).a("sizeS").b(listOf(
               new n_2.a_2(PhotoSetType.Companion.getSize()).b(new z_2("sizeProfilePhotoS")).a())).e(photoFields).c());
   private final static List<r_2> profileFields = listOf(new r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoSizeFields).c());
   /**
    * follow and profile pass FollowTopicType and TopicProfileType directly, while the other four
    * entries go through t_2.b.
    */
   private final static List<r_2> userProfileFields = listOf(new r_2.a_2("id", t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("stat_target",
               t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new r_2.a_2("name", t_2.b(StringType.Companion.getType())).c(), new r_2.a_2("status",
               t_2.b(TopicStatusEnum.Companion.getType())).c(), new r_2.a_2("follow", FollowTopicType.Companion.getType()).e(followFields).c(), new r_2.a_2("profile",
               TopicProfileType.Companion.getType()).e(profileFields).c());

   /**
    * Returns the same root list on every call.
    */
   public final List<r_2> getSelections() {
      return userProfileFields;
   }
}
