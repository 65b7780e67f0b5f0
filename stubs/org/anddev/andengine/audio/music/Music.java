/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.audio.music;

/** A music track: keeps its playing and looping state; it makes no sound. */
public class Music {
	private boolean playing;
	private boolean looping;

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		// Only kept here; AndEngine sets it on its MediaPlayer.
		this.looping = looping;
	}
}
