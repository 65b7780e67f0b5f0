/* Stand-in for the AndEngine 2D engine (org.anddev.andengine), which no registry here serves: only what the game calls, no rendering. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

/** A thing in the scene tree: its position is relative to its parent, and its children follow it. */
public class Entity {
	private float x;
	private float y;
	private float rotation;
	private boolean visible = true;
	private Entity parent;
	private final ArrayList<Entity> children = new ArrayList<Entity>();

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** The position in the coordinates of the scene at the top of the tree. */
	public float getSceneX() {
		return parent == null ? x : parent.getSceneX() + x;
	}

	public float getSceneY() {
		return parent == null ? y : parent.getSceneY() + y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** A child that has a parent already moves here. */
	public void attachChild(Entity child) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		child.parent = this;
		children.add(child);
	}

	public boolean detachChild(Entity child) {
		if (!children.remove(child)) {
			return false;
		}
		child.parent = null;
		return true;
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** Updates this entity, then its children; children attached or detached meanwhile don't break it. */
	public void onUpdate(float pSecondsElapsed) {
		// Children update after onManagedUpdate here even when an override skips the superclass
		// call; in AndEngine the children's update runs inside Entity.onManagedUpdate, so an
		// override there decides it.
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : new ArrayList<Entity>(children)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}
}
