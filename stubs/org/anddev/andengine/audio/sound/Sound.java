/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.audio.sound;

/** A sound effect; playing it makes no sound here. */
public class Sound {
	public void play() {
	}
}
