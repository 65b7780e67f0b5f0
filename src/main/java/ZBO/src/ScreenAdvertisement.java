/*
 * Shows or hides the banner through one private path that hands the visibility change to the UI
 * thread, so a call from another thread returns before the view has changed.
 */
package ZBO.src;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the ad view that adViewId finds in the activity's layout. The engine may call
 * from its own thread, so the view is changed on the UI thread.
 */
public class ScreenAdvertisement
{
	private final Activity activity;
	private final int adViewId;

	public ScreenAdvertisement(Activity activity, int adViewId)
	{
		this.activity = activity;
		this.adViewId = adViewId;
	}

	public void showAdvertisement()
	{
		setAdVisibility(View.VISIBLE);
	}

	public void hideAdvertisement()
	{
		// GONE rather than INVISIBLE, so the hidden banner also gives up its layout space.
		setAdVisibility(View.GONE);
	}

	private void setAdVisibility(final int visibility)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				activity.findViewById(adViewId).setVisibility(visibility);
			}
		});
	}
}
