package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.UserFields;
import kotlin.TuplesKt;
import app.schema.Columns;
import app.schema.CurrentUserType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import app.util.AbstractSortedMap;
import java.util.List;

/**
 * Selections for currentuser_save_profile. It sends nine profile entries in one object and reads
 * the user back through UserFields.
 */
public final class UserProfileMutation {
    public static final UserProfileMutation INSTANCE = new UserProfileMutation();
    private static final List typeFragments;

    static {
        Selection typename = (new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType()))).build();
        InlineFragment fragment = (new InlineFragment.InlineFragmentBuilder("User", AbstractQueueBase.listOf("User"))).selections(UserFields.INSTANCE.getFields()).build();
        typeFragments = AbstractQueueBase.listOf(new Selection[]{typename, fragment});
    }

    public static final List selections;

    static {
        // Each key takes a variable of the same name, birth_time included. All nine are referenced
        // in every request, even when only one entry is meant to change.
        selections = AbstractQueueBase.listOf(new ResponseField.ResponseFieldBuilder("currentuser_save_profile", CurrentUserType.Companion.getType()).arguments(AbstractQueueBase.listOf(new Argument.ArgumentBuilder(Columns.accessors.getAvatarProfile()).value(AbstractSortedMap.mapOf(
                TuplesKt.to("gender", new VariableArgument("gender")),
                TuplesKt.to("age", new VariableArgument("age")),
                TuplesKt.to("birth_time", new VariableArgument("birth_time")),
                TuplesKt.to("about", new VariableArgument("about")),
                TuplesKt.to("photo", new VariableArgument("photo")),
                TuplesKt.to("cover", new VariableArgument("cover")),
                TuplesKt.to("work", new VariableArgument("work")),
                TuplesKt.to("education", new VariableArgument("education")),
                TuplesKt.to("location", new VariableArgument("location")))).build())).selections(typeFragments).build());
    }

    private UserProfileMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
