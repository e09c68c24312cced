// Stand-in for the Google Mobile Ads SDK's banner view (com.google.android.gms.ads.AdView).
// An empty frame that layouts can hold; no ad ever loads into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner placeholder: it takes the place and size the layout gives it and stays empty.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accepts the request and loads nothing, so the view stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
