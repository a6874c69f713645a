/*
 * Registers a device by the deviceId variable and reads back only a non-null boolean.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.BooleanType;
import app.schema.Columns;
import app.util.PlatformVersion;
import java.util.List;

public final class DeviceRegisterMutation {
    public static final DeviceRegisterMutation INSTANCE = new DeviceRegisterMutation();

    /**
     * device_register returns a scalar, so it has no sub-selections. Its one argument key comes
     * from Columns.accessors.getRecordId(), and the value is bound to the deviceId variable.
     */
    private static final List<Selection> selections = PlatformVersion.listOf(
            new ResponseField.ResponseFieldBuilder("device_register", GraphqlTypes.nonNull(BooleanType.Companion.getType()))
                    .arguments(PlatformVersion.listOf(
                            new Argument.ArgumentBuilder(Columns.accessors.getRecordId())
                                    .value(new VariableArgument("deviceId"))
                                    .build()))

                    .build());

    private DeviceRegisterMutation() {}

    /**
     * Returns the same static list on every call.
     */
    public final List<Selection> getSelections() {
        return selections;
    }
}
