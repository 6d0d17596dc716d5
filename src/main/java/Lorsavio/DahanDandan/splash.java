/*
 * Runs the opening screen of the app on a shared event runtime. Android lifecycle and input
 * callbacks become named events such as activity_create, activity_resume and activity_pause,
 * raised through processBA, and their names match the static underscore-prefixed methods at the
 * end of the class. onCreate installs an empty BALayout and posts WaitForLayout. Once the layout
 * has a size, afterFirstLayout creates the per-instance BA and ActivityWrapper, initialises
 * globals, then raises create and then resume. Here activity_create loads the splash layout and
 * posts a 2000 ms timer that finishes the screen if it is still current. The static fields
 * mostCurrent, isFirst, afterFirstLayout and previousOne are shared by every instance and by all
 * posted runnables.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class splash extends Activity implements B4AActivity{
	/**
	 * The instance that was last created or resumed and has not paused since, or null while
	 * paused. The close timer and other static runnables reach the live screen only through this
	 * field.
	 */
	public static splash mostCurrent;
	/**
	 * Set once WaitForLayout has handed off to afterFirstLayout, so queued or repeated polls stop.
	 * onCreate resets it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-run flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by all instances. It is created only while isFirst is true, and every
	 * event in this class is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout
	 * runs, and onResume tests for that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items registered through addMenuItem, in the order they were added. It stays null when none
     * were added, and onCreateOptionsMenu then returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing, so a later onCreate can finish it.
     * Being weak, it does not keep that activity from being collected.
     */
    public static WeakReference<Activity> previousOne;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	public static Class<?> getObject() {
		return splash.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process-wide BA is created only for the first instance in the process. Later
        // instances reuse it and instead finish any earlier instance kept in previousOne.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.splash");
            processBA.loadHtSubs(this.getClass());
            // Density is the dp-to-pixel factor, for example 2.0 on a 320 dpi screen. It is passed
            // to BALayout as the global scale.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// p != this stops the new instance from finishing itself. A collected reference gives
			// null and is skipped.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (splash).");
                 p.finish();
			}
		}
        
		// requestFeature must come before setContentView, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

		// Set before the layout wait starts, so WaitForLayout and afterFirstLayout can tell
		// whether this instance is still the current one.
		mostCurrent = this;
        // The activity BA is cleared until afterFirstLayout creates a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for each instance, so the WaitForLayout posted next is not skipped because an
		// earlier instance already finished its own wait.
		afterFirstLayout = false;
        // The layout has no size yet during onCreate. WaitForLayout polls every 5 ms until it
        // does, then runs afterFirstLayout.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A null mostCurrent means the screen paused before its first layout. The poll then
			// stops without re-posting, so no close timer is ever posted for that instance.
			if (mostCurrent == null)
				return;
            
			// A zero width means the first layout pass has not finished, so the check is re-posted
			// rather than building views with zero size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written back into the layout params so later percentage-based
			// AddView calls see fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the hand-off, so any poll still queued returns at once instead of running
			// afterFirstLayout a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending. Only the
        // current instance builds its BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.splash");
        
        // Stored weakly in the shared process BA, replacing the null that onCreate set.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // ViewWrapper's shared lastId counter restarts at 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process, and CREATE passes this instance's BA
        // objects and density before the wrapper is reinitialised. In a normal run this block is
        // skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.splash", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and activity globals second, both before activity_create, so
        // its handler sees initialised values.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (splash) Create, isFirst = " + isFirst + " **");
        // isFirst is the first-run argument: true for the first create in the process and false
        // for every later or recreated instance, because it is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may itself pause or replace this activity. Resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (splash) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11. It is called through reflection, and any
        // failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item. Duplicates are kept, and each one becomes its own
		// menu entry.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false leaves the options menu hidden when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. The method is called
				        // reflectively because it exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul to match how handlers are looked up, for
			// example "xyz_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is the event sender. Returning true marks the click as consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for activity_windowfocuschanged exists, with the
       // new focus state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		/**
		 * Posted form used for back on API 18 and later. Its result is dropped because onKeyDown
		 * has already returned true.
		 */
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, just like true. Only an explicit false lets back
			// finish the activity.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            // For any key other than back, a false result returns false, so onKeyDown falls back
            // to the default handling.
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup runs once per instance and is cached in the Boolean field; null means not
        // checked yet.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18, a back press with a keypress handler is posted and reported as handled
            // straight away. Whether the activity finishes is decided later in HandleKeyDelayed.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hk = new HandleKeyDelayed();
					hk.keyCode = keyCode;
					BA.handler.post(hk);
					return true;
			}
			else {
				// Below API 18, or for keys other than back, the handler runs at once. If it
				// returns false, for example for a volume key, the key goes to the default
				// handling.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // As in onKeyDown, a true or null result consumes the key, and false passes it on to
            // the default handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it rather than the intent that
		// first started the screen.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (splash) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing becomes the UserClosed argument: true when the screen is closing, for
        // example after back, and false when it is only hidden.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared, so a pending close timer, ResumeMessage or WaitForLayout finds no live screen
        // and does nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered. The next onCreate can then finish
        // it and keep a single live copy.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
    }
    @Override 
	public void onDestroy() {
        super.onDestroy();
		// Cleared whenever any instance is destroyed, so onCreate has nothing left to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
        super.onResume();
        // Restored here because onPause cleared it. ResumeMessage and a still-pending close timer
        // act only when this is set.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // A null activityBA means the first layout is still pending. afterFirstLayout raises the
        // first resume itself, so posting here would raise it twice.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        
    }
    /**
     * Holds its activity weakly, so a queued message does not keep a closed screen in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skip if the activity paused or another instance became current before this message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (splash) Resume **");
            // mostCurrent._activity is the sender here, unlike the first resume in
            // afterFirstLayout, which passes null.
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of activities started from this screen go to processBA. The superclass method is
		// not called.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		// Raises the globals event with no arguments. Since afterFirstLayout calls it on every
		// create, each new instance runs it again.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Process globals are initialised through the main class, looked up by name. Any
            // failure there is rethrown unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Shows the logo and title over main, which builds itself underneath, and closes after two
 * seconds. Back closes it sooner.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
// Needs both _activity and activityBA, which only afterFirstLayout sets. This handler is therefore
// reached only after the first layout pass.
mostCurrent._activity.LoadLayout("splash",mostCurrent.activityBA);
// The timer is posted once per create and is never removed. An earlier instance's timer can
// therefore fire while a later one is current.
BA.handler.postDelayed(new Runnable() {
public void run() {
// The timer acts on whatever mostCurrent is when it fires, not the instance that posted it. If the
// screen is paused at that moment, mostCurrent is null and nothing closes.
if (mostCurrent != null) {
// Finishing through the wrapper leads to onPause with isFinishing true, so this instance is not
// kept in previousOne.
mostCurrent._activity.Finish();
}
}
}, 2000);
return "";
}
/**
 * The pause, resume and globals handlers are empty, so those events do nothing beyond the logging
 * in the lifecycle methods.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
