/*
 * Supplies the BditRoomDatabase by passing the Context to DatabaseModule.INSTANCE.provideDatabase,
 * unlike every other provider here, which calls AppModule; null throws NullPointerException.
 */
package app.di;

import android.content.Context;

import com.meltatra.longtunman.room.BditRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RoomDatabaseProvider implements Factory {
    public static BditRoomDatabase provide(Context context) {
        return (BditRoomDatabase) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideDatabase(context));
    }
}
