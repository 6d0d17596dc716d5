/*
 * Shows the saved favorites as a scrolling list and lets the user open or remove one, inside an
 * Android activity that hosts the B4A runtime. onCreate builds the process-wide BA on the first
 * launch only, then WaitForLayout polls until the root layout has a width, after which
 * afterFirstLayout creates the per-activity BA, runs the globals and raises activity_create and
 * activity_resume. _activity_create queries the favor table joined with Content and hands each row
 * to _create_panel, which stacks a panel in the scroll view and advances the shared _top_list
 * offset. _pnl_list_touch compares press and release times through _lasttouchtime to tell a tap,
 * which opens the content screen, from a long press, which can delete the row and rebuild the
 * list. Most state lives in static fields reached through mostCurrent.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class favorite extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause, and checked by the
	 * posted runnables so that work queued for a paused or replaced instance is dropped.
	 */
	public static favorite mostCurrent;
	/**
	 * Set once WaitForLayout has seen a real width; each onCreate resets it so the new instance
	 * repeats the measure-then-create sequence.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; it decides whether onCreate
	 * builds processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it so
     * only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Pixel offset where the next list panel goes; reset to 0 before each build, grown by
     * _create_panel after each row, and used as the height of the scroll view's inner panel.
     */
    public static int _top_list = 0;
    public static float _touchstartx = 0.0F;
    public static float _touchstarty = 0.0F;
    public static float _touchstartxrounded = 0.0F;
    /**
     * Time of the last ACTION_DOWN on a list panel, compared with the time of the matching
     * ACTION_UP to tell a long press from a tap.
     */
    public static long _lasttouchtime = 0L;
    public Common __c = null;
    public ScrollViewWrapper _sv_list = null;
    public EditTextWrapper _edt_search = null;
    public PanelWrapper _pnl_header = null;
    public PanelWrapper _pnl_bg = null;
    public PanelWrapper _pnl_menu_footer = null;
    public PanelWrapper _pnl_main = null;
    public AnimationWrapper animation = null;
    public PanelWrapper _pnl_tabligh = null;
    public LabelWrapper _lbl_header = null;
    public main _main = null;
    public content _content = null;
    public fehrest _fehrest = null;
    public search _search = null;
    public setting _setting = null;
    public info _info = null;
    public reference _reference = null;
    public splash _splash = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// processBA is static and outlives any one instance, so it is built only on the
			// process's first create and reused by later instances.
			processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.favorite");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps the instance being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (favorite).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// requestFeature must run before setContentView below, or Android throws.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
		// Clears the per-activity BA until afterFirstLayout sets a new one, so nothing reaches the
		// previous instance's BA in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    // Views have no size yet during onCreate, and the create code sizes views as fractions of
	    // the activity, so creation waits for the first layout pass.
	    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout reports a nonzero width, then
	 * writes the measured width and height into its layout params and calls afterFirstLayout once.
	 * It stops quietly if that already happened or if no instance is current, as after onPause.
	 */
	private static class WaitForLayout implements Runnable {
		public WaitForLayout() {
		}
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.favorite");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.favorite", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first and activity globals next, because activity_create works on
        // the view wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (favorite) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the create event, so activity_create still receives true on the first
        // run.
        isFirst = false;
		// The create handler may have started another screen that replaced this one; then the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favorite) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Invoked by reflection so the class still loads below API 11, where the method is
				// absent; it makes Android rebuild the options menu from menuItems.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns each one into a real menu
	 * entry.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = false;
		// Returning false when nothing was added keeps the options menu from being shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection because setShowAsAction is missing below API 11;
				        // only items marked addToBar are placed in the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, so the raised event is that
			// name plus _click in lowercase.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        result = true;
        
		return result;
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return favorite.class;
	}
    /**
     * Caches the subExists lookups so they run once per instance rather than on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later handler message instead of
			// inside onKeyDown, and the key is reported as consumed at once.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress and maps its result: null or true means consumed; false on the back
	 * key finishes the activity; false on any other key falls through to default handling. Here
	 * _activity_keypress returns true for back after starting the stored target, and false for
	 * every other key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, as when no value comes back from the handler, is taken as consumed.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Same rule as the key press: null or true consumes the key-up.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the activity pauses before afterFirstLayout ran; then no
        // pause event is raised.
        if (_activity == null)
            return;
        // Dismisses any open message box before the pause event is raised.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (favorite) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume on a later handler message, but only if the instance it was built for
     * is still current when it runs, so a pause in between cancels it.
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
            BA.LogInfo("** Activity (favorite) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Results go straight to processBA without calling super.
        processBA.onActivityResult(requestCode, resultCode, data);
    }
    private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to allocate fresh view wrappers and reset
		// list and touch state.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public static void initializeProcessGlobals() {
    try {
        // Process globals are initialized through the main class, found by package name at run
        // time; any failure is rethrown unchecked, so creation stops instead of going on with
        // uninitialized globals.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bg = null;
String _pic_name = "";
PanelWrapper _pnl_hd_line = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
int _j = 0;
String[] _word = null;
RichStringBuilder.RichString _rsb2 = null;
Reflection _r = null;
_bg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_pic_name = "";
// The image name comes from the texture row keyed by main's selected texture, and the file is read
// from internal storage, so it must already exist there.
_pic_name = mostCurrent._main._database.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(mostCurrent._main._srl_texture)});
_bg.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_pic_name);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_bg.getObject()));
mostCurrent._main._txt_search = "";
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Gradient line under the header
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_pnl_hd_line = new PanelWrapper();
_pnl_hd_line.Initialize(mostCurrent.activityBA,"pnl_header_line");
mostCurrent._activity.AddView((android.view.View)(_pnl_hd_line.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.005));
_pnl_hd_line.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.085),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.914));
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The inner panel starts with no rows; its height is set from _top_list as rows are added.
mostCurrent._sv_list.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._sv_list.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Columns come in the order key, content text, list-entry text, matching the indexes _create_panel
// reads: 0 for the key, 1 for the snippet and 2 for the bold top line.
_cur.setObject(mostCurrent._main._database.ExecQuery("select Content.srl_content,n_content,n_fehrest from favor inner join Content on favor.srl_content=Content.srl_content "));
_top_list = (int) (0);
_j = 0;
_word = new String[_cur.getColumnCount()];
// One array is reused for every row; _create_panel reads what it needs before the next row
// overwrites the slots.
java.util.Arrays.fill(_word,"");
// One list panel per favorite row
{
final int rowStep = 1;
// With no rows, rowLimit is -1 and the loop body never runs, leaving an empty list of height 0.
final int rowLimit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= rowLimit ;_i = _i + rowStep ) {
_cur.setPosition(_i);
{
final int colStep = 1;
final int colLimit = (int) (_cur.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= colLimit ;_j = _j + colStep ) {
_word[_j] = _cur.GetString2(_j);
 }
};
_create_panel(_word);
 }
};
_cur.Close();
mostCurrent._sv_list.getPanel().setHeight(_top_list);
_rsb2 = new RichStringBuilder.RichString();
_rsb2.Initialize("لیست برگزیده ها");
_rsb2.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rsb2.getLength());
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
// Centers the label in the header: it starts at 20% of the width and spans 60%, and takes 90% of
// the height from 5% down.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.2),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.6),(int) (mostCurrent._pnl_header.getHeight()*0.9));
mostCurrent._lbl_header.setText((java.lang.Object)(_rsb2.getObject()));
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_header.setTextSize((float) (19));
// zar.ttf must be present in the app's assets, or loading the typeface fails.
mostCurrent._lbl_header.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
// Ad banner through the ad plugin, loaded by reflection
_r = new Reflection();
// Calls the ad plugin's static createAdView by reflection with the activity and the position
// strings bottom and center; the parameter type names must match that method's signature exactly.
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_r.GetActivity(processBA),"bottom","center"},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * On back, copies main's stored page number into the content screen, starts the activity stored as
 * the back target and finishes this one, returning true so HandleKeyDelayed treats the key as
 * consumed. Other keys return false and reach default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._content._p_no = mostCurrent._main._favor_p_n1;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main._favor_target1));
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens a fixed store page through a browser view intent.
 */
public static String  _btn_tabligh_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://cafebazaar.ir/app/?id=Baftani.Asan")));
return "";
}
/**
 * Adds one row panel at _top_list in the scroll view's inner panel and advances _top_list by 15.2%
 * of the main panel's height, while the panel is 15% high, leaving a gap. For a 731-pixel main
 * panel each row is 109 pixels high and the next starts 111 lower. The row holds a bold title on
 * top, a snippet below and the key in a narrow label at the left; the key is also the panel's tag.
 */
public static String  _create_panel(String[] _item) throws Exception{
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
LabelWrapper _lbl1 = null;
LabelWrapper _lbl2 = null;
String _title = "";
String _temp = "";
int _pi = 0;
int _pi_lt = 0;
int _lt = 0;
int _pi_ltt = 0;
int _pp = 0;
RichStringBuilder.RichString _rsb = null;
RichStringBuilder.RichString _rsb2 = null;
RichStringBuilder.RichString _rsb3 = null;
_pnl = new PanelWrapper();
_lbl = new LabelWrapper();
_lbl1 = new LabelWrapper();
_lbl2 = new LabelWrapper();
_title = "";
_temp = "";
_pi = 0;
_pi_lt = 0;
_pp = 0;
// Snippet of the content text, cut at word boundaries
_temp = _item[(int) (1)].replace("\n"," ");
_pi_lt = _temp.indexOf("");
_pi_lt = _pi_lt-15;
_lt = _temp.length();
// When the search index minus 15 is not negative, the window starts 15 characters before it and
// holds up to 50 characters, and the partial word up to the first space is dropped; otherwise the
// window is the first 50 characters. For a match at 40 in a 200-character text, the window is
// characters 25 to 75.
if (_pi_lt>=0) { 
if (_pi_lt+50>_lt) { 
_temp = _temp.substring(_pi_lt,_lt);
 }else {
_temp = _temp.substring(_pi_lt,_pi_lt+50);
 };
_pi_ltt = _temp.indexOf(" ");
_title = _temp.substring((int) (_pi_ltt+1));
 }else {
// A text shorter than 50 keeps its full length, so substring never runs past the end.
if (50>_lt) { 
_temp = _temp.substring((int) (0),_lt);
 }else {
_temp = _temp.substring((int) (0),(int) (50));
 };
_pi = _temp.indexOf("");
// When the search index is above 0, the text up to and including the first space is dropped; with
// no space indexOf gives -1 and substring(0) keeps the whole window.
if (_pi>0) { 
_temp = _temp.substring((int) (_temp.indexOf(" ")+1));
 };
_title = _temp;
 };
// Ends the title at its last space so no partial word is shown. A text with no space stays whole.
if (_title.lastIndexOf(" ")>=0) { 
_title = _title.substring((int) (0),_title.lastIndexOf(" "));
 };
_title = _title.trim();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
// The tag holds the content key, which _pnl_list_touch reads to delete or open this item.
_pnl.setTag((Object)(_item[(int) (0)]));
// pnl_search is the normal row background; the touch handler swaps in pnl_search1 while the row is
// pressed.
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"pnl_search");
mostCurrent._sv_list.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (mostCurrent._sv_list.getWidth()*0.01),_top_list,(int) (mostCurrent._sv_list.getWidth()*0.98),(int) (mostCurrent._pnl_main.getHeight()*0.15));
// Hidden while its labels are added, then shown and faded in below.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbl.Initialize(mostCurrent.activityBA,"lbl_s");
_lbl1.Initialize(mostCurrent.activityBA,"lbl_f");
_lbl2.Initialize(mostCurrent.activityBA,"lbl_p");
_rsb = new RichStringBuilder.RichString();
_rsb.Initialize(_title+"..");
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (_pnl.getWidth()*0.1),(int) (_pnl.getHeight()*0.5),(int) (_pnl.getWidth()*0.855),(int) (_pnl.getHeight()*0.5));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// _pp falls back to 0 when indexOf returns -1, so the range given to Color never starts negative.
_pp = _title.indexOf("");
if (_pp<0) { 
_pp = (int) (0);};
_rsb.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,_pp,"".length()+_pp);
_lbl.setText((java.lang.Object)(_rsb.getObject()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (16));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
_temp = _item[(int) (2)];
// Titles longer than 45 characters are cut to 45, then back to the last space so no word is split,
// and ".." is added. For example, a 60-character title whose 45-character prefix has its last
// space at 40 shows 40 characters plus "..". With no space the 45 characters stay.
if (_temp.length()>45) { 
_temp = _temp.substring((int) (0),(int) (45));
if (_temp.lastIndexOf(" ")>=0) { 
_temp = _temp.substring((int) (0),_temp.lastIndexOf(" "));
 };
_temp = _temp+"..";
 };
_rsb2 = new RichStringBuilder.RichString();
_rsb2.Initialize(_temp);
_pnl.AddView((android.view.View)(_lbl1.getObject()),(int) (_pnl.getWidth()*0.1),(int) (0),(int) (_pnl.getWidth()*0.855),(int) (_pnl.getHeight()*0.5));
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_rsb2.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rsb2.getLength());
_lbl1.setText((java.lang.Object)(_rsb2.getObject()));
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl1.setTextSize((float) (16));
_lbl1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
_rsb3 = new RichStringBuilder.RichString();
_rsb3.Initialize(_item[(int) (0)]);
// The key label sits at 2.5% of the row width, 10% wide and the full row height.
_pnl.AddView((android.view.View)(_lbl2.getObject()),(int) (_pnl.getWidth()*0.025),(int) (0),(int) (_pnl.getWidth()*0.1),_pnl.getHeight());
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_rsb3.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rsb3.getLength());
_lbl2.setText((java.lang.Object)(_rsb3.getObject()));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2.setTextSize((float) (16));
_lbl2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Fade the new panel in
mostCurrent.animation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent.animation.setDuration((long) (500));
mostCurrent.animation.Start((android.view.View)(_pnl.getObject()));
_top_list = (int) (_top_list+mostCurrent._pnl_main.getHeight()*0.152);
// The inner panel grows with each row, so rows already added can be scrolled while the list is
// still being built.
mostCurrent._sv_list.getPanel().setHeight(_top_list);
// Pauses 70 ms while handling events so each row is drawn and starts its fade before the next; 20
// rows take at least 1400 ms.
_waitwithevents((long) (70));
return "";
}
/**
 * Allocates new, uninitialized wrappers for the views and the animation and resets the list offset
 * and touch state; runs on every create through initializeGlobals, before _activity_create
 * initializes and adds the views.
 */
public static String  _globals() throws Exception{
mostCurrent._sv_list = new ScrollViewWrapper();
mostCurrent._edt_search = new EditTextWrapper();
mostCurrent._pnl_header = new PanelWrapper();
mostCurrent._pnl_bg = new PanelWrapper();
mostCurrent._pnl_menu_footer = new PanelWrapper();
_top_list = (int) (0);
mostCurrent._pnl_main = new PanelWrapper();
mostCurrent.animation = new AnimationWrapper();
_touchstartx = (float) (0);
_touchstarty = (float) (0);
_touchstartxrounded = (float) (0);
_lasttouchtime = (long) (0);
mostCurrent._pnl_tabligh = new PanelWrapper();
mostCurrent._lbl_header = new LabelWrapper();
return "";
}
/**
 * Handles touches on row panels: ACTION_DOWN, case 1, records time and position and shows the
 * pressed background; ACTION_UP, case 0, opens or removes the item; any other action, such as a
 * move, restores the normal background. switchObjectToInt returns the index of the matching
 * argument, which is why UP is case 0.
 */
public static String  _pnl_list_touch(int _action,float _x,float _y) throws Exception{
PanelWrapper _bg = null;
SQL.CursorWrapper _cur = null;
int _choice = 0;
int _j = 0;
String[] _word = null;
int _i = 0;
_bg = new PanelWrapper();
_bg.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN)) {
case 0: {
// A release more than 500 ms after the press is a long press: offer to remove the item
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttouchtime>500) { 
// Keeps the pressed background while the dialog is open.
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bg.getObject())),"pnl_search1");
_choice = anywheresoftware.b4a.keywords.Common.Msgbox2("حذف از لیست برگزیده ها","","حذف","انصراف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only the positive button deletes; any other answer leaves the list as it is.
if (_choice==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Deletes by the key held in the panel tag; if that key was saved more than once, every matching
// row goes in this one statement.
mostCurrent._main._database.ExecNonQuery2("delete from Favor where srl_content=? ",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(_bg.getTag())}));
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The list is rebuilt from scratch instead of removing one panel, so _top_list restarts at 0 and
// every remaining row is laid out again with its fade and 70 ms pause.
mostCurrent._sv_list.getPanel().RemoveAllViews();
_cur.setObject(mostCurrent._main._database.ExecQuery("select favor.srl_content,n_content,n_fehrest from favor inner join Content on favor.srl_content=Content.srl_content"));
_top_list = (int) (0);
_j = 0;
_word = new String[_cur.getColumnCount()];
java.util.Arrays.fill(_word,"");
{
final int rowStep = 1;
final int rowLimit = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= rowLimit ;_i = _i + rowStep ) {
_cur.setPosition(_i);
{
final int colStep = 1;
final int colLimit = (int) (_cur.getColumnCount()-1);
_j = (int) (0) ;
for (;_j <= colLimit ;_j = _j + colStep ) {
_word[_j] = _cur.GetString2(_j);
 }
};
_create_panel(_word);
 }
};
_cur.Close();
mostCurrent._sv_list.getPanel().setHeight(_top_list);
 };
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bg.getObject())),"pnl_search");
 }else {
// A short tap opens the item: the key is looked up in content and parsed from its text form to an
// int for the content screen, and favorite is recorded as the screen that opened it.
mostCurrent._content._p_no = (int)(Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult2("select srl_content from content where srl_content=?",new String[]{BA.ObjectToString(_bg.getTag())})));
mostCurrent._main._content_target2 = "favorite";
mostCurrent._main._content_p_n2 = mostCurrent._content._p_no;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._content.getObject()));
// This screen finishes after starting content, so it does not stay in the back stack.
mostCurrent._activity.Finish();
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bg.getObject())),"pnl_search");
 };
 break; }
case 1: {
// Kept for the matching ACTION_UP: a press at time 10000 released at 10600 gives 600, over 500, so
// it counts as a long press; one released at 10300 gives 300 and counts as a tap.
_lasttouchtime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bg.getObject())),"pnl_search1");
_touchstartx = _x;
_touchstarty = _y;
 break; }
default: {
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bg.getObject())),"pnl_search");
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _pnl_menu_footer_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Opens the same store page as _btn_tabligh_click, for a click on the panel.
 */
public static String  _pnl_tabligh_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.OpenBrowser("http://cafebazaar.ir/app/?id=Baftani.Asan")));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets a view's background from a drawable resource given by name, so callers can swap backgrounds
 * by string; the name must exist as a drawable in the app's resources, or the field lookup fails.
 */
public static String  _setviewbackgroundbyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _resname) throws Exception{
Reflection _r = null;
int _resid = 0;
_r = new Reflection();
_resid = 0;
// Looks up the drawable id in the app's R$drawable class by name
_resid = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_resname)));
// Resources is reached through the context by reflection, and getDrawable is passed the id as text
// along with its int parameter type.
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
return "";
}
/**
 * Busy-waits on the calling thread, calling DoEvents so pending messages such as drawing and
 * animations are still handled; a request for 2500 ms waits 1000.
 */
public static String  _waitwithevents(long _timetowaitms) throws Exception{
long _start = 0L;
// Waits while processing events, for at most one second
if (_timetowaitms>1000) { 
_timetowaitms = (long) (1000);
 };
_start = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The bound is inclusive, so the loop runs until the clock moves past start plus the wait.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_start+_timetowaitms) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
