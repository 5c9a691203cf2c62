/*
 * Six lifecycle stages, declared from CREATE to DESTROY; ordinal() follows this order.
 */
package app.lifecycle;

public enum LifecycleState {
	CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
