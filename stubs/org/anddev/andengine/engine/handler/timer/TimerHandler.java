/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/** Calls back each time its interval has passed; without repeat only once. */
public class TimerHandler implements IUpdateHandler {
	private final float timerSeconds;
	private final boolean repeat;
	private final ITimerCallback callback;
	private float timerSecondsElapsed;
	private boolean done;

	public TimerHandler(float timerSeconds, boolean repeat, ITimerCallback callback) {
		this.timerSeconds = timerSeconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (done) {
			return;
		}
		timerSecondsElapsed += pSecondsElapsed;
		if (timerSecondsElapsed >= timerSeconds) {
			// One callback per step here; AndEngine loops while whole intervals remain.
			if (repeat) {
				timerSecondsElapsed -= timerSeconds;
			} else {
				done = true;
			}
			callback.onTimePassed(this);
		}
	}

	public float getTimerSecondsElapsed() {
		return timerSecondsElapsed;
	}
}
