// Stands in for the ad SDK's show callback.
package com.facebook.mb.listenner;

public interface ShowAdCallback {
    void onDisplay();

    void onDisplayFaild();

    void onClosed();
}
