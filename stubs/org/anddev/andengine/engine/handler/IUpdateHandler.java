/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.engine.handler;

/** Called on every step of the engine's update loop with the seconds since the step before. */
public interface IUpdateHandler {
	/**
	 * AndEngine's version also declares reset().
	 */
	void onUpdate(float pSecondsElapsed);
}
