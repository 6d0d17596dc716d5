// Stand-in for B4A's DialogResponse constants (no registry serves them): Android's dialog buttons.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1, NEGATIVE = -2, CANCEL = -3;
}
