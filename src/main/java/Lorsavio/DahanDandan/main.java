/*
 * Runs the start screen of the program as an Android activity on the BA runtime. onCreate sets up
 * the runtime, WaitForLayout polls until the root layout has a size, and afterFirstLayout then
 * raises activity_create and activity_resume as named events through processBA. Those events land
 * in _activity_create, which opens the SQLite database, loads display settings into static fields,
 * writes texture images to internal storage and builds a screen of image buttons. Settings and
 * navigation values live in public static fields that outlive any single instance, and other
 * activities are started with these values already set. All ten buttons route their clicks to
 * _btn_fehrest_click, which chooses an action from each button's integer tag.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed. It is set in onCreate and onResume and cleared in
	 * onPause. The static handlers below reach views through it, so they only work while an
	 * instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a non-zero width. onCreate resets it so that
	 * each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It chooses between
	 * creating processBA and finishing a leftover instance, and it is passed on as the firstrun
	 * argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the static state of every listed class is reset only
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created on the first onCreate. Every lifecycle and click event is raised
	 * through it by sub name.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it so that two instances don't coexist, and the weak reference keeps it from being held
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created empty in _process_globals and opened only on the first run of activity_create. Every
     * later query relies on that first run having happened in this process.
     */
    public static SQL _database = null;
 /**
  * Red, green and blue parts of the two text colours, read from setting row 2 in activity_create.
  */
 public static int _color_r1 = 0;
public static int _color_g1 = 0;
public static int _color_b1 = 0;
public static int _color_r2 = 0;
public static int _color_g2 = 0;
public static int _color_b2 = 0;
public static int _select_size1 = 0;
public static int _select_size2 = 0;
public static int _srl_texture = 0;
public static String _select_font1 = "";
public static String _select_font2 = "";
public static String _s_f1 = "";
public static String _s_f2 = "";
public static double _space_line = 0;
public static boolean _chb_light = false;
public static boolean _chb_rotate = false;
/**
 * Page numbers and target strings that this class sets, for example to "main", just before it
 * starts another activity.
 */
public static int _page_num = 0;
public static int _content_p_n1 = 0;
public static int _content_p_n2 = 0;
public static int _favor_p_n1 = 0;
public static int _search_p_n1 = 0;
public static String _page_target = "";
public static String _content_target1 = "";
public static String _content_target2 = "";
public static String _favor_target1 = "";
public static String _search_target1 = "";
public static String _txt_search = "";
public static String _packagename = "";
public static boolean _close_content = false;
/**
 * Instance view wrappers. _globals creates them on mostCurrent before activity_create uses them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public flm.b4a.animationplus.AnimationPlusWrapper _animplus = null;
public Lorsavio.DahanDandan.content _content = null;
public Lorsavio.DahanDandan.favorite _favorite = null;
public Lorsavio.DahanDandan.fehrest _fehrest = null;
public Lorsavio.DahanDandan.search _search = null;
public Lorsavio.DahanDandan.setting _setting = null;
public Lorsavio.DahanDandan.info _info = null;
public Lorsavio.DahanDandan.reference _reference = null;
public Lorsavio.DahanDandan.splash _splash = null;

 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		  // On the first creation in the process, processBA is built on the application context
		  // and the device density is passed to BALayout. On later creations, a leftover paused
		  // instance is finished instead.
		  if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.main");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
                // Android requires requestFeature to be called before setContentView; calling it
                // later throws.
                getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Drops the shared link to the old activity BA until afterFirstLayout creates a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size until Android lays it out, so it is polled every 5 ms instead of
		// being read now.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. After that it fixes the layout
	 * params to the measured height and width and calls afterFirstLayout exactly once. It stops
	 * early if the instance was paused, because mostCurrent is then null.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Ignored if another instance became current meanwhile. The order matters: process globals
	 * must be created before instance globals, and both before activity_create. activity_create
	 * uses _database, _typ_f, _img_logo and _lbl_title, which would still be null otherwise.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			// In shell mode, the create event is raised with the BA objects and the activity
			// wrapper before the normal flow continues.
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause this instance. On the first run, for example, it starts the
		// splash activity, which sets mostCurrent to null. In that case no resume event is raised
		// here; ResumeMessage raises it later, when the instance returns.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and only called on API 11 or higher, so
        // that menu items added during activity_create are rebuilt.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created on first use, so menuItems stays null while no item has been added.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no items exist, so no menu is shown. Each item gets its icon and, on API
	 * 11 or higher, setShowAsAction(1) through reflection when addToBar is set. A click raises the
	 * lower-cased event name followed by "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only if a matching sub exists, so missing handlers cost nothing.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender. For example, event name "mnuabout" raises
			// "mnuabout_click".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class that other code passes to StartActivity to open this screen.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Whether each key sub exists is looked up once per instance, on the first key event, and
	 * cached here.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 or higher, the back key is handled in a posted runnable and consumed at once.
		// Other keys are handled synchronously, and the key falls through to Android only when the
		// handler declines it.
		if (onKeySubExist) {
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity, and a false result on any other key returns false. Here
		 * _activity_keypress returns true for back and false for everything else.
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
			// Same rule as key down: a null or true result consumes the key, and false passes it
			// to Android.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// first started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until the first layout pass, so a pause before that raises no event.
        if (_activity == null)
            return;
		// Dismisses any open message box.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout, ResumeMessage and the static handlers from
        // acting on a paused instance.
        mostCurrent = null;

        // Recorded only when the activity is not finishing, so that a later onCreate can finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance never needs finishing, so the reference is dropped.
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
     * Runs the resume event after onResume returns. It does nothing if another instance took over
     * or this one was paused meanwhile. The activity is held weakly so that a queued message does
     * not keep it alive.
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
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Activity results are forwarded to processBA, which hands them on to whatever is waiting
		// for that request code.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and fills the view wrappers on mostCurrent, so
		// mostCurrent must already be set.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * ORs the current-instance check of all nine activity classes, so it returns true if any one of
 * them is resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (content.mostCurrent != null);
vis = vis | (favorite.mostCurrent != null);
vis = vis | (fehrest.mostCurrent != null);
vis = vis | (search.mostCurrent != null);
vis = vis | (setting.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
vis = vis | (reference.mostCurrent != null);
vis = vis | (splash.mostCurrent != null);
return vis;}

/**
 * Resets the static state of this class and then of the eight other classes, in that order, once
 * per process. Checked exceptions are wrapped in RuntimeException so that callers don't have to
 * declare them.
 */
public static void initializeProcessGlobals() {
     if (processGlobalsRun == false) {
	     processGlobalsRun = true;
		 try {
		 		_process_globals();
content._process_globals();
favorite._process_globals();
fehrest._process_globals();
search._process_globals();
setting._process_globals();
info._process_globals();
reference._process_globals();
splash._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
     }
	}public static String  _activity_create(boolean _firstrun) throws Exception{
// Builds the start screen. Positions and sizes come from fractions of the activity width and
// height, truncated to int.
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
byte[] _picbytes = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
String _f = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _o = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_setting = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_fehrest = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_favor = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_emtiaz = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_edame = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_info = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_other = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_source = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_moarefi = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_offer = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_footer = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sazeh = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
// On the first run, splash is started immediately. This method still runs to the end and builds
// the screen underneath it.
if (_firstrun) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(splash.getObject()));
 };
// The search text and the close flag are reset on every creation, not only on the first run.
_txt_search = "";
_close_content = anywheresoftware.b4a.keywords.Common.False;
if (_firstrun) { 
// copy the bundled database out of the assets on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"book1.db"))) { 
// The file is copied only when it is missing, so an existing copy in internal storage is never
// overwritten.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"book1.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"book1.db");
 };
// The true argument lets the database file be created if it does not exist.
_database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"book1.db",anywheresoftware.b4a.keywords.Common.True);
 };
_packagename = _get_packagename();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Loops over every row whose srl_setting is 2, so with several matches the last row wins. With
// none, the fields keep the zero and empty defaults from _process_globals. For one row, limit is
// 1-1=0 and the loop runs once.
_c.setObject(_database.ExecQuery("SELECT * FROM setting where srl_setting=2 "));
{
int step = 1;
int limit = (int) (_c.getRowCount()-1);
for (int i = (int) (0); (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
_c.setPosition(i);
_select_font1 = _c.GetString("n_font1");
_select_size1 = (int) (_c.GetInt("size_font1"));
_color_r1 = (int) (_c.GetInt("color_r1"));
_color_g1 = (int) (_c.GetInt("color_g1"));
_color_b1 = (int) (_c.GetInt("color_b1"));
_select_font2 = _c.GetString("n_font2");
_select_size2 = (int) (_c.GetInt("size_font2"));
_color_r2 = (int) (_c.GetInt("color_r2"));
_color_g2 = (int) (_c.GetInt("color_g2"));
_color_b2 = (int) (_c.GetInt("color_b2"));
_srl_texture = (int) (_c.GetInt("srl_texture"));
_space_line = _c.GetDouble("space_line");
// is_light and is_rotate are stored as numbers, and only a value of exactly 1 sets the flag.
if (_c.GetDouble("is_light")==1) { 
_chb_light = anywheresoftware.b4a.keywords.Common.True;
 }else {
_chb_light = anywheresoftware.b4a.keywords.Common.False;
 };
if (_c.GetDouble("is_rotate")==1) { 
_chb_rotate = anywheresoftware.b4a.keywords.Common.True;
 }else {
_chb_rotate = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
_c.Close();
// Translates each font's display name into the name in the Font_En column, looked up in the Fonts
// table.
_s_f1 = _database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{_select_font1});
_s_f2 = _database.ExecQuerySingleResult2("select Font_En from Fonts where Font_Show=?",new String[]{_select_font2});
// The same cursor wrapper is reused for the texture table after the first cursor is closed.
_c.setObject(_database.ExecQuery("SELECT * FROM texture"));
// write every texture image stored in the database to internal storage once
{
final int step = 1;
final int limit = (int) (_c.getRowCount()-1);
for (int i = (int) (0); (step > 0 && i <= limit) || (step < 0 && i >= limit); i = ((int)(0 + i + step)) ) {
_c.setPosition(i);
// A texture file is written only when no file of that name exists yet. A blob changed later in the
// database therefore does not replace an image that is already on disk.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_c.GetString("pic_name")))) { 
_picbytes = _c.GetBlob("pic");
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_c.GetString("pic_name"),anywheresoftware.b4a.keywords.Common.False);
// Writes the whole byte array. The false argument to OpenOutput means any existing content is
// overwritten rather than appended to.
_outstream.WriteBytes(_picbytes,(int) (0),_picbytes.length);
_outstream.Close();
 };
 }
};
_c.Close();
// Chooses the file of the selected texture for the background. This depends on the loop above
// having written that file.
_f = _database.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(_srl_texture)});
_o = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_o.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_f);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(_o.getObject()));
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top.Initialize(mostCurrent.activityBA,"pnl_top");
mostCurrent._activity.AddView((android.view.View)(_pnl_top.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.01));
_pnl_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (19),(int) (89),(int) (21)));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._typ_f.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kaj.png").getObject());
// The logo's height is 9% of the screen height and its width is three times that. On a 1280-high
// screen that is 115 px high (115.2) and 345 px wide (345.6). Its x position is 60% of the width,
// which is 432 on a 720-wide screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) (mostCurrent._activity.getWidth()*0.6),(int) (mostCurrent._activity.getHeight()*0.02),(int) (mostCurrent._activity.getHeight()*0.09*3),(int) (mostCurrent._activity.getHeight()*0.09));
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize("بهداشت دهان و دندان");
_rs.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_rs.getLength());
mostCurrent._lbl_title.Initialize(mostCurrent.activityBA,"lbl_title");
mostCurrent._lbl_title.setText(_rs.getObject());
mostCurrent._lbl_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_title.setTextSize((float) (20));
mostCurrent._lbl_title.setTypeface(mostCurrent._typ_f.getObject());
mostCurrent._lbl_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_title.getObject()),(int) (mostCurrent._activity.getWidth()*0.05),(int) (mostCurrent._activity.getHeight()*0.15),(int) (mostCurrent._activity.getWidth()*0.9),(int) (mostCurrent._activity.getHeight()*0.08));
_pnl_line1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line1.Initialize(mostCurrent.activityBA,"pnl_line1");
_pnl_line1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Three light-grey separator lines, each 0.2% of the height, sit at 25%, 40% and 55% of the
// height, between the rows of buttons.
mostCurrent._activity.AddView((android.view.View)(_pnl_line1.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.25),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_pnl_line2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line2.Initialize(mostCurrent.activityBA,"pnl_line2");
_pnl_line2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((android.view.View)(_pnl_line2.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.4),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_pnl_line3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line3.Initialize(mostCurrent.activityBA,"pnl_line3");
_pnl_line3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((android.view.View)(_pnl_line3.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.55),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_btn_setting = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_fehrest = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_favor = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_emtiaz = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_edame = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_info = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_other = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_source = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_moarefi = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_offer = new anywheresoftware.b4a.objects.ButtonWrapper();
// all buttons share one click handler; the tag tells them apart
_btn_fehrest.Initialize(mostCurrent.activityBA,"btn_fehrest");
// Tags 1 to 10 become cases 0 to 9 in _btn_fehrest_click, so a button's tag alone decides its
// action.
_btn_fehrest.setTag((Object)(1));
_btn_favor.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_favor.setTag((Object)(2));
_btn_edame.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_edame.setTag((Object)(3));
_btn_setting.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_setting.setTag((Object)(4));
_btn_emtiaz.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_emtiaz.setTag((Object)(5));
_btn_info.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_info.setTag((Object)(6));
_btn_other.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_other.setTag((Object)(7));
_btn_source.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_source.setTag((Object)(8));
_btn_moarefi.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_moarefi.setTag((Object)(9));
_btn_offer.Initialize(mostCurrent.activityBA,"btn_fehrest");
_btn_offer.setTag((Object)(10));
_btn_fehrest.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fehrest.png").getObject()));
_btn_favor.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_favor.png").getObject()));
_btn_edame.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"edame.png").getObject()));
_btn_setting.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"main_setting.png").getObject()));
_btn_emtiaz.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"emtiaz.png").getObject()));
_btn_info.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.png").getObject()));
_btn_other.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"other.png").getObject()));
_btn_source.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"source.png").getObject()));
_btn_moarefi.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"moarefi.png").getObject()));
_btn_offer.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"offer.png").getObject()));
// Square buttons with a side of 20% of the width, in rows at 26% and 41% of the height and columns
// at 10%, 40% and 70%. On a 720-wide screen they are 144 px squares at x 72, 288 and 504.
mostCurrent._activity.AddView((android.view.View)(_btn_favor.getObject()),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_edame.getObject()),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_fehrest.getObject()),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.26),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_setting.getObject()),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_emtiaz.getObject()),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_moarefi.getObject()),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.41),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
// The offer button's height is 16% of the width and its width is four times that. On a 720-wide
// screen that is 115 px (115.2) by 460 px (460.8).
mostCurrent._activity.AddView((android.view.View)(_btn_offer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.01),(int) (4*(mostCurrent._activity.getWidth()*0.32/(double)2)),(int) (mostCurrent._activity.getWidth()*0.32/(double)2));
// Three bottom buttons, each half as tall as 33% of the width, end exactly at 90% of the height,
// where the footer starts. They start at x = 0, 33% and 66.4% of the width, with slightly widened
// sizes to close the gaps.
mostCurrent._activity.AddView((android.view.View)(_btn_source.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/(double)2),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getWidth()*0.33/(double)2));
mostCurrent._activity.AddView((android.view.View)(_btn_info.getObject()),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/(double)2),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.005),(int) (mostCurrent._activity.getWidth()*0.33/(double)2));
mostCurrent._activity.AddView((android.view.View)(_btn_other.getObject()),(int) (mostCurrent._activity.getWidth()*0.33*2+mostCurrent._activity.getWidth()*0.004),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/(double)2),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.01),(int) (mostCurrent._activity.getWidth()*0.33/(double)2));
_pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
_pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (19),(int) (89),(int) (21)));
// The footer fills the last 10% of the height, and its label takes its middle 80% in each
// direction.
mostCurrent._activity.AddView((android.view.View)(_pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.1));
_lbl_sazeh = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sazeh.Initialize(mostCurrent.activityBA,"lbl_sazeh");
_lbl_sazeh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl_sazeh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl_sazeh.setTextSize((float) (20));
_lbl_sazeh.setTypeface(mostCurrent._typ_f.getObject());
_lbl_sazeh.setText("گروه نرم افزاری نمونه سافت");
_pnl_footer.AddView((android.view.View)(_lbl_sazeh.getObject()),(int) (_pnl_footer.getWidth()*0.1),(int) (_pnl_footer.getHeight()*0.1),(int) (_pnl_footer.getWidth()*0.8),(int) (_pnl_footer.getHeight()*0.8));
// show the ad banner through the ad plugin, looked up by reflection
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The argument type names must match the parameter types of the static method for it to be found
// by reflection.
_r.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_r.GetActivity(processBA),"bottom","center"},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * The back key opens a two-button dialog. The positive answer opens this package's store page
 * through an EDIT intent; any other answer finishes the activity and exits the application. Back
 * always returns true, so Android's own back handling is skipped, while other keys return false
 * and pass through.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_i = anywheresoftware.b4a.keywords.Common.Msgbox2("جهت حمایت از نمونه سافت امتیاز ثبت می نمایید ؟","","بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt returns 0 when the response equals POSITIVE and -1 otherwise, so any other
// response reaches the default case.
switch (BA.switchObjectToInt(_i,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ii.getObject()));
 break; }
default: {
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}

public static String  _btn_exit_click() throws Exception{
return "";
}
/**
 * Shared handler for all ten buttons. It takes the clicked button from Sender and scales it from 0
 * to 1 around its centre over 200 ms. It then waits 200 ms while processing events, so the
 * animation can play, and dispatches on the tag.
 */
public static String  _btn_fehrest_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _sign = 0;
String _txt = "";
anywheresoftware.b4a.objects.IntentWrapper _ii = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_b.getObject()));
mostCurrent._animplus.SetInterpolator(3);
mostCurrent._animplus.setDuration((long) (200));
mostCurrent._animplus.Start((android.view.View)(_b.getObject()));
_waitwithevents((long) (200));
switch (BA.switchObjectToInt(_b.getTag(),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(fehrest.getObject()));
 break; }
case 1: {
// Sets the favourite page number and target before starting favorite.
_favor_p_n1 = (int) (0);
_favor_target1 = "main";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(favorite.getObject()));
 break; }
case 2: {
// continue from the bookmarked page
_sign = (int)(Double.parseDouble(_database.ExecQuerySingleResult("select sign from setting where srl_setting = 2")));
// The single result comes back as a string and is parsed through Double, so "12" and "12.0" both
// give 12. A value of 0 means no page is marked, and only a toast is shown.
if (_sign==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("نشانه گذاری نشده است",anywheresoftware.b4a.keywords.Common.False);
return "";
 };
_content_p_n1 = _sign;
_content_target1 = "main";
// content._p_no is set directly as well as the two fields of this class, before content starts.
content._p_no = _sign;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(content.getObject()));
 break; }
case 3: {
_page_num = (int) (0);
_page_target = "main";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(setting.getObject()));
 break; }
case 4: {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ii.getObject()));
// After opening the store page, the text "true" is written to the file nazar in internal storage.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nazar",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(info.getObject()));
 break; }
case 6: {
// The store collection link is opened through a browser intent.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("bazaar://collection?slug=by_author&aid=examplesoft-1000"));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(reference.getObject()));
 break; }
case 8: {
// Share text: the app name on one line, then a store link built from the package name, sent as
// plain text through a chooser.
_txt = "اپلیکیشن بهداشت دهان و دندان"+"\n"+"http://cafebazaar.ir/app/?id="+_packagename;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
_i.WrapAsIntentChooser("ارسال از طریق:");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 break; }
case 9: {
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize("android.intent.action.EDIT","bazaar://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_ii.getObject()));
 break; }
}
;
return "";
}
/**
 * Reads the static field packageName of BA by reflection and stores it in _packagename as well as
 * returning it.
 */
public static String  _get_packagename() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = "";
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
return _packagename;
}
/**
 * Runs for each new instance through the "globals" event, so every instance gets fresh view
 * wrappers on mostCurrent.
 */
public static String  _globals() throws Exception{
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._animplus = new flm.b4a.animationplus.AnimationPlusWrapper();
return "";
}
/**
 * Puts every static field back to its initial value and creates a new, unopened SQL object. It
 * runs once per process through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_database = new anywheresoftware.b4a.sql.SQL();
_color_r1 = 0;
_color_g1 = 0;
_color_b1 = 0;
_color_r2 = 0;
_color_g2 = 0;
_color_b2 = 0;
_select_size1 = 0;
_select_size2 = 0;
_srl_texture = 0;
_select_font1 = "";
_select_font2 = "";
_s_f1 = "";
_s_f2 = "";
_space_line = 0;
_chb_light = false;
_chb_rotate = false;
_page_num = 0;
_content_p_n1 = 0;
_content_p_n2 = 0;
_favor_p_n1 = 0;
_search_p_n1 = 0;
_page_target = "";
_content_target1 = "";
_content_target2 = "";
_favor_target1 = "";
_search_target1 = "";
_txt_search = "";
_packagename = "";
_close_content = false;
return "";
}
public static String  _waitwithevents(long _milliseconds) throws Exception{
long _endat = 0L;
// busy-wait while still processing events, capped at one second
if (_milliseconds>1000) { 
_milliseconds = (long) (1000);};
_endat = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_milliseconds);
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_endat) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
