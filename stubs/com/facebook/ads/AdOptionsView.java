/* Stand-in for the ad service's SDK (no registry serves it here): only the members the screens call. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Plain text; the real view shows the AdChoices icon.
        setText("AdChoices");
    }
}
