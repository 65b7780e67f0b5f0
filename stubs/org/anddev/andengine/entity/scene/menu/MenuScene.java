/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Empty here: it has no menu items and no click listener, unlike AndEngine's MenuScene.
 */
public class MenuScene extends Scene {
}
