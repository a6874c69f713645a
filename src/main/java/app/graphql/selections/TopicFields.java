/*
 * Builds, at class load, the selection tree for a topic and returns it from getSelections. A Photo
 * fragment is nested inside a photo set, and the photo set inside a profile. The profile and a
 * one-field pin list then sit beside status and a Topic-conditioned branch that reuses
 * UserProfileSelections' list.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.IdScalarType;
import app.schema.PhotoSetType;
import app.schema.PhotoType;
import app.schema.PinAction;
import app.schema.PinTopicType;
import app.schema.StringType;
import app.schema.TopicProfileType;
import app.schema.TopicStatusEnum;
import kotlin.collections.CollectionsKt;

/** Compiled selections of a topic with its status, profile photo and pin state. */
public final class TopicFields {
    public static final TopicFields INSTANCE = new TopicFields();
    private static final List topicSelections;

    private TopicFields() {
    }

    public final List getSelections() {
        return this.topicSelections;
    }

    static {
        StringType.Companion stringType = StringType.Companion;
        List list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Photo", CollectionsKt.listOf("Photo")).b(PhotoSizeSelections.INSTANCE.getSelections()).a()});
        List photoFragmentSelections = list;
        // There is only one size entry, marked sizeM with a size argument built from
        // sizeProfilePhotoM, the same as the second size request in ChannelFields.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.Companion.getIdScalarType())).c(), new n4.r_2.a_2("pixelate", n4.t_2.b(stringType.getType())).c(), new n4.r_2.a_2("size", n4.t_2.b(PhotoType.Companion.getType())).a("sizeM").b(CollectionsKt.listOf(new n4.n_2.a_2(PhotoSetType.Companion.getSize()).b(new n4.z_2("sizeProfilePhotoM")).a())).e(photoFragmentSelections).c()});
        List photoSelections = list;
        // introduction passes the string type directly and sits beside the photo set built above.
        list = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("introduction", stringType.getType()).c(), new n4.r_2.a_2("photo", PhotoSetType.Companion.getType()).e(photoSelections).c()});
        List profileSelections = list;
        // pin asks only for action.
        list = CollectionsKt.listOf(new n4.r_2.a_2("action", n4.t_2.b(PinAction.Companion.getAction())).c());
        List pinSelections = list;
        list = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(stringType.getType())).c(), new n4.s_2.a_2("Topic", CollectionsKt.listOf("Topic")).b(UserProfileSelections.instance.getSelections()).a(), new n4.r_2.a_2("status", n4.t_2.b(TopicStatusEnum.Companion.getStatus())).c(), new n4.r_2.a_2("profile", TopicProfileType.Companion.getType()).e(profileSelections).c(), new n4.r_2.a_2("pin", PinTopicType.Companion.getType()).e(pinSelections).c()});
        topicSelections = list;
    }
}
