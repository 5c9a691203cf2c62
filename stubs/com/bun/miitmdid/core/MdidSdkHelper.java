// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, not served): only the member this
// app calls. A stand-in device: it answers at once through OnSupport with ids that are random UUIDs
// made on first use and kept in SharedPreferences, so they stay the same for the install.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {

    // Returns 0: no error code; the ids have been handed to the listener.
    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        final SharedPreferences prefs = context.getSharedPreferences("mdid", Context.MODE_PRIVATE);
        listener.OnSupport(true, new IdSupplier() {
            public String getOAID() {
                return id(prefs, "oaid");
            }

            public String getVAID() {
                return id(prefs, "vaid");
            }

            public String getAAID() {
                return id(prefs, "aaid");
            }
        });
        return 0;
    }

    public static String id(SharedPreferences prefs, String key) {
        if (!prefs.contains(key)) {
            prefs.edit().putString(key, UUID.randomUUID().toString()).apply();
        }
        return prefs.getString(key, "");
    }
}
