/* Stand-in for the ad SDK's banner view (com.google.ads.AdView), an ad service that is not rebuilt: a plain view the layout inflates; it fetches and shows no ads. */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}
}
