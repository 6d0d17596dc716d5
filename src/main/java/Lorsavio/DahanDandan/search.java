/*
 * Runs a text search screen for the Content table and lists each hit as a tappable row. onCreate
 * builds a BALayout and posts WaitForLayout, which polls until the layout has a size;
 * afterFirstLayout then creates the per-instance BA, runs the globals subs and raises
 * activity_create and activity_resume through processBA, which dispatches to the underscore-named
 * static subs below. _btn_search_click runs the LIKE query and calls _create_panel once per row;
 * the rows share the static _top_list position and the scroll panel height. Every static sub
 * reaches widgets and other modules through mostCurrent, so it must only run while an instance is
 * current.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class search extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static sub read widgets through it.
	 */
	public static search mostCurrent;
	/**
	 * Reset in each onCreate and set once the first layout pass is handled, so that WaitForLayout
	 * stops reposting itself.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. It decides whether onCreate
	 * builds processBA and is passed to activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created once by the first onCreate and reused by every later
	 * instance and static sub.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this layout. It stays null until afterFirstLayout runs, and
     * onResume tests it to tell the initial create apart from later resumes.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. Null means onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing. The next onCreate finishes it,
     * so that only one search screen stays alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA, loads the subs and records the
        // display density; later creations reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.search");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later creation finishes the paused earlier instance, unless it has been collected
			// or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (search).");
				p.finish();
			}
		}
		// requestFeature has to come before setContentView, so this step must stay ahead of the
		// layout being set.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the shared link to the old activity BA until afterFirstLayout registers the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size yet inside onCreate, so layout-dependent work is deferred to
        // WaitForLayout, which first runs after 5 ms.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is 0. Once a size exists, it writes the
	 * measured width and height into the layout params so the layout keeps those dimensions, then
	 * sets the flag and hands control to afterFirstLayout. It stops silently if no instance is
	 * current.
	 */
	private static class WaitForLayout implements Runnable {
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
	/**
	 * Returns early if a newer instance became current during the wait. The order matters: the
	 * activity BA and its weak registration, the activity wrapper, then process globals, then
	 * globals (which create the widget wrappers that activity_create initializes), then
	 * activity_create, then resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.search");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts the static view id counter kept by ViewWrapper for the views this instance
        // creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process, then CREATE hands the runtime objects
        // over and the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen the true value, so the first-time flag
		// reaches the sub once per process.
		isFirst = false;
		// If another instance became current while activity_create ran (for example after it
		// started another activity), resuming is left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is reached by reflection on API 11 and later, so that items added
        // during create appear. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in call order; onCreateOptionsMenu adds them to the menu in that same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				       android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul before the _click suffix is added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is only raised when processBA reports a sub with this name.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the stored event with the menu item's title as the sender and always reports the
	 * click as handled.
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
    /**
     * Returns the class itself; a class object is what StartActivity is given, as this file does
     * with _content.getObject().
     */
    public static Class<?> getObject() {
		return search.class;
	}
	/**
	 * Caches whether the key subs exist. Each is looked up on the first key event and then kept
	 * for the life of the instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * kc carries the key code into the posted run. runDirectly counts a null or true result as
	 * handled. A false result for Back finishes the activity; any other key returns false. With
	 * _activity_keypress below, Back returns true after navigating away, and every other key
	 * returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
        int kc;
		public void run() {
			runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                    return true;
            }
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		// Stores the new intent so that later getIntent calls see it rather than the launch
		// intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        
        // A paused but unfinished instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance once any instance is destroyed.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		// The initial resume is raised by afterFirstLayout; later resumes are posted as a
		// ResumeMessage so they run after onResume returns.
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds a weak link to the resumed activity and acts only if that activity is still current
     * when the message runs, so a pause or replacement in between cancels the resume event.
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
            BA.LogInfo("** Activity (search) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Forwards activity results to processBA and does not call the superclass.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises globals, which reaches _globals and replaces the widget wrappers before
		// activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    // Process globals live in the main module and are initialized there.
    public static void initializeProcessGlobals() {
        // Loads the main module by the package name plus ".main" and invokes its static
        // initializer. Any failure is rethrown unchecked and aborts afterFirstLayout.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Y offset in pixels where the next result row goes. It is reset by _globals and by each non-empty
 * search, advanced by _create_panel, and used as the scroll panel height.
 */
public static int _top_list = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_list = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_search = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_footer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_find = null;
/**
 * Touch state for _pnl_list_touch: the x and y positions are recorded on ACTION_DOWN, while
 * _movestartx and _lastmovetime feed its move filter and are reset to zero in _globals.
 */
public static float _lasttouchx = 0f;
public static float _lasttouchy = 0f;
public static float _movestartx = 0f;
public static long _lastmovetime = 0L;
public anywheresoftware.b4a.objects.IME _keyboard = null;
public anywheresoftware.b4a.objects.AnimationWrapper _fadeanimation = null;
/**
 * Links to the other modules; the subs read shared state through them, such as _main._database,
 * _main._txt_search and _content._p_no.
 */
public Lorsavio.DahanDandan.main _main = null;
public Lorsavio.DahanDandan.content _content = null;
public Lorsavio.DahanDandan.favorite _favorite = null;
public Lorsavio.DahanDandan.fehrest _fehrest = null;
public Lorsavio.DahanDandan.setting _setting = null;
public Lorsavio.DahanDandan.info _info = null;
public Lorsavio.DahanDandan.reference _reference = null;
public Lorsavio.DahanDandan.splash _splash = null;
/**
 * Builds the screen in bands of the activity height: header 0–8%, search bar 8–16%, list 16–95%,
 * footer 95–100%. With a height of 1000 px that gives 80 px at y 0, 80 px at y 80, 790 px at y 160
 * and 50 px at y 950. It then wires the keyboard action and reruns any stored search.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
String _txt_header = "";
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rich = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The background file name comes from the texture row whose srl_texture equals main's
// _srl_texture, and the file is loaded from the internal directory.
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._database.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(mostCurrent._main._srl_texture)}));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
_txt_header = "";
_typ = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_rich = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
_txt_header = "جستجو در متن";
_rich.Initialize(_txt_header);
_rich.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rich.getLength());
mostCurrent._lbl_header.setText((Object)(_rich.getObject()));
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_header.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
mostCurrent._lbl_header.setTextSize((float) (19));
// The title label takes the middle 70% of the header in both directions. With a width of 720 px it
// starts at x 108 and is 504 px wide.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.15),(int) (mostCurrent._pnl_header.getHeight()*0.15),(int) (mostCurrent._pnl_header.getWidth()*0.7),(int) (mostCurrent._pnl_header.getHeight()*0.7));
mostCurrent._pnl_header2.Initialize(mostCurrent.activityBA,"pnl_header2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header2.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (225),(int) (225),(int) (225)));
_typ = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._edt_search.Initialize(mostCurrent.activityBA,"edt_search");
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_search.getObject())),"label_bg");
mostCurrent._edt_search.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edt_search.setTextSize((float) (19));
mostCurrent._edt_search.setHint("جستجو در متن");
mostCurrent._edt_search.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_search.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_search.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
// With a bar of 720 by 80 px, the edit box spans x 122 to 698 and y 8 to 72, leaving the left
// strip for the button.
mostCurrent._pnl_header2.AddView((android.view.View)(mostCurrent._edt_search.getObject()),(int) (mostCurrent._pnl_header2.getWidth()*0.17),(int) (mostCurrent._pnl_header2.getHeight()*0.1),(int) (mostCurrent._pnl_header2.getWidth()*0.8),(int) (mostCurrent._pnl_header2.getHeight()*0.8));
mostCurrent._btn_search.Initialize(mostCurrent.activityBA,"btn_search");
// The button is a square whose side is 94% of the bar height. For an 80 px bar it is 75 px, placed
// at x 14 and y 1.
mostCurrent._pnl_header2.AddView((android.view.View)(mostCurrent._btn_search.getObject()),(int) (mostCurrent._pnl_header2.getWidth()*0.02),(int) (mostCurrent._pnl_header2.getHeight()*0.02),(int) (mostCurrent._pnl_header2.getHeight()*0.94),(int) (mostCurrent._pnl_header2.getHeight()*0.94));
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_fehrest.png");
mostCurrent._btn_search.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
mostCurrent._btn_search.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.16),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.79));
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.95),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.05));
mostCurrent._pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl_find.Initialize(mostCurrent.activityBA,"lbl_find");
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_find.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.04),(int) (mostCurrent._pnl_footer.getHeight()*0.02),(int) (mostCurrent._pnl_footer.getWidth()*0.55),(int) (mostCurrent._pnl_footer.getHeight()*0.96));
// The two gravity constants are bit flags, so adding them combines vertical centering with left
// alignment.
mostCurrent._lbl_find.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._lbl_find.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_find.setTextSize((float) (16));
mostCurrent._main._database.ExecQuerySingleResult2("SELECT Font_En FROM Fonts where Font_Show=? ",new String[]{"Zar"});
mostCurrent._lbl_find.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
// The scroll view starts with an inner height of 0; the search grows it to _top_list.
mostCurrent._sv_list.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._sv_list.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
// The IME1 prefix routes the keyboard's action key to _ime1_handleaction, and _setimeaction makes
// that key a search key.
mostCurrent._keyboard.Initialize("IME1");
mostCurrent._keyboard.AddHandleActionEvent((android.widget.EditText)(mostCurrent._edt_search.getObject()),mostCurrent.activityBA);
_setimeaction(mostCurrent._edt_search);
// main's _txt_search holds the last searched text, which _btn_search_click stores. When it is not
// empty, the query runs again so returning to this screen shows the earlier results.
if ((mostCurrent._main._txt_search).equals("") == false) { 
mostCurrent._edt_search.setText((Object)(mostCurrent._main._txt_search));
_btn_search_click();
 };
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls a static method of a class named only by string, through Reflection, passing this activity
// and the position strings bottom and center.
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{(Object)(_r.GetActivity(processBA)),(Object)("bottom"),(Object)("center")},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * Handles only Back. switchObjectToInt yields 0 when the key matches the single candidate. Back
 * copies main's _search_p_n1 into content's _p_no, starts main's _search_target1, finishes this
 * screen and returns true. Every other key returns false, so onKeyDown falls back to the default.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handle = false;
_handle = anywheresoftware.b4a.keywords.Common.False;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
_handle = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._content._p_no = mostCurrent._main._search_p_n1;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main._search_target1));
mostCurrent._activity.Finish();
 break;
}
;
return _handle;
}
/**
 * Pause and resume need no work here; the wrapper still raises both events.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Saves the text to main's _txt_search and clears the list before any check, so an empty query
 * leaves an empty list with a count of 0. A query with no matches shows a toast, sets the count to
 * 0 and closes the cursor. A query with matches rebuilds the rows from _top_list 0.
 */
public static String  _btn_search_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
String[] _st = null;
String _ss = "";
int _i = 0;
int _y = 0;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._main._txt_search = mostCurrent._edt_search.getText();
mostCurrent._sv_list.getPanel().RemoveAllViews();
// Only an exact empty string or a single space is rejected; two spaces, for example, still run the
// query.
if ((mostCurrent._edt_search.getText()).equals(" ") == false && (mostCurrent._edt_search.getText()).equals("") == false) { 
 }else {
mostCurrent._lbl_find.setText((Object)("تعداد یافته ها : 0"));
return "";
 };
_ss = "select srl_content,n_content,n_fehrest from Content where n_content like ?";
// The text is bound as a parameter wrapped in %, so "ab" becomes "%ab%" and matches n_content
// containing it anywhere.
_c1.setObject((android.database.Cursor)(mostCurrent._main._database.ExecQuery2(_ss,new String[]{"%"+mostCurrent._edt_search.getText()+"%"})));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
if (_c1.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("موردی یافت نشد",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_find.setText((Object)("تعداد یافته ها : "+BA.NumberToString(_c1.getRowCount())));
_c1.Close();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }else {
_top_list = (int) (0);
// One array is reused for every row. The select fixes the column order: index 0 srl_content, 1
// n_content, 2 n_fehrest, which _create_panel relies on.
_st = new String[_c1.getColumnCount()];
Arrays.fill(_st,"");
{
final int rowStep = 1;
final int rowLimit = (int) (_c1.getRowCount()-1);
_i = (int) (0) ;
// Inclusive bounds: a count of 3 visits positions 0, 1 and 2.
for (;_i <= rowLimit ;_i = _i + rowStep ) {
_c1.setPosition(_i);
{
final int columnStep = 1;
final int columnLimit = (int) (_c1.getColumnCount()-1);
_y = (int) (0) ;
for (;_y <= columnLimit ;_y = _y + columnStep ) {
_st[_y] = _c1.GetString2(_y);
 }
};
_create_panel(_st);
 }
};
mostCurrent._lbl_find.setText((Object)("تعداد یافته ها : "+BA.NumberToString(_c1.getRowCount())));
_c1.Close();
// Repeats the height that _create_panel already set after the last row.
mostCurrent._sv_list.getPanel().setHeight(_top_list);
 };
return "";
}
/**
 * Builds one result row from index 0 (the row key, used as the tag and shown in the left label),
 * index 1 (the text to cut into a snippet) and index 2 (the title, shortened in place in the
 * caller's array). It adds the row at _top_list and fades it in.
 */
public static String  _create_panel(String[] _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpar = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpa2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblpa3 = null;
String _substre = "";
int _fir = 0;
int _len_sren = 0;
String _substr_3 = "";
int _lst_sp = 0;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rich1 = null;
int _start = 0;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rich2 = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rich3 = null;
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblpar = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpa2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpa3 = new anywheresoftware.b4a.objects.LabelWrapper();
// Line breaks become spaces so the snippet stays on one line and the index arithmetic works on a
// flat string.
_substre = _value[(int) (1)].replace(anywheresoftware.b4a.keywords.Common.CRLF," ");
// Cut a snippet of at most 50 characters that starts shortly before the search text, on word boundaries
_fir = (int) (_substre.indexOf(mostCurrent._edt_search.getText())-15);
_len_sren = _substre.length();
_substr_3 = "";
// A match at index 10 gives _fir -5, so the snippet is the first 50 characters (or the whole text
// if shorter). If the match is not at the start and a space comes before it, the leading partial
// word is dropped. When indexOf finds no exact match it returns -1, so _fir becomes -16 and this
// branch is taken as well.
if (_fir<0) { 
if (50>_len_sren) { 
_substr_3 = _substre.substring((int) (0),_len_sren);
 }else {
_substr_3 = _substre.substring((int) (0),(int) (50));
 };
if (_substr_3.indexOf(mostCurrent._edt_search.getText())>0) { 
if (_substr_3.indexOf(" ")<_substr_3.indexOf(mostCurrent._edt_search.getText())) { 
_substr_3 = _substr_3.substring((int) (_substr_3.indexOf(" ")+1));
 };
 };
 }else {
// A match at 55 in a 70-character text gives _fir 40; since 90 exceeds 70, substring(40, 70) keeps
// 30 characters before the partial leading word is cut.
if (_fir+50>_len_sren) { 
_substr_3 = _substre.substring(_fir,_len_sren);
 }else {
_substr_3 = _substre.substring(_fir,(int) (_fir+50));
 };
// With no space, indexOf returns -1 and the +1 makes the cut start at 0, so the whole snippet is
// kept.
_substr_3 = _substr_3.substring((int) (_substr_3.indexOf(" ")+1));
 };
// Drops a trailing partial word, but only when the last space lies after the last occurrence of
// the search text, so a match at the end is kept.
_lst_sp = _substr_3.lastIndexOf(" ");
if (_lst_sp>0 && _substr_3.lastIndexOf(mostCurrent._edt_search.getText())<_lst_sp) { 
_substr_3 = _substr_3.substring((int) (0),_lst_sp);
 };
_substr_3 = _substr_3.trim();
_p1.Initialize(mostCurrent.activityBA,"pnl_list");
_p1.setTag((Object)(_value[(int) (0)]));
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p1.getObject())),"pnl_search");
// Each row is 15% of pnl_main's height while _top_list advances by 15.2%. For 790 px that is 118
// px rows at y 0, 120, 240 and so on, with a 2 px gap.
mostCurrent._sv_list.getPanel().AddView((android.view.View)(_p1.getObject()),(int) (mostCurrent._sv_list.getWidth()*0.01),_top_list,(int) (mostCurrent._sv_list.getWidth()*0.98),(int) (mostCurrent._pnl_main.getHeight()*0.15));
// Kept hidden while its labels are added and shown again just before the fade starts.
_p1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lblpar.Initialize(mostCurrent.activityBA,"lbl_s");
_lblpa2.Initialize(mostCurrent.activityBA,"lbl_f");
_lblpa3.Initialize(mostCurrent.activityBA,"lbl_p");
_rich1 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rich1.Initialize(_substr_3+"..");
// The snippet fills the lower half, the title the upper half, and the key label the strip from 3%
// to 13% of the width.
_p1.AddView((android.view.View)(_lblpar.getObject()),(int) ((_p1.getWidth()*0.1)),(int) ((_p1.getHeight()*0.5)),(int) ((_p1.getWidth()*0.855)),(int) ((_p1.getHeight()*0.5)));
_lblpar.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// Red marks the first match in the snippet. If the text is absent, the colouring starts at 0 and
// covers the search text's length.
_start = (int) (_substr_3.indexOf(mostCurrent._edt_search.getText()));
if (_start<0) { 
_start = (int) (0);};
_rich1.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,_start,(int) (_start+mostCurrent._edt_search.getText().length()));
_lblpar.setText((Object)(_rich1.getObject()));
_lblpar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblpar.setTextSize((float) (16));
_lblpar.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
// Titles longer than 45 characters are cut to 45, then back to their last space if they have one,
// and get "..".
if (_value[(int) (2)].length()>45) { 
// For example, a 60-character title with its last space at 40 within the first 45 ends as 40
// characters plus "..". The caller's array is overwritten, and the next row's read replaces it.
_value[(int) (2)] = _value[(int) (2)].substring((int) (0),(int) (45));
if (_value[(int) (2)].lastIndexOf(" ")>=0) { 
_value[(int) (2)] = _value[(int) (2)].substring((int) (0),_value[(int) (2)].lastIndexOf(" "));};
_value[(int) (2)] = _value[(int) (2)]+"..";
 };
_rich2 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rich2.Initialize(_value[(int) (2)]);
_p1.AddView((android.view.View)(_lblpa2.getObject()),(int) ((_p1.getWidth()*0.1)),(int) (0),(int) ((_p1.getWidth()*0.855)),(int) ((_p1.getHeight()*0.5)));
_lblpa2.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_rich2.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rich2.getLength());
_lblpa2.setText((Object)(_rich2.getObject()));
_lblpa2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblpa2.setTextSize((float) (16));
_lblpa2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
_rich3 = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rich3.Initialize(_value[(int) (0)]);
_p1.AddView((android.view.View)(_lblpa3.getObject()),(int) ((_p1.getWidth()*0.03)),(int) (0),(int) ((_p1.getWidth()*0.1)),_p1.getHeight());
_lblpa3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_rich3.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rich3.getLength());
_lblpa3.setText((Object)(_rich3.getObject()));
_lblpa3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblpa3.setTextSize((float) (16));
_lblpa3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf"));
_p1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The shared animation is reinitialised for each row and fades it from alpha 0 to 1 over 500 ms.
mostCurrent._fadeanimation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent._fadeanimation.setDuration((long) (500));
mostCurrent._fadeanimation.Start((android.view.View)(_p1.getObject()));
_top_list = (int) (_top_list+mostCurrent._pnl_main.getHeight()*0.152);
// The scroll content grows after every row, and _waitwithevents lets the UI draw, so results appear
// one by one.
mostCurrent._sv_list.getPanel().setHeight(_top_list);
// At 15 ms per row, 100 results take about 1.5 s to list.
_waitwithevents((long) (15));
return "";
}
/**
 * Runs on each activity creation through the globals event. It replaces every widget wrapper so
 * activity_create initializes fresh objects, and resets the static row position and touch state.
 */
public static String  _globals() throws Exception{
mostCurrent._sv_list = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._edt_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_header2 = new anywheresoftware.b4a.objects.PanelWrapper();
_top_list = (int) (0);
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edt_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_find = new anywheresoftware.b4a.objects.LabelWrapper();
_lasttouchx = 0f;
_lasttouchy = 0f;
_movestartx = 0f;
_lastmovetime = 0L;
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent._fadeanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
public static boolean  _ime1_handleaction() throws Exception{
// The keyboard's search key runs the same search as the button and reports the action as handled.
_btn_search_click();
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Move events return early when less than 20 ms have passed since _lastmovetime or x is within 1
 * dip of _movestartx. Down sets the pressed background and records the touch point. Up restores
 * the background, opens the content screen for the row's key and finishes this one. Other actions
 * only restore the background.
 */
public static String  _pnl_list_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
if (_action==mostCurrent._activity.ACTION_MOVE) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmovetime<20) { 
return "";};
if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_movestartx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
return "";};
 };
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// switchObjectToInt yields 0 for ACTION_UP and 1 for ACTION_DOWN, so case 1 handles the press and
// case 0 the release.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN)) {
case 1: {
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p1.getObject())),"pnl_search1");
_lasttouchx = _x;
_lasttouchy = _y;
 break; }
case 0: {
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p1.getObject())),"pnl_search");
// Looks up srl_content by the row's tag and parses it through Double, so both "12" and "12.0"
// become 12.
mostCurrent._content._p_no = (int)(Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult2("select srl_content from content where srl_content=?",new String[]{BA.ObjectToString(_p1.getTag())})));
mostCurrent._main._content_p_n2 = mostCurrent._content._p_no;
// Records this screen as the origin, together with the key in _content_p_n2, for the content
// module to read.
mostCurrent._main._content_target2 = "search";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._content.getObject()));
mostCurrent._activity.Finish();
 break; }
default: {
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_p1.getObject())),"pnl_search");
 break; }
}
;
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets IME_ACTION_SEARCH on the edit text by calling setImeOptions through Reflection, so the
 * keyboard's action key is a search key that IME1 reports.
 */
public static String  _setimeaction(anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(_edt.getObject());
_reflector.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH),"java.lang.int");
return "";
}
// Looks up a drawable resource by name and sets it as the view's background
public static String  _setviewbackgroundbyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _drawablename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _resourceid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_resourceid = 0;
// The id is read from the static field of <packageName>.R$drawable named by the argument;
// "pnl_search" resolves to R.drawable.pnl_search, and getDrawable is then called on the context's
// Resources with it.
_resourceid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename)));
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resourceid),"java.lang.int")));
return "";
}
// Busy-waits while still processing UI events, capped at one second
public static String  _waitwithevents(long _milliseconds) throws Exception{
long _endtime = 0L;
// Requests over 1000 ms are capped at 1000 ms.
if (_milliseconds>1000) { 
_milliseconds = (long) (1000);};
_endtime = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_milliseconds);
// The inclusive check keeps DoEvents running until the clock passes the end time, so a 15 ms
// request spins for at least 15 ms.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_endtime) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
