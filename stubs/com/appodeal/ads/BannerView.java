// Stand-in for the Appodeal ads SDK (not served here): an empty banner slot that layouts inflate.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
