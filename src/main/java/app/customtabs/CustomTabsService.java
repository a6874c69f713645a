/*
 * Client side of a Binder interface to a custom tabs provider. asInterface turns an IBinder into a
 * CustomTabsService: it returns the local object when one was attached in this process, and
 * otherwise wraps the binder in a proxy. Each proxy method obtains a data Parcel and a reply
 * Parcel, then writes the interface token, usually the callback binder, and its arguments in a
 * fixed order. It then calls transact with a method-specific code, rethrows any exception the
 * remote side reported and reads an int result. ParcelListHelper encodes nullable Parcelables and
 * nullable lists with leading flag or count ints.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface CustomTabsService extends IInterface {

    /**
     * Every proxy call writes this token first; the remote side compares it, so it must match the
     * provider's descriptor exactly.
     */
    String descriptor = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean mayLaunchUrlWithExtras(CustomTabsCallback sessionHelper, Uri uri, Bundle extras, List otherLikelyBundles) throws RemoteException;

    boolean warmup(long value) throws RemoteException;

    int validateRelationship(CustomTabsCallback sessionHelper, String value, Bundle extras) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback sessionHelper, Uri uri) throws RemoteException;

    boolean newSession(CustomTabsCallback sessionHelper) throws RemoteException;

    boolean updateVisuals(CustomTabsCallback sessionHelper, Bundle extras) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback sessionHelper, Uri uri, Bundle bundle) throws RemoteException;

    abstract class ParcelListHelper {
        /**
         * Writes -1 for a null list; otherwise it writes the size, then each element with its own
         * presence flag. For example, the list [a, null] becomes 2, 1, a's data, 0. Any element
         * that is not Parcelable makes the cast throw ClassCastException.
         */
        private static void writeParcelList(Parcel parcel, List list, int i) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                writeParcelable(parcel, (Parcelable) list.get(i2), i);
            }
        }

        /**
         * Writes presence flag 1 and then the object's data, or only 0 for null, so the receiver
         * can tell the two apart.
         */
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }

    abstract class CustomTabsServiceStub extends Binder implements CustomTabsService {

        /**
         * Returns null for a null binder. queryLocalInterface finds an object only when one was
         * attached in this process under the same descriptor; calls then go straight to it without
         * parceling.
         */
        public static CustomTabsService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface customTabsService = binder.queryLocalInterface(descriptor);
            // A local object of another type is not cast; a proxy is built instead.
            if (customTabsService != null && customTabsService instanceof CustomTabsService)
                return (CustomTabsService) customTabsService;
            return new CustomTabsServiceProxy(binder);
        }

        private static class CustomTabsServiceProxy implements CustomTabsService {

            /**
             * The provider's binder; every proxy call goes through its transact.
             */
            private IBinder remote;

            CustomTabsServiceProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public boolean mayLaunchUrlWithExtras(CustomTabsCallback callback, Uri uri, Bundle extras, List otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean bool = true;
                    // After the token come the callback binder, the Uri, the extras Bundle and
                    // then the list; the receiving side must read them in this order.
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    // Writes the callback's binder, or a null binder when callback is null.
                    data.writeStrongInterface(callback);
                    ParcelListHelper.writeParcelable(data, uri, 0);
                    ParcelListHelper.writeParcelable(data, extras, 0);
                    ParcelListHelper.writeParcelList(data, otherLikelyBundles, 0);
                    // Flags 0 makes this a blocking two-way call, so the reply is filled before
                    // transact returns.
                    this.remote.transact(4, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, so the int below
                    // is read only after a normal return.
                    reply.readException();
                    // Any nonzero int counts as true; only 0 gives false.
                    if (reply.readInt() == 0)
                        bool = false;
                    return bool;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    boolean bool = true;
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    // warmup sends only the token and the long; no callback binder is written.
                    data.writeLong(value);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0)
                        bool = false;
                    return bool;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int validateRelationship(CustomTabsCallback callback, String value, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    data.writeStrongInterface(callback);
                    data.writeString(value);
                    ParcelListHelper.writeParcelable(data, extras, 0);
                    // Unlike the boolean calls, this returns the reply int unchanged.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean bool = true;
                try {
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    data.writeStrongInterface(callback);
                    ParcelListHelper.writeParcelable(data, uri, 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) bool = false;
                    return bool;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean bool = true;
                try {
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    data.writeStrongInterface(callback);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) bool = false;
                    return bool;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this proxy, so passing this interface on
                // through Binder sends the real connection.
                return this.remote;
            }

            @Override
            public boolean updateVisuals(CustomTabsCallback callback, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean bool = true;
                try {
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    data.writeStrongInterface(callback);
                    ParcelListHelper.writeParcelable(data, extras, 0);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) bool = false;
                    return bool;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean requestPostMessageChannel(CustomTabsCallback callback, Uri uri, Bundle extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean bool = true;
                try {
                    data.writeInterfaceToken(CustomTabsServiceProxy.descriptor);
                    data.writeStrongInterface(callback);
                    // The Uri and then the extras, each with its own presence flag; either one may
                    // be null and is then sent as a lone 0.
                    ParcelListHelper.writeParcelable(data, uri, 0);
                    ParcelListHelper.writeParcelable(data, extras, 0);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) bool = false;
                    return bool;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
