// Stand-in for the ads SDK's banner view, which is not served here: an empty view that the
// layouts inflate; it fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This empty body requests nothing and leaves the view blank, unlike the SDK's loadAd, which
     * fetches an ad and draws the banner inside this view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
