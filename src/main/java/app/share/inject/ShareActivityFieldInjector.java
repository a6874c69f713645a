/*
 * Static helper that sets a CreateShareActivity's database field to the supplied BditRoomDatabase
 * instance.
 */
package app.share.inject;

import com.meltatra.longtunman.feature.share.createShare.activity.CreateShareActivity;
import com.meltatra.longtunman.room.BditRoomDatabase;

public abstract class ShareActivityFieldInjector{

    public static void setDatabase(CreateShareActivity target, BditRoomDatabase db) {
        target.database = db;
    }
}
