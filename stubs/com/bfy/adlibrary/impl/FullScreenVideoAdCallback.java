// Stand-in for the ad SDK's full-screen video callback (Bafenyi ad SDK, not served): the members
// this app implements.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void OnClose();

    void error(boolean b, String message, int code);

    void onRewardSuccessShow();
}
