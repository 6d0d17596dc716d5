// Stand-in for B4A's B4AActivity interface (no registry serves it): an activity that takes menu items.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
