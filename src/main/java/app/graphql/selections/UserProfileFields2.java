/*
 * Builds the selection for a user with a small profile photo. It asks for __typename, for the
 * IdentitySelections inside a User fragment, for a nullable alias, and for a profile whose photo
 * set carries one image sized by a query variable. Lists are built from the image outward:
 * photoTypeFields, photoFields, profilePhotoFields, then userFields.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.ProfileType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class UserProfileFields2 {
   public static final UserProfileFields2 INSTANCE = new UserProfileFields2();

   /**
    * Image fields, applied only when the returned size object is a Photo.
    */
   private static final List photoTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Photo", AbstractQueueBase.singletonList("Photo")).selections(PhotoSizeSelections.INSTANCE.getSelections()).build()});
   private static final List photoFields;
   private static final List profilePhotoFields;
   private static final List userFields;

   private UserProfileFields2() {}

   public final List getUserProfileFields() {
      return userFields;
   }

   static {
      // The small size comes from the sizeProfilePhotoS variable and is read under the sizeS key,
      // so the embedding operation must declare it.
      photoFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("pixelate", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("size", GraphqlTypes.notNull(PhotoType.Companion.getType())).alias("sizeS").arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(PhotoSetType.Companion.getSize()).value(new VariableArgument("sizeProfilePhotoS")).build())).selections(photoTypeFields).build()});
      // Both profile and photo are nullable, so the image may be missing at either level.
      profilePhotoFields = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("photo", PhotoSetType.Companion.getType()).selections(photoFields).build());
      // alias and profile sit outside the User fragment, so they are requested for whatever
      // concrete type __typename reports.
      userFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.singletonList("User")).selections(IdentitySelections.INSTANCE.getSelections()).build(), new ResponseField.ResponseFieldBuilder("alias", StringType.Companion.getType()).build(), new ResponseField.ResponseFieldBuilder("profile", ProfileType.companion.getProfileType()).selections(profilePhotoFields).build()});
   }
}
