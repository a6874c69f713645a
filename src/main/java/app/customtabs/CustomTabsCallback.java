/*
 * Defines a Binder interface for callbacks that a custom tabs provider sends back to the client,
 * plus a stub that receives them. The remote side writes a transaction code and its arguments into
 * a Parcel. CustomTabsCallbackStub.onTransact checks the interface token, reads the arguments in
 * the order they were written and calls the matching abstract method, which a subclass implements.
 * ParcelHelper marks each nullable Parcelable with a leading presence int. Codes the stub does not
 * handle fall back to Binder's default handling.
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

public interface CustomTabsCallback extends IInterface {

    /**
     * The interface token, built by turning each '$' into '.'; the sender's token must match this
     * string exactly, or enforceInterface rejects the call.
     */
    String descriptor = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void notifyEvent(int eventType, int left, int top, int right, int bottom, Bundle extras);

    void notifyReady(Bundle extras);

    void notifyExtra(Bundle extras);

    void notifyRelation(int relation, int originId, Bundle extras);

    Bundle sendExtraCommand(String commandName, Bundle extras);

    void notifyNavigation(int navigationEvent, Bundle extras);

    void notifyCallbackEvent(String eventName, Bundle extras);

    void notifyEventArgs(String name, Bundle args);

    void notifyPostMessage(Bundle extras);

    void notifyOnlineState(Bundle extras);

    void notifyRelationship(int relationship, Uri origin, boolean isSameDomain, Bundle extras);

    abstract class ParcelHelper {
        /**
         * Reads the flag written by writeParcelable: nonzero means an object follows and the
         * creator builds it; 0 yields null without reading further.
         */
        private static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            }

            return null;
        }

        /**
         * Writes 1 and then the object, or only 0 for null; readParcelable depends on this exact
         * layout.
         */
        private static void writeParcelable(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback {

        /**
         * Attaching under the descriptor lets queryLocalInterface on this binder return the stub
         * itself to in-process callers, so no parceling is needed.
         */
        public CustomTabsCallbackStub() {
            attachInterface(this, descriptor);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String iInterfaceDescriptor = descriptor;
            // Only ordinary call codes, from 1 up to IBinder.LAST_CALL_TRANSACTION, carry a token;
            // enforceInterface throws SecurityException when the token differs.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(iInterfaceDescriptor);
            }

            // This is IBinder.INTERFACE_TRANSACTION: the caller only asks for the descriptor, so
            // it is answered without dispatching.
            if (code == 1598968902) {
                reply.writeString(iInterfaceDescriptor);
                return true;
            } else {
                // Each case reads values in exactly the order the sender wrote them, and
                // reordering one read shifts every later value. Any Bundle argument arrives as
                // null when its flag was 0.
                switch (code) {
                    case 2:
                        notifyNavigation(data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 3:
                        notifyEventArgs(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 4:
                        notifyPostMessage((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 5:
                        notifyCallbackEvent(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        return true;
                    case 6:
                        // The reads are an int, a nullable Uri, a boolean sent as an int (nonzero
                        // is true), then a nullable Bundle.
                        notifyRelationship(data.readInt(), (Uri) ParcelHelper.readParcelable(data, Uri.CREATOR), data.readInt() != 0, (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 7:
                        // This is the only case that returns data: first the no-exception header,
                        // then the result Bundle written with flag 1, which is
                        // PARCELABLE_WRITE_RETURN_VALUE. A null result is sent as a lone 0.
                        Bundle result = sendExtraCommand(data.readString(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, result, 1);
                        return true;
                    case 8:
                        notifyRelation(data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 9:
                        notifyOnlineState((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 10:
                        notifyEvent(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 11:
                        notifyReady((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    case 12:
                        notifyExtra((Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR));
                        return true;
                    default:
                        // Unknown codes go to Binder, which answers its own reserved transactions
                        // and otherwise returns false.
                        return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}
