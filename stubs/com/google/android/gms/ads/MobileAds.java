// Stand-in for the ads SDK's entry point, which is not served here: it only receives the app id
// and makes no network call.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * The id is discarded and nothing is set up, whereas the SDK's initialize starts its ad
     * services before ads load.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
