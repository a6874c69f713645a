/*
 * Binder interface for posting a tagged notification to another process. asInterface returns the
 * local object when the binder lives in this process, and otherwise wraps it in a proxy. The
 * proxy's notifyWithTag writes the interface token, package name, id, tag and notification into a
 * Parcel and sends it as a one-way transaction.
 */
package support.notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Built by turning each '$' in the literal into '.'; the token written by the proxy and the
     * local lookup both use this value.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
    void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class NotificationSideChannelStub extends Binder implements NotificationSideChannel {

        public static NotificationSideChannel asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Non-null only when the binder is a local object registered under DESCRIPTOR, so
            // same-process callers skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof NotificationSideChannel) {
                return (NotificationSideChannel) iin;
            }
            return new NotificationSideChannelProxy(obj);
        }

        private static class NotificationSideChannelProxy implements NotificationSideChannel {
            private IBinder remote;

            NotificationSideChannelProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(id);
                    _data.writeString(tag);
                    // Writes a 1 followed by the notification, or a lone 0 for null, so the reader
                    // can tell the two cases apart.
                    ParcelHelper.writeParcelable(_data, notification, 0);
                    // FLAG_ONEWAY returns without waiting for the other side, so no reply parcel
                    // is passed.
                    remote.transact(Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The recycle call sits in finally, so the parcel goes back to the pool even
                    // when transact throws.
                    _data.recycle();
                }
            }
        }
    }

    abstract class ParcelHelper {
        private static void writeParcelable(Parcel dest, Parcelable val, int parcelableFlags) {
            if (val != null) {
                dest.writeInt(1);
                val.writeToParcel(dest, parcelableFlags);
            } else {
                dest.writeInt(0);
            }
        }
    }
}
