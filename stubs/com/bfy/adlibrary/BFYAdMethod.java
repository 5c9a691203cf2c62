// Stand-in for the ad SDK (Bafenyi ad SDK, not served): only the member this app calls. It shows
// no ad and reports that to the callback; no reward is ever given.
package com.bfy.adlibrary;

import android.app.Activity;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        callback.error(false, "no ad service in this build", -1);
    }
}
