/*
 * Base class for the app's Robolectric tests. It resets the static fields the activities keep
 * between tests, then drives the activities through a hand-kept stack of controllers. start pauses
 * the current top, builds the activity named by an intent, pushes it and lets the looper run.
 * follow feeds start the intent the top activity sent last. back and settle drop finished
 * activities, destroy them and resume whatever is then on top. Helpers read the app database
 * through main._database and walk view trees depth first to find rows and texts.
 */
package Lorsavio.DahanDandan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as Android would: each test is a new process, activities start from the intents the
 * app sends, the one below resumes when the top one finishes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Every activity whose statics newProcess resets. Each class must declare all four fields, or
	 * getDeclaredField throws NoSuchFieldException.
	 */
	static final Class<?>[] ACTIVITIES = { main.class, content.class, favorite.class, fehrest.class, search.class,
			setting.class, info.class, reference.class, splash.class };
	/**
	 * Controllers in start order, with the last one on top. Only start and settle change this
	 * list.
	 */
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	/**
	 * Runs before every test because the activities keep their state in static fields that survive
	 * from one test to the next. Without it a later test would see isFirst false and a stale
	 * mostCurrent.
	 */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : ACTIVITIES) {
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
			set(c, "afterFirstLayout", false);
			set(c, "previousOne", null);
		}
		set(main.class, "processGlobalsRun", false);
		// Reset with the rest so a value left by an earlier test does not carry over.
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Writes a static field by reflection, even a private one. The null target works only because
	 * every field named here is static.
	 */
	static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Lets the main thread run for ms of clock time. */
	static void run(long ms) {
		// Advances the main looper's clock by ms and runs every task that falls due, including
		// delayed posts. Timers in the app fire only when a test calls this.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the app from the manifest's launcher intent; splash is left unstarted. */
	main launch() {
		// Uses the package manager's launch intent, so the manifest decides which activity starts.
		// The cast below expects that activity to be main.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return (main) start(launcher);
	}

	/** main as the reader finds it after the splash: on top and resumed. */
	main home() {
		main m = launch();
		// Takes main's request for splash off the queue without starting it, so main stays on top
		// and the next follow sees only what main starts afterwards.
		shadowOf(m).getNextStartedActivity();
		return m;
	}

	Activity top() {
		// Throws IndexOutOfBoundsException when no activity has been started.
		return stack.get(stack.size() - 1).get();
	}

	Activity start(Intent intent) {
		// Only the current top was resumed, so only it is paused. It is not stopped, which keeps
		// it in the started state below the new one.
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).pause();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup takes the activity through create, start, postCreate, resume and visible
			// before it is pushed.
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
			stack.add(c);
			// Lets work posted during creation run. settle then removes the activity again if it
			// finished itself while starting.
			run(50);
			settle();
			return c.get();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts what the top activity asked for last, as Android would. */
	Activity follow() {
		Intent next = shadowOf(top()).getNextStartedActivity();
		if (next == null)
			throw new AssertionError("nothing was started");
		return start(next);
	}

	/** Destroys finished activities and resumes the one that comes to the top. */
	void settle() {
		boolean removed = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			// Walks from the top down so that removing one controller does not shift the indexes
			// still to be checked.
			if (stack.get(i).get().isFinishing()) {
				ActivityController<? extends Activity> c = stack.remove(i);
				// After the removal, i equals the new size only when the removed controller was
				// the top. That is the one resumed activity, so only it needs pause before stop.
				if (i == stack.size())
					c.pause();
				c.stop().destroy();
				removed = true;
			}
		}
		// Resumes the new top only when something was removed. Otherwise it is still resumed.
		if (removed && !stack.isEmpty())
			stack.get(stack.size() - 1).resume();
		run(50);
	}

	/** Presses back on the top activity. */
	void back() {
		// Sends both halves of the key press, so the activity sees back whether it reacts on down
		// or on up.
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(10);
		settle();
	}

	/** A select's first column as text; any other statement is run and gives null. */
	static String sql(String q, Object... args) {
		// Chooses the call by a lower-case "select" prefix. Queries get their arguments as
		// strings, while other statements get the original objects as a list.
		if (q.startsWith("select"))
			return main._database.ExecQuerySingleResult2(q, java.util.Arrays.stream(args).map(String::valueOf).toArray(String[]::new));
		main._database.ExecNonQuery2(q, anywheresoftware.b4a.keywords.Common.ArrayToList(args));
		return null;
	}

	static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both the current uptime, and meta state is 0. The
		// coordinates are relative to v.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/** The list's rows (panels tagged with their page number), top to bottom. */
	static List<View> rows(Activity a) {
		// A row is any view whose tag is a String, which holds its page number. Depth-first order
		// gives the rows from top to bottom.
		return views(a.getWindow().getDecorView()).stream().filter(v -> v.getTag() instanceof String)
				.collect(Collectors.toList());
	}

	/** All views under root, depth first. */
	static List<View> views(View root) {
		// Adds the root before its children, so parents always come before what they contain.
		List<View> all = new ArrayList<>();
		all.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				all.addAll(views(((ViewGroup) root).getChildAt(i)));
		return all;
	}

	/** The texts of the TextViews under root, depth first. */
	static List<String> texts(View root) {
		List<String> all = new ArrayList<>();
		// Buttons and EditTexts are TextViews too, so their texts are included.
		for (View v : views(root))
			if (v instanceof android.widget.TextView)
				all.add(((android.widget.TextView) v).getText().toString());
		return all;
	}
}
