/*
 * Callback pair for a controller key going down and coming up, by key code.
 */
package calnelia.controller;

public interface controllerListener {
	void ControllerDown(int key);

	void ControllerUp(int key);
}
