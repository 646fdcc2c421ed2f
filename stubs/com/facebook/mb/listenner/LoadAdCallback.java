// Stands in for the ad SDK's load callback.
package com.facebook.mb.listenner;

public interface LoadAdCallback {
    void onError();

    void onLoaded();
}
