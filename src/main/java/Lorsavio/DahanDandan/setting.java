/*
 * Runs a settings screen where the user edits reading options: two text styles (font, size,
 * color), line spacing, two on/off flags and a background texture. The values being edited live as
 * fields on the `_main` module, and the list rows only show and change them. Save writes them to
 * row 2 of the `setting` table, and Default loads row 1 back into the fields. Cancel compares the
 * fields with row 2 and asks before leaving; each exit path starts `_main._page_target` and
 * finishes. The activity lifecycle methods create the runtime context, wait for the first layout,
 * then raise `globals`, `activity_create` and `activity_resume`, which reach the static handlers
 * through `mostCurrent`.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that hosts the event runtime for this screen. Every static `_`-prefixed handler
 * below works on the instance in `mostCurrent`, so handlers must only run while an instance is
 * current.
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * Set in `onCreate` and `onResume` and cleared in `onPause`, so it is null between a pause and
	 * the next resume; a handler reached in that window would dereference null.
	 */
	public static setting mostCurrent;
	/**
	 * Reset to false on each `onCreate` and set once `WaitForLayout` sees a measured layout; it
	 * stops further polling and guards against running `afterFirstLayout` twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first `activity_create` is raised in this process. It decides whether
	 * `processBA` is built and is passed to the create handler as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, built once on the first creation and reused by later instances.
	 * Events are raised through it by lowercase sub name.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, created only after the first layout; `onResume` uses its null state to
	 * tell that creation is still pending.
	 */
	BA activityBA;
	ActivityWrapper _activity;
    /**
     * Created lazily by `addMenuItem` and read when the options menu is built; it stays null when
     * no items were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next non-first `onCreate`
     * finishes it so only one instance of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results of the handler-existence lookups; null until the first key event of each
     * kind, then fixed for this instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	
	/**
	 * Returns the class so callers can start this screen by class object.
	 */
	public static Class<?> getObject() {
		return setting.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds `processBA` and records the display
        // density. Later creations reuse that context and only clean up a stale instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.setting");
			processBA.loadHtSubs(this.getClass());
			// The density is handed to the layout class once per process, since it does not change
			// while the process lives.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The previous instance may already have been collected, and a re-created activity can
			// be the same object, so both cases are skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The window feature request has to come before `setContentView`, which Android enforces;
        // moving it later would throw.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
		// The old weak activity context is dropped until `afterFirstLayout` installs the new one,
		// so nothing raises events into a stale activity context meanwhile.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet at this point; `WaitForLayout` polls every 5 ms until it
		// does.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls the root layout and re-posts itself every 5 ms while its width is still 0. It gives up
	 * silently once another run finished the job or the activity was paused, leaving `mostCurrent`
	 * null.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size, so views added later with percentage
			// math are laid out against stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation in a fixed order: build the activity context and wrapper, initialize
	 * process and activity globals, raise create, then raise resume. Handlers depend on globals
	 * being set before create runs.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; only the
        // current one may continue.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the view id counter so views created for this instance get ids from the start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the shell first gets a SHELL event on the first run, then a CREATE event
        // carrying the contexts. After that the activity wrapper is rebound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of the main module must exist before the create handler reads `_main`
        // fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
        // `isFirst` is passed as the first-time flag and cleared right after, so every later
        // instance gets false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another activity or finish this one; if this instance is no
		// longer current, resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // `invalidateOptionsMenu` is called through reflection so the same code also runs below
        // API 11. It makes the menu rebuild from items added during create.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = false;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11+, value 1 is `SHOW_AS_ACTION_IF_ROOM`, placing flagged items in
                    // the action bar when space allows.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with the runtime's culture so they match the lowercase
			// handler names used for lookup.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		result = true;
		
		return result;
	}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    /**
     * Raises `<eventName>_click` with the menu title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

@Override
	public boolean onKeyDown(final int keyCode, final android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from `activity_keypress` consumes the key. False for Back finishes
		 * the activity, and false for any other key returns false so Android handles it. Here
		 * `_activity_keypress` returns true for every Back press.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                    return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later `getIntent` calls see it rather than the one that first
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		// Creation may not have finished (`_activity` still null), in which case there is nothing
		// to pause. Otherwise it closes any open message box, raises `activity_pause` with the
		// finishing flag as user-closed, and clears `mostCurrent`.
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is only being backgrounded is remembered so a later creation can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance no longer needs cleanup by a later creation.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        // `mostCurrent` is restored here because `onPause` cleared it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posts the resume event after `onResume` returns. The weak reference lets it drop out when a
     * different instance became current or this one paused again before it ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results of started activities are routed to the runtime, which dispatches them to
		// whoever waited for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises `globals`, which maps to `_globals` and gives this instance fresh view and list
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the main class by package name and calls its static initializer through
			// reflection. Any failure, such as a missing class or method, is rethrown unchecked
			// and stops creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
public Common __c = null;
/**
 * Ordered items of the expandable settings list; `_refreshlist` draws rows from it in this order.
 */
public   List _items = null;
public   ScrollViewWrapper _scrollview = null;
public   anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog _colordialog = null;
/**
 * Swatch panels for the first and second text color; they are kept as fields so the color click
 * handlers can repaint them.
 */
public   PanelWrapper _colorpanel1 = null;
public   PanelWrapper _colorpanel2 = null;
/**
 * Texture picker panel and the full-screen backdrop behind it. Both are created on each tap on the
 * texture row.
 */
public   PanelWrapper _pnl_texture = null;
public   PanelWrapper _pnl_back = null;
public   ImageViewWrapper _img_p1 = null;
public   ImageViewWrapper _img_p2 = null;
public   ImageViewWrapper _img_p3 = null;
public   ImageViewWrapper _img_p4 = null;
/**
 * Static buffer for the blob of the current texture; `_buildrow` refills it when it draws the
 * texture row.
 */
public static   byte[] _texturebytes = null;
public   File.InputStreamWrapper _inputstream = null;
public   CanvasWrapper.BitmapWrapper _texturebitmap = null;
public   PanelWrapper _pnl_save = null;
public   ButtonWrapper _btn_save = null;
public   ButtonWrapper _btn_cancel = null;
public   ButtonWrapper _btn_default = null;
public   TypefaceWrapper _typeface = null;
/**
 * Module references; through `_main` this screen reads and writes the shared setting fields and
 * the database.
 */
public   main _main = null;
public   content _content = null;
public   favorite _favorite = null;
public   fehrest _fehrest = null;
public   search _search = null;
public   info _info = null;
public   reference _reference = null;
public   splash _splash = null;
/**
 * Builds the whole screen: a scroll view with the settings list, then a bottom bar with Cancel,
 * Default and Save. The list and bar split the height differently for portrait and landscape.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_explistviewitem _it0 = null;
_explistviewitem _it1 = null;
_explistviewitem _it2 = null;
_explistviewitem _it3 = null;
_explistviewitem _it8 = null;
_explistviewitem _it9 = null;
_explistviewitem _it10 = null;
_explistviewitem _it11 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
float _j = 0f;
float _btnheight = 0f;
float _i = 0f;
int _k = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The typeface loaded from the `zar.ttf` asset is used for every row label in `_buildrow`.
mostCurrent._typeface.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
// Clears the search text held by the main module.
mostCurrent._main._txt_search = "";
// The 1000 dip inner height is only a start value; `_refreshlist` sets the real height from the
// rows.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
// Portrait gives the list 92% of the height and landscape 87%, leaving the rest for the button
// bar. Example: an 800 px tall portrait screen gets a 736 px list and a 64 px bar at top 736.
if (mostCurrent._activity.getHeight()>=mostCurrent._activity.getWidth()) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((mostCurrent._activity.getHeight()*0.92)));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((mostCurrent._activity.getHeight()*0.87)));
 };
// Item 0 is the only expandable parent (its `exp` is true), with items 1–3 as its children through
// `childto` 0. Items 8–11 are parents without children, and `_buildrow` picks each row's control
// by `id`.
mostCurrent._items.Initialize();
_it0 = new _explistviewitem();
_it0.Initialize();
_it0.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it0.id = (int) (0);
_it0.childto = (int) (0);
_it0.IsParent = anywheresoftware.b4a.keywords.Common.True;
_it0.exp = anywheresoftware.b4a.keywords.Common.True;
_it0.txt1 = "تنظیم قلم متن";
_it0.txt2 = "نوع، اندازه و رنگ قلم قابل تنظیم می باشد";
mostCurrent._items.Add((java.lang.Object)(_it0));
_it1 = new _explistviewitem();
_it1.Initialize();
_it1.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it1.id = (int) (1);
_it1.childto = (int) (0);
_it1.IsParent = anywheresoftware.b4a.keywords.Common.False;
_it1.exp = anywheresoftware.b4a.keywords.Common.False;
_it1.txt1 = "نوع قلم";
mostCurrent._items.Add((java.lang.Object)(_it1));
_it2 = new _explistviewitem();
_it2.Initialize();
_it2.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it2.id = (int) (2);
_it2.childto = (int) (0);
_it2.IsParent = anywheresoftware.b4a.keywords.Common.False;
_it2.exp = anywheresoftware.b4a.keywords.Common.False;
_it2.txt1 = "اندازه قلم";
mostCurrent._items.Add((java.lang.Object)(_it2));
_it3 = new _explistviewitem();
_it3.Initialize();
_it3.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it3.id = (int) (3);
_it3.childto = (int) (0);
_it3.IsParent = anywheresoftware.b4a.keywords.Common.False;
_it3.exp = anywheresoftware.b4a.keywords.Common.False;
_it3.txt1 = "رنگ قلم";
mostCurrent._items.Add((java.lang.Object)(_it3));
_it8 = new _explistviewitem();
_it8.Initialize();
_it8.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it8.id = (int) (8);
_it8.childto = (int) (0);
_it8.IsParent = anywheresoftware.b4a.keywords.Common.True;
_it8.exp = anywheresoftware.b4a.keywords.Common.False;
_it8.txt1 = "حالت مطالعه در شب";
mostCurrent._items.Add((java.lang.Object)(_it8));
_it9 = new _explistviewitem();
_it9.Initialize();
_it9.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it9.id = (int) (9);
_it9.childto = (int) (0);
_it9.IsParent = anywheresoftware.b4a.keywords.Common.True;
_it9.exp = anywheresoftware.b4a.keywords.Common.False;
_it9.txt1 = "روشن ماندن صفحه";
_it9.txt2 = "تنظیم روشن ماندن صفحه هنگام مطالعه";
mostCurrent._items.Add((java.lang.Object)(_it9));
_it10 = new _explistviewitem();
_it10.Initialize();
_it10.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it10.id = (int) (10);
_it10.childto = (int) (0);
_it10.IsParent = anywheresoftware.b4a.keywords.Common.True;
_it10.exp = anywheresoftware.b4a.keywords.Common.False;
_it10.txt1 = "فاصله بین خطوط متن";
mostCurrent._items.Add((java.lang.Object)(_it10));
_it11 = new _explistviewitem();
_it11.Initialize();
_it11.Expanded = anywheresoftware.b4a.keywords.Common.False;
_it11.id = (int) (11);
_it11.childto = (int) (0);
_it11.IsParent = anywheresoftware.b4a.keywords.Common.True;
_it11.exp = anywheresoftware.b4a.keywords.Common.False;
_it11.txt1 = "تصویر پس زمینه";
_it11.txt2 = "تنظیم به عنوان تصویر پس زمینه متن";
mostCurrent._items.Add((java.lang.Object)(_it11));
// Draws the rows now, before the bar is added, so the bar is stacked above the list.
mostCurrent._refreshlist();
mostCurrent._pnl_save.Initialize(mostCurrent.activityBA,"pnl_save");
if (mostCurrent._activity.getHeight()>=mostCurrent._activity.getWidth()) { 
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_save.getObject()),(int) ((mostCurrent._activity.getWidth()*0.01)),(int) ((mostCurrent._activity.getHeight()*0.92)),(int) ((mostCurrent._activity.getWidth()*0.98)),(int) ((mostCurrent._activity.getHeight()*0.08)));
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_save.getObject()),(int) (0),(int) ((mostCurrent._activity.getHeight()*0.87)),mostCurrent._activity.getWidth(),(int) ((mostCurrent._activity.getHeight()*0.13)));
 };
// The bar's background comes from the app drawable named `label_bg`, looked up by name through
// reflection.
_setviewbackgroundbyname((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) mostCurrent._pnl_save.getObject()),"label_bg");
mostCurrent._pnl_save.BringToFront();
mostCurrent._btn_cancel.Initialize(mostCurrent.activityBA,"btn_cancel");
mostCurrent._btn_cancel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_cancel.setTextSize((float) (14));
mostCurrent._btn_default.Initialize(mostCurrent.activityBA,"btn_default");
mostCurrent._btn_default.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_default.setTextSize((float) (14));
mostCurrent._btn_save.Initialize(mostCurrent.activityBA,"btn_save");
mostCurrent._btn_save.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._btn_save.setTextSize((float) (14));
// three equal slots across the bar, each button twice as wide as it is high and centered in its slot
_j = (float) (mostCurrent._pnl_save.getWidth()/(double)3);
// Example for a 600×64 px bar: j = 200, btnheight = 51.2, i = (200 − 102.4)/2 = 48.8, k = 6. This
// places Cancel at x 48, Default at 248 and Save at 448, each 102×51.
_btnheight = (float) (mostCurrent._pnl_save.getHeight()*0.8);
_i = (float) ((_j-_btnheight*2.0F)/(double)2);
_k = (int) (mostCurrent._pnl_save.getHeight()*0.1);
mostCurrent._pnl_save.AddView((android.view.View)(mostCurrent._btn_cancel.getObject()),(int) (_i),_k,(int) (_btnheight*2.0F),(int) (_btnheight));
mostCurrent._pnl_save.AddView((android.view.View)(mostCurrent._btn_default.getObject()),(int) (3.0F*_i+_btnheight*2.0F),_k,(int) (_btnheight*2.0F),(int) (_btnheight));
mostCurrent._pnl_save.AddView((android.view.View)(mostCurrent._btn_save.getObject()),(int) (5.0F*_i+4.0F*_btnheight),_k,(int) (_btnheight*2.0F),(int) (_btnheight));
// One bitmap wrapper is loaded three times from assets, once for each button's background.
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cancel.png");
mostCurrent._btn_cancel.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._btn_cancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"default.png");
mostCurrent._btn_default.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._btn_default.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save.png");
mostCurrent._btn_save.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._btn_save.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * Back with the texture picker open re-enables the rows, hides the picker and is consumed. Back
 * otherwise runs the Cancel flow. Any other key returns false, so Android handles it normally.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// back first closes the texture picker if it is open
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && _istexturepanelvisible()) { 
{
final int step1 = 1;
// With no rows the limit is −1 and the loop body never runs.
final int limit1 = (int) ((mostCurrent._scrollview.getPanel().getNumberOfViews()-1));
for (int _i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
mostCurrent._scrollview.getPanel().GetView(_i).setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
_hidetexturepanel();
return anywheresoftware.b4a.keywords.Common.True;
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
_btn_cancel_click();
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Pause and resume need no work on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Compares the in-memory settings with saved row 2. If any of them differ, it asks whether to
 * save, then returns to the target screen and finishes. The row is assumed to exist, since the
 * cursor is moved to position 0 without a check.
 */
public static String  _btn_cancel_click() throws Exception{
SQL.CursorWrapper _cursor1 = null;
int _flag = 0;
_cursor1 = new SQL.CursorWrapper();
_cursor1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("SELECT * FROM setting where srl_setting=2 ")));
_cursor1.setPosition((int) (0));
// flag stays 0 when the current settings differ from the saved ones
if ((mostCurrent._main._select_font1).equals(_cursor1.GetString("n_font1")) && mostCurrent._main._select_size1==_cursor1.GetInt("size_font1") && mostCurrent._main._color_r1==_cursor1.GetInt("color_r1") && mostCurrent._main._color_g1==_cursor1.GetInt("color_g1") && mostCurrent._main._color_b1==_cursor1.GetInt("color_b1") && (mostCurrent._main._select_font2).equals(_cursor1.GetString("n_font2")) && mostCurrent._main._select_size2==_cursor1.GetInt("size_font2") && mostCurrent._main._color_r2==_cursor1.GetInt("color_r2") && mostCurrent._main._color_g2==_cursor1.GetInt("color_g2") && mostCurrent._main._color_b2==_cursor1.GetInt("color_b2") && mostCurrent._main._srl_texture==_cursor1.GetInt("srl_texture") && mostCurrent._main._space_line==_cursor1.GetDouble("space_line") && ((mostCurrent._main._chb_light && _cursor1.GetInt("is_light")==0)) == false && ((!mostCurrent._main._chb_light && _cursor1.GetInt("is_light")==1)==false) && ((mostCurrent._main._chb_rotate && _cursor1.GetInt("is_rotate")==0)) == false && ((!mostCurrent._main._chb_rotate && _cursor1.GetInt("is_rotate")==1)==false))
 { 
// Each flag is checked as a pair. For example, `chb_light` true with `is_light` 0, or false with
// `is_light` 1, breaks the match and leaves the flag at 0.
_flag = 1;
 };
// The cursor is closed before the dialog, so no query stays open while the user answers.
_cursor1.Close();
if (_flag==0) { 
// The dialog blocks until answered; only the positive answer saves.
if (anywheresoftware.b4a.keywords.Common.Msgbox2("آیا تغییرات ذخیره گردد","","بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_btn_save_click();
 };
 };
// A non-zero page number is handed to the content screen so reading resumes there; 0 leaves the
// content screen's page unchanged.
if (mostCurrent._main._page_num!=0) { 
mostCurrent._content._p_no = mostCurrent._main._page_num;};
// `_page_target` names the screen to go back to. Finishing removes this screen from the back
// stack.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main._page_target));
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads the default row 1 into the main module's fields and redraws the list so every control
 * shows the defaults. Nothing is written to the database until Save.
 */
public static String  _btn_default_click() throws Exception{
SQL.CursorWrapper _cursor0 = null;
int _i = 0;
_cursor0 = new SQL.CursorWrapper();
_cursor0.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("SELECT * FROM setting where srl_setting=1 ")));
{
final int step1 = 1;
final int limit1 = (int) ((_cursor0.getRowCount()-1));
// If the query returned several rows, the last one wins; with no rows the fields are left as they
// were.
for (_i = (int) (0); (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1))  ) {
_cursor0.setPosition(_i);
mostCurrent._main._select_font1 = _cursor0.GetString("n_font1");
// The English font name is looked up from the `Fonts` table by the shown name, so `_s_f1` matches
// `_select_font1`.
mostCurrent._main._s_f1 = mostCurrent._main._database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{mostCurrent._main._select_font1});
mostCurrent._main._select_size1 = _cursor0.GetInt("size_font1");
mostCurrent._main._color_r1 = _cursor0.GetInt("color_r1");
mostCurrent._main._color_g1 = _cursor0.GetInt("color_g1");
mostCurrent._main._color_b1 = _cursor0.GetInt("color_b1");
mostCurrent._main._select_font2 = _cursor0.GetString("n_font2");
mostCurrent._main._s_f2 = mostCurrent._main._database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{mostCurrent._main._select_font2});
mostCurrent._main._select_size2 = _cursor0.GetInt("size_font2");
mostCurrent._main._color_r2 = _cursor0.GetInt("color_r2");
mostCurrent._main._color_g2 = _cursor0.GetInt("color_g2");
mostCurrent._main._color_b2 = _cursor0.GetInt("color_b2");
mostCurrent._main._srl_texture = _cursor0.GetInt("srl_texture");
mostCurrent._main._space_line = _cursor0.GetDouble("space_line");
// A stored 1 means true, and any other value means false.
if (_cursor0.GetDouble("is_light")==1) { 
mostCurrent._main._chb_light = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._chb_light = anywheresoftware.b4a.keywords.Common.False;
 };
if (_cursor0.GetDouble("is_rotate")==1) { 
mostCurrent._main._chb_rotate = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._main._chb_rotate = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
_cursor0.Close();
// The list must be rebuilt because each control reads its value from the main module only when its
// row is drawn.
_refreshlist();
return "";
}
/**
 * Writes the 14 in-memory values into saved row 2, then returns to the target screen and finishes.
 * The order of the array must match the order of the `?` placeholders in the update.
 */
public static String  _btn_save_click() throws Exception{
mostCurrent._main._database.ExecNonQuery2("update setting set n_font1=? ,size_font1=? ,color_r1=?,color_g1=?,color_b1=?,n_font2=? ,size_font2=? ,color_r2=?,color_g2=?,color_b2=?,srl_texture=?,space_line=?,is_light=?,is_rotate=? where srl_setting=2",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._main._select_font1),(Object)(mostCurrent._main._select_size1),(Object)(mostCurrent._main._color_r1),(Object)(mostCurrent._main._color_g1),(Object)(mostCurrent._main._color_b1),(Object)(mostCurrent._main._select_font2),(Object)(mostCurrent._main._select_size2),(Object)(mostCurrent._main._color_r2),(Object)(mostCurrent._main._color_g2),(Object)(mostCurrent._main._color_b2),(Object)(mostCurrent._main._srl_texture),(Object)(mostCurrent._main._space_line),(Object)(mostCurrent._main._chb_light),(Object)(mostCurrent._main._chb_rotate)}));
if (mostCurrent._main._page_num!=0) { 
mostCurrent._content._p_no = mostCurrent._main._page_num;};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main._page_target));
mostCurrent._activity.Finish();
return "";
}
/**
 * `Sender` is the checkbox that raised the click; its new state goes straight into the main
 * module's field.
 */
public static String  _chbox1_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._chb_rotate = _cb.getChecked();
return "";
}
public static String  _chbox2_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((android.widget.CheckBox)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._chb_light = _cb.getChecked();
return "";
}
/**
 * Fills one row panel: a title label, a subtitle label for parents, and one control chosen by the
 * item's `id`. It draws a separator and stores the item as the panel's tag for `_pnl_click`. Sizes
 * are fractions of the row's size.
 */
public static String  _buildrow(_explistviewitem _ei,anywheresoftware.b4a.objects.PanelWrapper _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
SQL.CursorWrapper _cursor2 = null;
SQL.CursorWrapper _cursor9 = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gw1 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _che = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cursor2 = new SQL.CursorWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl2.Initialize(mostCurrent.activityBA,"");
_imgv.Initialize(mostCurrent.activityBA,"");
_img.Initialize(mostCurrent.activityBA,"");
// Parent titles start at 30% of the width and child titles at 40%, leaving the left part for the
// control. With a subtitle the title moves to the upper part of the row; without one it fills the
// row's height.
if (_ei.IsParent) { 
if ((_ei.txt2).equals("")) { 
_row.AddView((android.view.View)(_lbl1.getObject()),(int) (_row.getWidth()*0.3),(int) (0),(int) (_row.getWidth()*0.68),(int) (_row.getHeight()*0.9));
 }else {
_row.AddView((android.view.View)(_lbl1.getObject()),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.08),(int) (_row.getWidth()*0.68),(int) (_row.getHeight()*0.5));
 };
 }else {
if ((_ei.txt2).equals("")) { 
_row.AddView((android.view.View)(_lbl1.getObject()),(int) (_row.getWidth()*0.4),(int) (0),(int) (_row.getWidth()*0.58),(int) (_row.getHeight()*0.9));
 }else {
_row.AddView((android.view.View)(_lbl1.getObject()),(int) (_row.getWidth()*0.4),(int) (_row.getHeight()*0.08),(int) (_row.getWidth()*0.58),(int) (_row.getHeight()*0.75));
 };
 };
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
if (_ei.IsParent) { 
_lbl1.setTextSize((float) (20));
 }else {
_lbl1.setTextSize((float) (18));
 };
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl1.setText(_ei.txt1);
_lbl1.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
// Only parent rows get the subtitle label in their lower half; for child rows `_lbl2` is styled
// below but never added to the row.
if (_ei.IsParent) { 
_row.AddView((android.view.View)(_lbl2.getObject()),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.5),(int) (_row.getWidth()*0.68),(int) (_row.getHeight()*0.5));
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl2.setTextSize((float) (16));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl2.setText(_ei.txt2);
_lbl2.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
 };
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The icon is square, with both sides 8% of the row width.
if (_ei.id==0) { 
_row.AddView((android.view.View)(_imgv.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.2),(int) (_row.getWidth()*0.08),(int) (_row.getWidth()*0.08));
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting.png").getObject()));
 };
// The spinner is filled from the shown names in the `Fonts` table, and its selection is found by
// matching the current font name.
if (_ei.id==1) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.Initialize(mostCurrent.activityBA,"setfont1");
_cursor2.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("SELECT Font_Show FROM Fonts ")));
{
final int step5 = 1;
final int limit5 = (int) ((_cursor2.getRowCount()-1));
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))  ) {
_cursor2.setPosition(_i);
_spin.Add(_cursor2.GetString("Font_Show"));
 }
};
_cursor2.Close();
_row.AddView((android.view.View)(_spin.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.95));
_spin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spin.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_spin.setSelectedIndex(_spin.IndexOf(mostCurrent._main._select_font1));
 };
// Sizes 12 to 28 inclusive give 17 entries. The current size is matched as text, so
// `_select_size1` = 16 selects "16" at index 4.
if (_ei.id==2) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.Initialize(mostCurrent.activityBA,"Setsize1");
{
final int step6 = 1;
final int limit6 = (int) (28);
for (_i = (int) (12); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))  ) {
_spin.Add(BA.NumberToString(_i));
 }
};
_row.AddView((android.view.View)(_spin.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.95));
_spin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spin.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_spin.setSelectedIndex(_spin.IndexOf(BA.NumberToString(mostCurrent._main._select_size1)));
 };
// The swatch is a rounded rectangle with 5 dip corners; using the same color at both gradient ends
// gives a solid fill. A tap raises `setcolor1_click`.
if (_ei.id==3) { 
mostCurrent._colorpanel1.Initialize(mostCurrent.activityBA,"Setcolor1");
_row.AddView((android.view.View)(mostCurrent._colorpanel1.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.8));
_gw1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gw1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1)});
_gw1.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._colorpanel1.setBackground((android.graphics.drawable.Drawable)(_gw1.getObject()));
 };
if (_ei.id==4) { 
_row.AddView((android.view.View)(_imgv.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.2),(int) (_row.getWidth()*0.08),(int) (_row.getWidth()*0.08));
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_imgv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting.png").getObject()));
 };
// Same as ids 1, 2 and 3, but bound to the second font, size and color fields.
if (_ei.id==5) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.Initialize(mostCurrent.activityBA,"setfont2");
_cursor2.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery("SELECT Font_Show FROM Fonts ")));
{
final int step16 = 1;
final int limit16 = (int) ((_cursor2.getRowCount()-1));
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))  ) {
_cursor2.setPosition(_i);
_spin.Add(_cursor2.GetString("Font_Show"));
 }
};
_cursor2.Close();
_row.AddView((android.view.View)(_spin.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.95));
_spin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spin.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_spin.setSelectedIndex(_spin.IndexOf(mostCurrent._main._select_font2));
 };
if (_ei.id==6) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.Initialize(mostCurrent.activityBA,"Setsize2");
{
final int step23 = 1;
final int limit23 = (int) (28);
for (_i = (int) (12); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))  ) {
_spin.Add(BA.NumberToString(_i));
 }
};
_row.AddView((android.view.View)(_spin.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.95));
_spin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spin.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_spin.setSelectedIndex(_spin.IndexOf(BA.NumberToString(mostCurrent._main._select_size2)));
 };
if (_ei.id==7) { 
mostCurrent._colorpanel2.Initialize(mostCurrent.activityBA,"Setcolor2");
_row.AddView((android.view.View)(mostCurrent._colorpanel2.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.8));
_gw1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gw1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r2,mostCurrent._main._color_g2,mostCurrent._main._color_b2),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r2,mostCurrent._main._color_g2,mostCurrent._main._color_b2)});
_gw1.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._colorpanel2.setBackground((android.graphics.drawable.Drawable)(_gw1.getObject()));
 };
// The checkbox for id 8 is bound to `_chb_rotate` through `chbox1`, and the one for id 9 to
// `_chb_light` through `chbox2`.
if (_ei.id==8) { 
_checkbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_checkbox.Initialize(mostCurrent.activityBA,"chbox1");
_checkbox.setChecked(mostCurrent._main._chb_rotate);
_row.AddView((android.view.View)(_checkbox.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.84));
 };
if (_ei.id==9) { 
_che = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_che.Initialize(mostCurrent.activityBA,"chbox2");
_che.setChecked(mostCurrent._main._chb_light);
_row.AddView((android.view.View)(_che.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.06),(int) (_row.getWidth()*0.3),(int) (_row.getHeight()*0.84));
 };
// Four spacing choices. The current `_space_line` is formatted with the same `NumberToString` as
// the entries, so the selection is found only when both format to the same text.
if (_ei.id==10) { 
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.Initialize(mostCurrent.activityBA,"Space_line");
_spin.Add(BA.NumberToString(0.5));
_spin.Add(BA.NumberToString(1));
_spin.Add(BA.NumberToString(1.5));
_spin.Add(BA.NumberToString(2));
_row.AddView((android.view.View)(_spin.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.15),(int) (_row.getWidth()*0.28),(int) (_row.getHeight()*0.7));
_spin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_spin.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_spin.setSelectedIndex(_spin.IndexOf(BA.NumberToString(mostCurrent._main._space_line)));
 };
// The thumbnail is decoded from the `pic` blob of the texture row matching `_srl_texture`. If
// several rows match, the last one is shown; a null blob leaves the image empty.
if (_ei.id==11) { 
_row.AddView((android.view.View)(_img.getObject()),(int) (_row.getWidth()*0.05),(int) (_row.getHeight()*0.05),(int) (_row.getWidth()*0.12),(int) (_row.getHeight()*0.85));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_cursor9 = new SQL.CursorWrapper();
_cursor9.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery2("select pic from texture where srl_texture =? ",new String[]{BA.NumberToString(mostCurrent._main._srl_texture)})));
{
final int step43 = 1;
final int limit43 = (int) ((_cursor9.getRowCount()-1));
for (_i = (int) (0); (step43 > 0 && _i <= limit43) || (step43 < 0 && _i >= limit43); _i = ((int)(0 + _i + step43))  ) {
_cursor9.setPosition(_i);
_texturebytes = _cursor9.GetBlob("pic");
if (_texturebytes!= null) { 
// The blob is read through a byte-array stream into the shared bitmap wrapper, and the stream is
// closed once decoded.
mostCurrent._inputstream.InitializeFromBytesArray(_texturebytes,(int) (0),_texturebytes.length);
mostCurrent._texturebitmap.Initialize2((java.io.InputStream)(mostCurrent._inputstream.getObject()));
mostCurrent._inputstream.Close();
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._texturebitmap.getObject()));
 };
 }
};
_cursor9.Close();
 };
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(_row.getObject()));
_canvas.DrawLine((float) (0),(float) (_row.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(float) (_row.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The tag lets `_pnl_click` get the item back from the tapped panel.
_row.setTag((Object)(_ei));
return "";
}
/**
 * Rebuilds the list: it removes all row views, then stacks parents 60 dip high and the children of
 * expanded parents 40 dip high. The inner panel's height is set to the total. Example: with item 0
 * collapsed there are 5 parents = 300 dip; expanded, items 1–3 add 120 dip for 420 dip.
 */
public static String  _refreshlist() throws Exception{
int _parentheight = 0;
int _childheight = 0;
int _childindent = 0;
int _top = 0;
_explistviewitem _parent = null;
_explistviewitem _child = null;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
{
final int limit1 = (int) ((mostCurrent._scrollview.getPanel().getNumberOfViews()-1));
// Views are removed from the last index down, so each removal leaves the lower indices unchanged.
for (int _i = limit1; _i >= 0; _i--) {
mostCurrent._scrollview.getPanel().RemoveViewAt(_i);
 }
};
_parentheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
_childheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
// The child indent is 5% of the screen width. It is taken off the child row's width while the row
// still starts at x 0.
_childindent = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA);
_top = 0;
{
final int limit2 = (int) ((mostCurrent._items.getSize()-1));
for (int _i = 0; _i <= limit2; _i++) {
_parent = (_explistviewitem)(mostCurrent._items.Get(_i));
// Only parent items start a row in the outer loop; child items appear only beneath a parent.
if (_parent.IsParent) { 
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_parentheight);
_buildrow(_parent,_row);
_top = _top+_parentheight;
 };
// children of an expanded parent are listed right below it, indented
if (_parent.Expanded) { 
// Every item is scanned for children, so the list keeps its item order. An item counts as a child
// when it points to this parent, is not a parent itself, and is not the parent.
final int limit3 = (int) ((mostCurrent._items.getSize()-1));
for (int _j = 0; _j <= limit3; _j++) {
_child = (_explistviewitem)(mostCurrent._items.Get(_j));
if (_child.childto==_parent.id && !_child.IsParent && _child.id!=_parent.id) { 
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"pnl");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_childindent),_childheight);
_buildrow(_child,_row);
_top = _top+_childheight;
 };
 }
 };
 }
};
mostCurrent._scrollview.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._scrollview.getPanel().setHeight(_top);
return "";
}
/**
 * Splits a packed color into `[alpha, red, green, blue]`. Example: 0xFF336699 → [255, 51, 102,
 * 153]. The unsigned shift keeps the alpha positive even though the top bit of the int is set.
 */
public static int[]  _colortoargb(int _color) throws Exception{
int[] _argb = new int[4];
_argb[0] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff000000)),(int) (24));
_argb[1] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff0000)),(int) (16));
_argb[2] = Bit.UnsignedShiftRight(Bit.And(_color,(int) (0xff00)),(int) (8));
_argb[3] = Bit.And(_color,(int) (0xff));
return _argb;
}
public static String  _globals() throws Exception{
// Each activity instance gets new wrappers, since views belong to one activity. The static byte
// buffer is reset to an empty array.
mostCurrent._items = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._colordialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialog();
mostCurrent._colorpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._colorpanel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_texture = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_back = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_p1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_p2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_p3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_p4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_texturebytes = new byte[(int) (0)];
mostCurrent._inputstream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
mostCurrent._texturebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pnl_save = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_default = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
return "";
}
/**
 * Moves the backdrop and picker past the right edge and hides the picker; both stay in the view
 * tree until the next tap on the texture row.
 */
public static String  _hidetexturepanel() throws Exception{
if (_istexturepanelvisible()) { 
mostCurrent._pnl_back.setLeft(mostCurrent._activity.getWidth()+mostCurrent._pnl_back.getWidth());
mostCurrent._pnl_texture.setLeft(mostCurrent._activity.getWidth()+mostCurrent._pnl_texture.getWidth());
mostCurrent._pnl_texture.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The picker choices set srl_texture to 1–4. Passing ACTION_UP to the backdrop handler
 * closes the picker and re-enables the rows, and the refresh then shows the new texture.
 */
public static String  _img_p1_click() throws Exception{
// Choice 1 sets `_srl_texture`, closes the picker as if the backdrop were tapped, and redraws the
// list with the new thumbnail.
mostCurrent._main._srl_texture = (int) (1);
_pnl_back_touch(mostCurrent._activity.ACTION_UP,(float) (0),(float) (0));
_refreshlist();
return "";
}
public static String  _img_p2_click() throws Exception{
mostCurrent._main._srl_texture = (int) (2);
_pnl_back_touch(mostCurrent._activity.ACTION_UP,(float) (0),(float) (0));
_refreshlist();
return "";
}
public static String  _img_p3_click() throws Exception{
mostCurrent._main._srl_texture = (int) (3);
_pnl_back_touch(mostCurrent._activity.ACTION_UP,(float) (0),(float) (0));
_refreshlist();
return "";
}
public static String  _img_p4_click() throws Exception{
mostCurrent._main._srl_texture = (int) (4);
_pnl_back_touch(mostCurrent._activity.ACTION_UP,(float) (0),(float) (0));
_refreshlist();
return "";
}
/**
 * Draws a filled rectangle and then an outline on the panel. The rectangle is inset by half the
 * stroke so the stroke stays inside the view. Example: stroke 4 on a 500×500 panel gives rect (2,
 * 2, 498, 498).
 */
public static String  _drawborder(anywheresoftware.b4a.objects.PanelWrapper _p,float _strokewidth,int _fillcolor,int _strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
float _offset = 0f;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_offset = (float) (_strokewidth/(double)2);
_r.Initialize((int) (_offset),(int) (_offset),(int) (_p.getWidth()-_offset),(int) (_p.getHeight()-_offset));
_c.Initialize((android.view.View)(_p.getObject()));
_c.DrawRect((android.graphics.Rect)(_r.getObject()),_fillcolor,anywheresoftware.b4a.keywords.Common.True,(float) (_fillcolor));
_c.DrawRect((android.graphics.Rect)(_r.getObject()),_strokecolor,anywheresoftware.b4a.keywords.Common.False,_strokewidth);
return "";
}
/**
 * Reports false before the picker was ever created, so the key and close paths do nothing until
 * the texture row has been tapped.
 */
public static boolean  _istexturepanelvisible() throws Exception{
if (mostCurrent._pnl_texture.IsInitialized()) { 
return mostCurrent._pnl_texture.getVisible();};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _pnl_back_touch(int _action,float _x,float _y) throws Exception{
int _i = 0;
// Only ACTION_UP closes the picker.
if (_action==mostCurrent._activity.ACTION_UP) { 
{
final int step2 = 1;
// The rows disabled when the picker opened are enabled again before the picker is hidden.
final int limit2 = (int) ((mostCurrent._scrollview.getPanel().getNumberOfViews()-1));
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
mostCurrent._scrollview.getPanel().GetView(_i).setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
_hidetexturepanel();
 };
return "";
}
/**
 * Handles a tap on any row, finding its item through the panel tag. The texture row opens the
 * picker and returns early. An expandable parent toggles its expanded state and redraws the list.
 */
public static String  _pnl_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _panel = null;
_explistviewitem _it = null;
int _i = 0;
_panel = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_it = new _explistviewitem();
_it = (_explistviewitem)(_panel.getTag());
// row 11 opens the texture picker over the list
if (_it.id==11) { 
{
// While the picker is open every row is disabled, so taps only reach the picker and its backdrop.
final int step3 = 1;
final int limit3 = (int) ((mostCurrent._scrollview.getPanel().getNumberOfViews()-1));
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
mostCurrent._scrollview.getPanel().GetView(_i).setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
mostCurrent._pnl_texture.Initialize(mostCurrent.activityBA,"pnl_texture");
// The picker starts as a square 80% of the width on a side; `_showtexturepanel` then resizes it to
// 80% of both width and height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_texture.getObject()),(int) ((mostCurrent._activity.getWidth()*0.1)),(int) ((mostCurrent._activity.getWidth()*0.1)),(int) ((mostCurrent._activity.getWidth()*0.8)),(int) ((mostCurrent._activity.getWidth()*0.8)));
mostCurrent._pnl_back.Initialize(mostCurrent.activityBA,"pnl_back");
mostCurrent._pnl_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The backdrop is created one screen width off to the left; `_showtexturepanel` moves it to cover
// the whole activity and catch taps outside the picker.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_back.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_drawborder(mostCurrent._pnl_texture,(float) (4),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Hiding first makes the visibility check in `_showtexturepanel` pass, so the show steps always
// run.
mostCurrent._pnl_texture.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showtexturepanel();
{
final int step19 = 1;
final int limit19 = (int) (4);
for (_i = (int) (1); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
// The thumbnails sit in a 2×2 grid at 10% and 60% offsets, each 30% of the picker's size. Example:
// a 400×640 picker puts them at x 40 and 240, y 64 and 384, each 120×192.
if (_i==1) { 
mostCurrent._img_p1.Initialize(mostCurrent.activityBA,"img_p1");
mostCurrent._pnl_texture.AddView((android.view.View)(mostCurrent._img_p1.getObject()),(int) ((mostCurrent._pnl_texture.getWidth()*0.1)),(int) ((mostCurrent._pnl_texture.getHeight()*0.1)),(int) ((mostCurrent._pnl_texture.getWidth()*0.3)),(int) ((mostCurrent._pnl_texture.getHeight()*0.3)));
mostCurrent._img_p1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_p1.setBitmap((android.graphics.Bitmap)(_loadtexture(_i).getObject()));
 };
if (_i==2) { 
mostCurrent._img_p2.Initialize(mostCurrent.activityBA,"img_p2");
mostCurrent._pnl_texture.AddView((android.view.View)(mostCurrent._img_p2.getObject()),(int) ((mostCurrent._pnl_texture.getWidth()*0.6)),(int) ((mostCurrent._pnl_texture.getHeight()*0.1)),(int) ((mostCurrent._pnl_texture.getWidth()*0.3)),(int) ((mostCurrent._pnl_texture.getHeight()*0.3)));
mostCurrent._img_p2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_p2.setBitmap((android.graphics.Bitmap)(_loadtexture(_i).getObject()));
 };
if (_i==3) { 
mostCurrent._img_p3.Initialize(mostCurrent.activityBA,"img_p3");
mostCurrent._pnl_texture.AddView((android.view.View)(mostCurrent._img_p3.getObject()),(int) ((mostCurrent._pnl_texture.getWidth()*0.1)),(int) ((mostCurrent._pnl_texture.getHeight()*0.6)),(int) ((mostCurrent._pnl_texture.getWidth()*0.3)),(int) ((mostCurrent._pnl_texture.getHeight()*0.3)));
mostCurrent._img_p3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_p3.setBitmap((android.graphics.Bitmap)(_loadtexture(_i).getObject()));
 };
if (_i==4) { 
mostCurrent._img_p4.Initialize(mostCurrent.activityBA,"img_p4");
mostCurrent._pnl_texture.AddView((android.view.View)(mostCurrent._img_p4.getObject()),(int) ((mostCurrent._pnl_texture.getWidth()*0.6)),(int) ((mostCurrent._pnl_texture.getHeight()*0.6)),(int) ((mostCurrent._pnl_texture.getWidth()*0.3)),(int) ((mostCurrent._pnl_texture.getHeight()*0.3)));
mostCurrent._img_p4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_p4.setBitmap((android.graphics.Bitmap)(_loadtexture(_i).getObject()));
 };
 }
};
return "";
 };
if (_it.IsParent) { 
if (_it.exp) { 
_it.Expanded = anywheresoftware.b4a.keywords.Common.Not(_it.Expanded);
_refreshlist();
 };
 };
// Any other tap also hides the picker if it is still visible.
if (mostCurrent._pnl_texture.IsInitialized() && mostCurrent._pnl_texture.getVisible()) { 
mostCurrent._pnl_texture.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _pnl_texture_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadtexture(int _pic_no) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Loads `texture<n>.jpg` from internal storage, downsampled for a small thumbnail of about 60×100
// instead of full size.
_bm.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"texture"+BA.NumberToString(_pic_no)+".jpg",(int) (60),(int) (100));
return _bm;
}
/**
 * Opens the color dialog preset to the first text color. Any answer other than cancel stores the
 * red, green and blue parts, dropping alpha, and repaints the swatch.
 */
public static String  _setcolor1_click() throws Exception{
int[] _argb = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gw1 = null;
mostCurrent._colordialog.setRGB(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1));
mostCurrent._colordialog.Show("لطفا رنگ را انتخاب کنید","انتخاب","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._colordialog.getResponse()!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
// The plain color set here is replaced by the rounded gradient background a few lines below.
mostCurrent._colorpanel1.setColor(mostCurrent._colordialog.getRGB());
_argb = _colortoargb(mostCurrent._colordialog.getRGB());
mostCurrent._main._color_r1 = _argb[1];
mostCurrent._main._color_g1 = _argb[2];
mostCurrent._main._color_b1 = _argb[3];
_gw1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gw1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1)});
_gw1.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._colorpanel1.setBackground((android.graphics.drawable.Drawable)(_gw1.getObject()));
 };
return "";
}
public static String  _setcolor2_click() throws Exception{
int[] _argb = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gw1 = null;
mostCurrent._colordialog.setRGB(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r2,mostCurrent._main._color_g2,mostCurrent._main._color_b2));
mostCurrent._colordialog.Show("لطفا رنگ را انتخاب کنید","انتخاب","انصراف","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (mostCurrent._colordialog.getResponse()!=anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL) { 
mostCurrent._colorpanel2.setColor(mostCurrent._colordialog.getRGB());
_argb = _colortoargb(mostCurrent._colordialog.getRGB());
mostCurrent._main._color_r2 = _argb[1];
mostCurrent._main._color_g2 = _argb[2];
mostCurrent._main._color_b2 = _argb[3];
_gw1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gw1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r2,mostCurrent._main._color_g2,mostCurrent._main._color_b2),anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._main._color_r2,mostCurrent._main._color_g2,mostCurrent._main._color_b2)});
_gw1.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._colorpanel2.setBackground((android.graphics.drawable.Drawable)(_gw1.getObject()));
 };
return "";
}
/**
 * The spinner's selected text is the shown font name; the matching English name is looked up so
 * both fields stay in step.
 */
public static String  _setfont1_itemclick(int _value,Object _selecteditem) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._select_font1 = _spin.getSelectedItem();
mostCurrent._main._s_f1 = mostCurrent._main._database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{mostCurrent._main._select_font1});
return "";
}
public static String  _setfont2_itemclick(int _value,Object _selecteditem) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._select_font2 = _spin.getSelectedItem();
mostCurrent._main._s_f2 = mostCurrent._main._database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{mostCurrent._main._select_font2});
return "";
}
public static String  _setviewbackgroundbyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _id = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = (int) (0);
// looks up R.drawable.<name> of the app package
_id = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
// A context from the process context gives `getResources`, whose `getDrawable(int)` builds the
// drawable for the id read from `R$drawable`.
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * The selected text is parsed as a double and cut to int, so "16" becomes 16.
 */
public static String  _setsize1_itemclick(int _value,Object _selecteditem) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._select_size1 = (int)(Double.parseDouble(_spin.getSelectedItem()));
return "";
}
public static String  _setsize2_itemclick(int _value,Object _selecteditem) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._main._select_size2 = (int)(Double.parseDouble(_spin.getSelectedItem()));
return "";
}
/**
 * Runs only while the picker is hidden. The backdrop is brought forward first and the picker
 * second, so the picker stays on top. The backdrop is sized to the full activity and the picker to
 * 80% of each dimension, offset by 10%.
 */
public static String  _showtexturepanel() throws Exception{
if (_istexturepanelvisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnl_back.BringToFront();
mostCurrent._pnl_texture.BringToFront();
mostCurrent._pnl_back.setLeft((int) (0));
mostCurrent._pnl_back.setTop((int) (0));
mostCurrent._pnl_back.setWidth(mostCurrent._activity.getWidth());
mostCurrent._pnl_back.setHeight(mostCurrent._activity.getHeight());
mostCurrent._pnl_texture.setLeft((int) ((mostCurrent._activity.getWidth()*0.1)));
mostCurrent._pnl_texture.setTop((int) ((mostCurrent._activity.getHeight()*0.1)));
mostCurrent._pnl_texture.setWidth((int) ((mostCurrent._activity.getWidth()*0.8)));
mostCurrent._pnl_texture.setHeight((int) ((mostCurrent._activity.getHeight()*0.8)));
mostCurrent._pnl_texture.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _space_line_itemclick(int _value,Object _selecteditem) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_spin.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Example: choosing "1.5" stores 1.5.
mostCurrent._main._space_line = (double)(Double.parseDouble(_spin.getSelectedItem()));
return "";
}
/**
 * One entry of the expandable list. `id` is the key, and `childto` names the parent id for child
 * rows. `exp` allows toggling and `Expanded` holds the state. `txt1` is the title, and an empty
 * `txt2` makes `_buildrow` use the one-line title layout.
 */
public static class _explistviewitem {
	public boolean Expanded;
	public boolean IsInitialized;
	public boolean IsParent;
	public int childto;
	public boolean exp;
	public int id;
	public String txt1;
	public String txt2;

	/**
	 * Resets every field to its default; callers set the real values after this call.
	 */
	public void Initialize() {
		IsInitialized = true;
		IsParent = false;
		Expanded = false;
		id = 0;
		childto = 0;
		txt1 = "";
		txt2 = "";
		exp = false;
	}

	@Override
	public String toString() {
		// Formats the record's fields through the runtime's generic type printer.
		return BA.TypeToString(this, false);
	}
}
}
