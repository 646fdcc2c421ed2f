// Stands in for the SDK's billing helper. No store is reachable: the user is never premium, no
// purchase completes and no price is known.
package com.facebook.mb;

import android.app.Activity;
import android.util.Log;

public class IAPUtils {
    private static IAPUtils instance;

    public interface Subscription {
        String getPrice();
    }

    public static IAPUtils getInstance() {
        if (instance == null) {
            instance = new IAPUtils();
        }
        return instance;
    }

    public boolean isPremium() {
        return false;
    }

    public void callSubcriptions(Activity activity, String id) {
        Log.d("IAPUtils", "billing unavailable, not buying " + id);
    }

    /**
     * The store gives no product details here, so there is no subscription to return.
     */
    public Subscription getSubcriptionById(String id) {
        return null;
    }
}
