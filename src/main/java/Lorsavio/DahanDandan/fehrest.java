/*
 * Shows a scrollable list of the records in the content table of the main module's database, one
 * row per record with its n_fehrest text and its srl_content number, under a header whose search
 * box refilters the list on every text change. The Activity callbacks build one process-wide BA
 * the first time, poll until the layout has a width, then raise globals, activity_create and
 * activity_resume, which BA passes by name to the underscore-prefixed static handlers below. Those
 * handlers share state through static fields and the mostCurrent instance. Releasing a touch
 * inside a row stores its number in content and main and starts content; back starts main.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class fehrest extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers work on. It is set in onCreate and onResume and cleared in
	 * onPause, so handler code that runs after a pause would read null here.
	 */
	public static fehrest mostCurrent;
	/**
	 * Guards WaitForLayout so the create sequence runs once per onCreate. onCreate resets it to
	 * false before posting the first poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create is raised. It decides whether onCreate builds
	 * processBA and is passed to activity_create as its first-run flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is a different object, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of subExists; null means not looked up yet, so the lookup runs once per
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Highest srl_content in the content table, read in _activity_create. _process_globals resets
     * it and _current_pn to 0.
     */
    public static int _max_pn = 0;
    public static int _current_pn = 0;
    /**
     * Y offset, in pixels inside the scroll panel, where the next row goes. _create_list resets it
     * and _create_pnl advances it, and the final value becomes the scroll panel's height.
     */
    public static int _top_list = 0;
    public static float _touchstartx = 0f;
    public static float _touchstarty = 0f;
    public static float _touchstartxrounded = 0f;
    /**
     * Time value compared with DateTime.getNow in _pnl_list_touch to drop move events that arrive
     * within 20 ms of it; _globals resets it to 0.
     */
    public static long _lasttouchtime = 0L;
    /**
     * Last search text passed to _create_list, so a text-changed event with the same text does not
     * rebuild the list.
     */
    public static String _old_s = "";
    /**
     * Base text size copied from main._select_size1. Row titles use one less and row numbers four
     * less, so a value of 18 gives 17 and 14.
     */
    public static int _txt_size = 0;
    public static int _max_size = 0;
    public static int _min_size = 0;
    public static byte[] _filebytes = null;
    public Common __c = null;
    public ScrollViewWrapper _sv_list = null;
    public EditTextWrapper _edt_search = null;
    public PanelWrapper _pnl_header = null;
    public PanelWrapper _pnl_main = null;
    public IME _ime = null;
    public LabelWrapper _lbl_page = null;
    public ButtonWrapper _btn_toplist = null;
    public AnimationWrapper _animation = null;
    public ButtonWrapper _btn_r1 = null;
    public ButtonWrapper _btn_l1 = null;
    public ButtonWrapper _btn_zoomin = null;
    public ButtonWrapper _btn_zoomout = null;
    public main _main = null;
    public content _content = null;
    public favorite _favorite = null;
    public search _search = null;
    public setting _setting = null;
    public info _info = null;
    public reference _reference = null;
    public splash _splash = null;
	
	public static Class<?> getObject() {
		return fehrest.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and loads the handler subs from
        // this class; later creations reuse them.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.fehrest");
            processBA.loadHtSubs(this.getClass());
            // Display density, passed to BALayout so that dip values scale to pixels on this
            // device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fehrest).");
                 p.finish();
			}
		}
        
		// includeTitle is a false constant, so the title bar is always removed. Android requires
		// requestFeature before setContentView, which is why it comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

		mostCurrent = this;
        // Drops the shared activity BA until afterFirstLayout sets up a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Polls every 5 ms because the view sizes the handlers use are only known after the first
        // layout pass.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Runs the create sequence once the layout has been measured. It stops if that has already
	 * happened or if no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the poll is posted again
			// instead of building with zero sizes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the measured size into the layout params, so views added later by percentage
			// of the activity get fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and the activity wrapper, then raises globals, activity_create and
	 * activity_resume in that order. Handlers depend on the wrappers that _globals allocates, so
	 * globals has to come first.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was waiting; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.fehrest");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first run and CREATE passes all runtime
        // objects, after which the wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.fehrest", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main by reflection, then this activity's globals, before
        // activity_create uses either.
        initializeProcessGlobals();
		initializeGlobals();
		
        BA.LogInfo("** Activity (fehrest) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity that replaces mostCurrent; in that case
		// resume is not raised for this stale instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fehrest) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection to rebuild
        // the menu from menuItems added during create.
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
		// The list is created on first use; it stays null when no item is ever added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items, returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
			    mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Uses the value of MenuItem.SHOW_AS_ACTION_IF_ROOM; it is called by
				        // reflection because the method only exists from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA's culture so that eventname_click matches the
			// lowercase handler names.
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
			// The item title is passed as the event sender; returning true consumes the click.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists, so the lookup decides the dispatch.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Runs activity_keypress either at once or later on the handler; keyCode must be set before it
	 * is posted.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result on back finishes the
			// activity; other keys return false and go on to default handling.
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
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Looked up once, on the first key press.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18, back is posted to the handler and consumed at once, so the press
            // returns before the handler runs. Other keys run now and reach super only when the
            // handler returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed hk = new HandleKeyDelayed();
					hk.keyCode = keyCode;
					BA.handler.post(hk);
					return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Cached like onKeySubExist; a null or true result from activity_keyup consumes the key.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
    }
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the create sequence never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing reports whether the activity is closing for good, and activity_pause
        // receives it as UserClosed.
        BA.LogInfo("** Activity (fehrest) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered for a later onCreate to finish.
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
        // On the first resume activityBA is still null and afterFirstLayout raises resume itself.
        // Posting only for later resumes prevents the event from being raised twice.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        
    }
    /**
     * Raises activity_resume later on the handler, holding its activity weakly.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped if the instance was paused or replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fehrest) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results from started activities go through processBA, which passes them to whoever asked
		// for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main.initializeProcessGlobals by reflection on the package name. Any failure is
     * rethrown unchecked, which aborts the create sequence.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Builds the whole screen in code. For an activity height of 1000 px: header 0–80, divider at 80
 * and 5 high, list panel at 90 and 910 high. It then fills the list with every record and calls a
 * plugin by reflection.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_s = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_h = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_s = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tff = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _tekst_l = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _back1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
mostCurrent._ime.Initialize("IME");
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._database.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(mostCurrent._main._srl_texture)}));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
// The page counter is set to 1 only on the first run; later creations keep its value.
if (_firstrun) { 
_current_pn = (int) (1);
 };
// Clears the search text kept in main when this screen opens.
mostCurrent._main._txt_search = "";
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.constants.Colors.LightGray);
_btn_s = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbl_h = new anywheresoftware.b4a.objects.LabelWrapper();
_bmp_s = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_btn_s.Initialize(mostCurrent.activityBA,"btn_search");
_bmp_s.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search_fehrest.png");
_btn_s.SetBackgroundImage((android.graphics.Bitmap)(_bmp_s.getObject()));
_btn_s.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.FILL);
mostCurrent._edt_search.Initialize(mostCurrent.activityBA,"edt_search");
// Gives the search box the drawable resource named label_bg through _setviewbackgroundbyname.
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_search.getObject())),"label_bg");
mostCurrent._edt_search.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.Black);
mostCurrent._edt_search.setTextSize((float) (14));
mostCurrent._edt_search.setHint("جستجو در فهرست");
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
// The header covers the full width and the top 8% of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
// The square search button is 60% of the header height, placed 10% in and 20% down, which centers
// it vertically: 80 px header gives 48 px at top 16.
mostCurrent._pnl_header.AddView((android.view.View)(_btn_s.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.2),(int) (mostCurrent._pnl_header.getHeight()*0.6),(int) (mostCurrent._pnl_header.getHeight()*0.6));
// The search box spans 30% to 97% of the header width.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._edt_search.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.3),(int) (mostCurrent._pnl_header.getHeight()*0.15),(int) (mostCurrent._pnl_header.getWidth()*0.67),(int) (mostCurrent._pnl_header.getHeight()*0.7));
_tff = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lbl_h.Initialize(mostCurrent.activityBA,"lbl_header");
_tekst_l = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_tekst_l.Initialize("فهرست مطالب");
_tekst_l.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_tekst_l.getLength());
// The leading space pads the right-aligned header text away from the edge.
_lbl_h.setText(" "+BA.ObjectToString(_tekst_l));
_lbl_h.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl_h.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.Black);
_lbl_h.setTextSize((float) (19));
_lbl_h.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("zar.ttf"));
// The title label takes almost the same spot as the search box and is sent to the back, so the box
// draws over it when shown.
mostCurrent._pnl_header.AddView((android.view.View)(_lbl_h.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.31),(int) (mostCurrent._pnl_header.getHeight()*0.16),(int) (mostCurrent._pnl_header.getWidth()*0.66),(int) (mostCurrent._pnl_header.getHeight()*0.68));
_lbl_h.SendToBack();
_back1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Gray to light gray, right to left, for the thin line under the header.
_back1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),new int[]{anywheresoftware.b4a.keywords.constants.Colors.Gray,anywheresoftware.b4a.keywords.constants.Colors.LightGray});
_back1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_header_line");
mostCurrent._activity.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.005));
_pnl.setBackground((android.graphics.drawable.Drawable)(_back1.getObject()));
mostCurrent._edt_search.setWrap(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edt_search.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// Kept hidden until the search button shows it; its width is fixed at one line, without wrapping.
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The query result is text, so it is parsed as a double and cast to int; "57" gives 57.
_max_pn = (int) (Double.parseDouble(mostCurrent._main._database.ExecQuerySingleResult("SELECT max(srl_content) FROM content ")));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
// The list panel starts 9% down and fills the full width and the remaining 91% of the height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.09),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._activity.getHeight()*0.91));
_tff = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._lbl_page.Initialize(mostCurrent.activityBA,"lbl_page");
mostCurrent._lbl_page.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.Black);
mostCurrent._lbl_page.setTextSize((float) (14));
mostCurrent._lbl_page.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbl_page.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("zar.ttf"));
// The page text joins _current_pn and _max_pn, for example 1 and 57.
mostCurrent._lbl_page.setText("صفحه "+BA.NumberToString(_current_pn)+" از "+BA.NumberToString(_max_pn));
// Size bounds of 28 and 12 for the text size.
_max_size = (int) (28);
_min_size = (int) (12);
_txt_size = mostCurrent._main._select_size1;
// An empty filter lists every record.
_create_list("");
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls a static createAdView method on a plugin class named by string, passing the activity and
// the placement strings "bottom" and "center".
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{(Object)(_r.GetActivity(processBA)),(Object)("bottom"),(Object)("center")},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * Back starts main and finishes this activity, then returns true so that HandleKeyDelayed does not
 * finish it a second time. Other keys return false and go on to default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
_handled = anywheresoftware.b4a.keywords.Common.False;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
_handled = anywheresoftware.b4a.keywords.Common.True;
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Toggles the search box. Showing it slides it down and opens the keyboard; hiding it clears the
 * text, hides the box and closes the keyboard.
 */
public static String  _btn_search_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the clicked button; its height and top drive the slide animation.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (mostCurrent._edt_search.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// Slides from one button height above to the button's top offset over 600 ms; a 48 px button at
// top 16 moves from -48 to 16.
_ani.InitializeTranslate(mostCurrent.activityBA,"",0f,-_btn.getHeight(),0f,_btn.getTop());
_ani.setDuration((long) (600));
_ani.Start((android.view.View)(mostCurrent._edt_search.getObject()));
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._edt_search.getObject()));
 }else {
// Clearing the text fires the text-changed handler, which rebuilds the full unfiltered list.
mostCurrent._edt_search.setText("");
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ani.InitializeScale(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),-_btn.getHeight());
_ani.setDuration((long) (900));
_ani.Start((android.view.View)(mostCurrent._edt_search.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the list from scratch. A non-empty filter selects rows whose n_fehrest contains it, and
 * an empty one selects all rows. Rows are stacked by _create_pnl through _top_list.
 */
public static String  _create_list(String _string_search) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
String[] _row = null;
int _n = 0;
int _c = 0;
// All old views go, including the previous scroll view, before a new one is built.
mostCurrent._pnl_main.RemoveAllViews();
// The first row starts 0.5% of the panel height down: 4 px for a 910 px panel.
_top_list = (int) (mostCurrent._pnl_main.getHeight()*0.005);
// A new scroll view with an inner height of 0, grown to fit once all rows are added.
mostCurrent._sv_list.Initialize(mostCurrent.activityBA,(int) (0));
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if ((_string_search).equals("") == false) { 
// Wraps the text for a contains-match: "ab" becomes "%ab%". It is bound as a parameter, not
// spliced into the SQL.
_string_search = "%"+_string_search+"%";
_cursor1.setObject(mostCurrent._main._database.ExecQuery2("SELECT srl_content,n_fehrest FROM content where n_fehrest like ?",new String[]{_string_search}));
 }else {
_cursor1.setObject(mostCurrent._main._database.ExecQuery("SELECT srl_content,n_fehrest FROM content"));
 };
// Resets the panel to 91% of the activity height so the scroll view added next gets the right
// size.
mostCurrent._pnl_main.setHeight((int) (mostCurrent._activity.getHeight()*0.91));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._sv_list.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
// one row buffer, reused for every record
_row = new String[_cursor1.getColumnCount()];
// Rows are read one at a time by position, and column 0 (srl_content) and column 1 (n_fehrest) are
// copied as strings.
java.util.Arrays.fill(_row,"");
// With zero rows the loop is skipped, and the inner height stays at the starting offset.
for (_n = 0; _n <= _cursor1.getRowCount()-1; _n++) {
_cursor1.setPosition(_n);
for (_c = 0; _c <= _cursor1.getColumnCount()-1; _c++) {
_row[_c] = _cursor1.GetString2(_c);
 }
// Values are copied into views at once, so reusing the buffer for the next row leaves this row
// unchanged.
_create_pnl(_row,(int) (0));
 }
// Closes the cursor once every row is built.
_cursor1.Close();
// Sets the scrollable height to the last offset. With 910 px and 3 rows the offset goes 4, 103,
// 202, 301, so the height is 301.
mostCurrent._sv_list.getPanel().setHeight(_top_list);
return "";
}
/**
 * Adds one row at _top_list: a transparent clickable panel with the title and number, plus a
 * divider under it. A non-zero _back stores the number negated as the tag, and the touch handler
 * later uses the tag's sign to pick a cream or transparent color.
 */
public static String  _create_pnl(String[] _s_list,int _back) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tff = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _back0 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _back1 = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _back2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_list = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _title_list = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_page = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int[] _a1 = null;
int[] _a2 = null;
int[] _a3 = null;
_tff = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_back0 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_back1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_back2 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_a1 = new int[]{anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (140),(int) (170),(int) (225)),anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (140),(int) (170),(int) (225))};
_a2 = new int[]{anywheresoftware.b4a.keywords.constants.Colors.Gray,anywheresoftware.b4a.keywords.constants.Colors.LightGray};
if (_back!=0) { 
_a3 = new int[]{anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (250),(int) (250),(int) (200)),anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (250),(int) (250),(int) (200))};}
else {
_a3 = new int[]{anywheresoftware.b4a.keywords.constants.Colors.White,anywheresoftware.b4a.keywords.constants.Colors.White};};
_back0.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_a1);
_back1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),_a2);
_back2.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),_a3);
_back0.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_back1.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_back2.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_pnl_list = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_list.Initialize(mostCurrent.activityBA,"pnl_list");
if (_back!=0) { 
// A negative tag marks the cream-colored variant; with _back of 0 the tag is the number text
// itself.
_pnl_list.setTag((Object)(-Double.parseDouble(_s_list[(int) (0)])));}
else {
_pnl_list.setTag((Object)(_s_list[(int) (0)]));};
_pnl_list.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);
if (_back!=0) { 
// Each row is inset 3% and 94% wide, and its height is 10% of the list panel height.
mostCurrent._sv_list.getPanel().AddView((android.view.View)(_pnl_list.getObject()),(int) (mostCurrent._sv_list.getWidth()*0.03),_top_list,(int) (mostCurrent._sv_list.getWidth()*0.94),(int) (mostCurrent._pnl_main.getHeight()*0.1));}
else {
mostCurrent._sv_list.getPanel().AddView((android.view.View)(_pnl_list.getObject()),(int) (mostCurrent._sv_list.getWidth()*0.03),_top_list,(int) (mostCurrent._sv_list.getWidth()*0.94),(int) (mostCurrent._pnl_main.getHeight()*0.1));};
_title_list = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_title_list.Initialize(_s_list[(int) (1)]);
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_title.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Text color comes from main's RGB components, shared with other screens.
_lbl_title.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1));
_title_list.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_NORMAL,(int) (0),_title_list.getLength());
_lbl_title.setTextSize((float) (_txt_size-1));
// The font file name comes from main._s_f1 and is loaded from assets.
_lbl_title.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(mostCurrent._main._s_f1));
_lbl_title.setText(_title_list.getObject());
// The title label starts 2% in and its width fraction works out to 0.965 of the row; its height is
// 98% of the row.
_pnl_list.AddView((android.view.View)(_lbl_title.getObject()),(int) (_pnl_list.getWidth()*0.02),(int) (_pnl_list.getHeight()*0.01),(int) (_pnl_list.getWidth()*(0.94-0.025*-1)),(int) (_pnl_list.getHeight()*0.98));
_tff = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_lbl_page = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_page.Initialize(mostCurrent.activityBA,"");
// The record number appears in the lower-left corner: 4% in, 55% down, 20% wide and 45% high.
_lbl_page.setText(_s_list[(int) (0)]);
_lbl_page.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lbl_page.setTextSize((float) (_txt_size-4));
_lbl_page.setTextColor(anywheresoftware.b4a.keywords.constants.Colors.RGB(mostCurrent._main._color_r1,mostCurrent._main._color_g1,mostCurrent._main._color_b1));
_lbl_page.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(mostCurrent._main._s_f1));
_pnl_list.AddView((android.view.View)(_lbl_page.getObject()),(int) (_pnl_list.getWidth()*0.04),(int) (_pnl_list.getHeight()*0.55),(int) (_pnl_list.getWidth()*0.2),(int) (_pnl_list.getHeight()*0.45));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setBackground((android.graphics.drawable.Drawable)(_back1.getObject()));
// The divider sits 0.4% of the panel height below the row and is 0.2% of the activity height
// thick.
mostCurrent._sv_list.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (mostCurrent._sv_list.getWidth()*0.03),(int) (_top_list+_pnl_list.getHeight()+mostCurrent._pnl_main.getHeight()*0.004),(int) (mostCurrent._sv_list.getWidth()*0.94),(int) (mostCurrent._activity.getHeight()*0.002));
// Each row advances the offset by 10.9% of the panel height, the 10% row plus the gap: 99.19 px
// for 910, truncated on the cast.
_top_list = (int) (_top_list+mostCurrent._pnl_main.getHeight()*0.109);
return "";
}
/**
 * Emptying the box always rebuilds the full list. Other text rebuilds only when it differs from
 * _old_s, so repeated events with the same text do nothing.
 */
public static String  _edt_search_textchanged(String _old_t,String _new_t) throws Exception{
if ((_new_t).equals("")) { 
_old_s = "";
_create_list("");
 }else {
if ((_old_s).equals(_new_t) == false) { 
_old_s = _new_t;
_create_list(_new_t);
 };
 };
return "";
}
/**
 * Allocates new view wrappers and resets per-activity fields on each creation; it must run before
 * activity_create, which initializes these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._sv_list = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._edt_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
_top_list = 0;
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
_touchstartx = 0f;
_touchstarty = 0f;
_touchstartxrounded = 0f;
_lasttouchtime = 0L;
_old_s = "";
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._lbl_page = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_toplist = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._animation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._btn_r1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_l1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_zoomin = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_zoomout = new anywheresoftware.b4a.objects.ButtonWrapper();
_txt_size = 0;
_max_size = 0;
_min_size = 0;
// An empty array, not null, so length checks on it stay valid.
_filebytes = new byte[(int) (0)];
return "";
}
public static String  _pnl_list_click() throws Exception{
return "";
}
/**
 * Handles touches on a row panel. Down shows gray, release inside the row opens that record in
 * content, and every other action restores the idle color. A row whose tag reads as 0 does
 * nothing.
 */
public static String  _pnl_list_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btn = null;
// ignore moves that come too soon or are too small
if (_action==mostCurrent._activity.ACTION_MOVE) { 
// Drops a move event that comes within 20 ms of _lasttouchtime or whose rounded x is less than 1
// dip away from _touchstartxrounded.
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lasttouchtime<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_touchstartxrounded)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
return "";};
 };
_btn = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the row panel whose tag holds its record number.
_btn.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Ceil makes any tag from above -1 up to 0 count as zero; such a row returns an empty result.
if (anywheresoftware.b4a.keywords.Common.Ceil(BA.ObjectToNumber(_btn.getTag()))==0) { 
return "";};
// Action UP maps to case 0 and DOWN to case 1; move and cancel fall to the default case.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN)) {
case 0: {
// The release must land strictly inside the row; lifting the finger outside or on the edge opens
// nothing.
if (_x>0 && _x<_btn.getWidth() && _y>0 && _y<_btn.getHeight()) { 
// The tag's number goes to content._p_no and main._content_p_n1, and "fehrest" is stored as the
// target before content starts.
mostCurrent._content._p_no = (int) (BA.ObjectToNumber(_btn.getTag()));
mostCurrent._main._content_p_n1 = mostCurrent._content._p_no;
mostCurrent._main._content_target1 = "fehrest";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._content.getObject()));
// A negative tag goes back to cream and a positive one to transparent, the same choice as in the
// default case.
if (BA.ObjectToNumber(_btn.getTag())<0) { 
_btn.setColor(anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (250),(int) (250),(int) (200)));}
else {
_btn.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);};
 };
break; }
case 1: {
// Highlight on press; the coordinates are kept as the touch start.
_btn.setColor(anywheresoftware.b4a.keywords.constants.Colors.LightGray);
_touchstartx = _x;
_touchstarty = _y;
break; }
default: {
if (BA.ObjectToNumber(_btn.getTag())<0) { 
_btn.setColor(anywheresoftware.b4a.keywords.constants.Colors.RGB((int) (250),(int) (250),(int) (200)));}
else {
_btn.setColor(anywheresoftware.b4a.keywords.constants.Colors.Transparent);};
break; }
}
;
// Returns the string form of True; the two early exits return an empty string.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Resets the page counters for the process; the current page becomes 1 again on the next first
 * run.
 */
public static String  _process_globals() throws Exception{
_max_pn = 0;
_current_pn = 0;
return "";
}
/**
 * Finds the drawable id as a static field named picname in the app's R$drawable class, then loads
 * it through the context's resources and sets it as the view's background.
 */
public static String  _setviewbackgroundbyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _picname) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rx = null;
int _resid = 0;
_rx = new anywheresoftware.b4a.agraham.reflection.Reflection();
// resource id of the drawable, read from the app's R$drawable class
_resid = (int) (BA.ObjectToNumber(_rx.GetStaticField(BA.ObjectToString(_rx.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_picname)));
_rx.Target = _rx.GetContext(processBA);
_rx.Target = _rx.RunMethod("getResources");
_v.setBackground((android.graphics.drawable.Drawable)(_rx.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
return "";
}
/**
 * Calls View.setPadding through JavaObject, passing four values in pixels in the order left, top,
 * right, bottom.
 */
public static String  _setviewpadding(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.view.View)(_v.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
}
