/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.audio;

/** Keeps the master volume of the sounds or the music. */
public class BaseAudioManager {
	private float masterVolume = 1.0f;

	public float getMasterVolume() {
		return masterVolume;
	}

	public void setMasterVolume(float masterVolume) {
		// Only stored here; AndEngine also passes the new volume to every audio entity its manager
		// holds.
		this.masterVolume = masterVolume;
	}
}
