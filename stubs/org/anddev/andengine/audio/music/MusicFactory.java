/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	/** Opens the named asset as on a device, so a missing file fails with an IOException. */
	public static Music createMusicFromAsset(MusicManager manager, Context context, String assetPath) throws IOException {
		context.getAssets().open(assetPath).close();
		// Not added to manager here, unlike AndEngine.
		return new Music();
	}
}
