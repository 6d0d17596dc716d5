// Stand-in for B4A's DateTime keyword (no registry serves it): the current time.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
