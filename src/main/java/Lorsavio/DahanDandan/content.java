/*
 * Runs a paged reader screen: each row of the SQLite table content, keyed by srl_content, is shown
 * as one page of a ViewPager, with its optional picture blob and its n_content text laid out in a
 * scroll view. The Activity lifecycle methods create one process-wide BA on the first start, wait
 * for the first layout pass, and then raise the globals, activity_create and activity_resume
 * events, which reach the static underscore methods below. Every underscore method works through
 * the static mostCurrent instance and the shared static page state (_cur_page, _max_page,
 * _add_size, _pnl_a), so it is only valid while an instance has finished afterFirstLayout. Pages
 * start as empty panels and get their views the first time the pager reports them. A header
 * drop-down menu, footer buttons and a hidden page-number box all drive the same navigation,
 * bookmark, favorite, share and zoom actions, reading and writing tables through main._database.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class content extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is
	 * paused and every static handler that reads it assumes a visible instance.
	 */
	public static content mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; reset to false in onCreate
	 * and set to true just before the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it picks whether
	 * onCreate builds processBA or finishes an earlier instance, and it is passed to
	 * activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
	/**
	 * Process-wide BA built on the first onCreate only; each later instance reuses it and gets its
	 * own activityBA linked to it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to the last instance that paused without finishing, so the next onCreate can
     * finish it and keep a single live copy of this screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * 1-based page number to open at; _activity_create starts on _p_no - 1, so a value of 5 opens
     * pager index 4, the row with srl_content 5.
     */
    public static int _p_no = 0;
/**
 * Running y offset, in pixels, used while _create_menu stacks items in the drop-down; its final
 * value sizes the menu panel.
 */
public static int _top_menu = 0;
/**
 * Running y offset for the page currently being filled by _create_pan_content; each picture or
 * text block is placed at it and then advances it.
 */
public static int _top_i = 0;
/**
 * Holds the picture blob of the row being laid out; null when the row has no picture, which skips
 * the image view.
 */
public static byte[] picBytes = null;
/**
 * Highest and lowest srl_content in the table, read once per activity_create; _max_page also sets
 * the page count of the pager.
 */
public static int _max_page = 0;
public static int _min_page = 0;
/**
 * 0-based pager index of the page on screen; the database row is always _cur_page + 1.
 */
public static int _cur_page = 0;
public static int _max_size = 0;
public static int _min_size = 0;
/**
 * Extra text size added to main._select_size1 by the zoom actions; each page change resets it to
 * 0, so a zoom lasts only until the user moves to another page.
 */
public static int _add_size = 0;
/**
 * Text built for the share intent; it is rebuilt from the database on every share, so its old
 * contents never leak into a new one.
 */
public static String _txt_for_share = "";
/**
 * One flag per pager page: 0 means the page panel is still empty or must be rebuilt, 1 means
 * _create_pan_content has filled it.
 */
public static int [] _pnl_a = null;
/**
 * Start point of the current touch on a menu item and the time of the last accepted move, used to
 * filter jitter in _pnl_m_touch.
 */
public static float touchStartX = 0f;
public static float touchStartY = 0f;
public static float touchStartXRounded = 0f;
public static long lastTouchTime = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper drawableBitmap = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header_line = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_footer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState phoneWakeState = null;
public anywheresoftware.b4a.objects.AnimationWrapper animation = null;
public flm.b4a.animationplus.AnimationPlusWrapper animPlus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_page = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _select_f = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_sign = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_f = null;
public anywheresoftware.b4a.objects.IME ime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_content = null;
public de.amberhome.viewpager.PageContainerAdapter pageAdapter = null;
public de.amberhome.viewpager.ViewPagerWrapper pager = null;
public anywheresoftware.b4a.objects.StringUtils stringUtils = null;
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper inputStream = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper pageBitmap = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_r1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_l1 = null;
/**
 * References to the app's other screens, passed to StartActivity when the menu moves away from
 * this one.
 */
public Lorsavio.DahanDandan.main _main = null;
public Lorsavio.DahanDandan.favorite _favorite = null;
public Lorsavio.DahanDandan.fehrest _fehrest = null;
public Lorsavio.DahanDandan.search _search = null;
public Lorsavio.DahanDandan.setting _setting = null;
public Lorsavio.DahanDandan.info _info = null;
public Lorsavio.DahanDandan.reference _reference = null;
public Lorsavio.DahanDandan.splash _splash = null;

	/**
	 * Starts the screen: creates processBA on the first run of the process, or finishes a paused
	 * earlier instance, then installs an empty BALayout and polls until it has a size before any
	 * views are made.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
       // The BA must exist before the layout is measured, because afterFirstLayout links
       // activityBA to it and raises every event through it.
       if (isFirst) {
    	   processBA = new BA(this.getApplicationContext(), null, null, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.content");
           processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (content).");
				p.finish();
			}		
		}
        // The title bar must be turned off before setContentView; requesting a window feature
        // after content is set throws.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Drops the link to the previous instance's activityBA until afterFirstLayout sets the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The view has no size yet; WaitForLayout retries every 5 ms until the layout reports a
		// width.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Runs after the first layout pass, when the activity width and height are known, which the
	 * percentage-based layout in _activity_create needs.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending; it then must
        // not raise events for a stale view.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "Lorsavio.DahanDandan", "Lorsavio.DahanDandan.content");
        
        // Kept as a weak reference so the process BA does not hold a finished activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity so ids given to views stay small and
        // repeatable.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode is a runtime check of the B4A framework; when on, the create event and the
        // activity wrapper are set up through the shell before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "Lorsavio.DahanDandan.content", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first, then this activity's globals, so _globals can assume main's
        // fields are set before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (content) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create so the handler still sees firsttime = true on the
		// first run.
		isFirst = false;
		// activity_create can start another activity and finish this one; then the resume event
		// must not be raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (content) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is built once up front; invalidating it after
        // activity_create lets items added during create appear. Reflection keeps the call working
        // on older builds.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}


    /**
     * Collects menu items added through the framework; the list is created lazily, so it stays
     * null when no item is ever added.
     */
    @Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		}
		menuItems.add(item);
	}
	/**
	 * Builds the system options menu from menuItems, returning false when there are none so no
	 * menu is shown.
	 */
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction(1) is Android's SHOW_AS_ACTION_IF_ROOM, called by reflection
                    // so the class still loads below API 11.
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        m.invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the framework's culture so it matches the
            // lowercase handler names found by subExists.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
        return true;
	}
    /**
     * Raises <eventname>_click with the item title as the sender when a menu item is tapped, and
     * reports the click as handled.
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
      * Forwards focus changes only when a handler for activity_windowfocuschanged exists, so the
      * event is not raised without a receiver.
      */
     @Override
	 public void onWindowFocusChanged(boolean hasFocus) {
		 super.onWindowFocusChanged(hasFocus);
		 if (processBA.subExists("activity_windowfocuschanged"))
			 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		 
	 }
	
	/**
	 * Returns the class object of this activity, for callers that need the screen as a class.
	 */
	public static Class<?> getObject() {
		return content.class;
	}
    /**
     * Cached results of subExists for the key events; null means not yet checked, so each lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
    /**
     * Sends key presses to activity_keypress when such a handler exists; otherwise the normal
     * Android handling applies.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) 
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the event is raised on the
            // next message loop pass, outside onKeyDown.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk);
                return true;
            }
            else {
            	// Other keys are raised at once, and the handler's answer decides whether Android
            	// also handles the key.
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	if (hk.runDirectly(keyCode))
                    return true;            		
            }
 		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for a key code, either right away or later when posted to the
     * handler.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result for the back key finishes the
         * activity here; for any other key it returns false, so onKeyDown passes it on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Works like onKeyDown for activity_keyup, without delay: a null or true result consumes the
     * key.
     */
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
	/**
	 * Replaces the stored intent so getIntent returns the newest one when an instance is reused.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Raises activity_pause with whether the activity is finishing, marks the process as paused
     * and clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the pause comes before afterFirstLayout has run; then no event is
        // raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (content) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A non-finishing pause stores this instance so the next onCreate can finish it instead of
        // stacking a second copy.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;

	}
	/**
	 * Clears the stored instance so the next onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	/**
	 * Sets mostCurrent again and posts the resume event; on the first run activityBA is still null
	 * and afterFirstLayout raises resume itself.
	 */
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on the first time
            ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Posted resume event; it checks that the activity it was made for is still mostCurrent, so a
     * resume queued for a replaced instance is dropped.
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
            BA.LogInfo("** Activity (content) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Hands every activity result to processBA, which routes it to whichever wrapper started the
	 * request.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Raises the globals event, which reaches _globals and makes new wrapper objects for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Loads <package>.main by name and calls its static initializeProcessGlobals; any failure is
 * rethrown unchecked, so a missing method ends the start instead of leaving globals unset.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }

/**
 * Builds the whole screen in code from percentages of the activity size, creates one empty pager
 * page per content row, opens page _p_no and fills it. Views added later sit above earlier ones,
 * so the order of AddView calls sets the stacking.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _clr = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_left = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_left = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_right = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_right = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_zoomin = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_zoomin = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_zoomout = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_zoomout = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_favor = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_favor = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_share = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_share = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _s = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f1 = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f2 = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_content = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
// Loads the content layout file first; every view after it is added in code on top.
mostCurrent._activity.LoadLayout("content",mostCurrent.activityBA);
// The menu offset and zoom must start at 0 for each new instance, because _create_menu and
// _create_pan_content add to them.
_top_menu = (int) (0);
_add_size = (int) (0);
// Keeps the screen on as set by main._chb_light; _activity_pause releases it only when the user
// closes the screen.
mostCurrent.phoneWakeState.KeepAlive(processBA,main._chb_light);
// The background image file name comes from the texture table row chosen by main._srl_texture, and
// is loaded from the internal files folder.
String _sadr1 = main._database.ExecQuerySingleResult2("select pic_name from texture where srl_texture=?",new String[]{BA.NumberToString(main._srl_texture)});
// The page range is read from the table, not counted, so gaps in srl_content still count toward
// _max_page; an empty table gives a null result and the parse throws.
_max_page = (int)(Double.parseDouble(main._database.ExecQuerySingleResult("select max(srl_content) from content ")));
_min_page = (int)(Double.parseDouble(main._database.ExecQuerySingleResult("select min(srl_content) from content ")));
// Converts the 1-based page number to a pager index.
_cur_page = (int) (_p_no-1);
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sadr1);
// With main._chb_rotate the screen uses a black background and white text everywhere below;
// otherwise the texture image and dark text.
if (main._chb_rotate) { 
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
 };
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
// Header band: full width, 8% of the height; on an 800 px high screen that is 64 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._btn_menu_header.Initialize(mostCurrent.activityBA,"btn_menu_header");
// Menu button sits at 89% of the header width and is square, 80% of the header height on each
// side.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.89),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getHeight()*0.8),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
_clr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_clr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.LightGray});
_clr.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._pnl_header_line.Initialize(mostCurrent.activityBA,"pnl_header_line");
// A 0.5% high gradient line just under the header, from gray to light gray, with corners rounded
// by 5 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header_line.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.005));
mostCurrent._pnl_header_line.setBackground((android.graphics.drawable.Drawable)(_clr.getObject()));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
// Page area: 1% margin left and right, from 8% to 92% of the height, which leaves the bottom 8% to
// the footer.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (mostCurrent._activity.getWidth()*0.01),(int) (mostCurrent._activity.getHeight()*0.08),(int) (mostCurrent._activity.getWidth()*0.98),(int) (mostCurrent._activity.getHeight()*0.84));
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Full-screen transparent overlay, hidden until the menu opens; being added after the page area,
// it catches taps anywhere so _pnl_bg_touch can close the menu.
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Drop-down menu on the right half, just under the header; added last among these so it sits above
// the overlay.
mostCurrent._pnl_menu_header.Initialize(mostCurrent.activityBA,"pnl_menu_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu_header.getObject()),(int) (mostCurrent._activity.getWidth()*0.5),(int) (mostCurrent._activity.getHeight()*0.084),(int) (mostCurrent._activity.getWidth()*0.51),(int) (mostCurrent._activity.getHeight()*0.42));
// The menu panel background is the app drawable menu_bg1, looked up by name at run time.
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_menu_header.getObject()))),"menu_bg1");
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Each call adds one item whose tag is the action number read in _pnl_m_touch; the last argument
// adds a 1 dip separator. Tag 7 is not added here.
_create_menu((int) (1),"\u0635\u0641\u062d\u0647 \u0627\u0635\u0644\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (2),"\u0641\u0647\u0631\u0633\u062a",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (3),"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (4),"\u062c\u0633\u062a\u062c\u0648 \u062f\u0631 \u0645\u062a\u0646",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (5),"\u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (6),"\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (8),"\u0628\u0631\u0648 \u0628\u0647 \u0635\u0641\u062d\u0647",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (9),"\u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (10),"\u0635\u0641\u062d\u0647 \u0642\u0628\u0644",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (11),"\u0635\u0641\u062d\u0647 \u0628\u0639\u062f",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (12),"\u0628\u0632\u0631\u06af \u0646\u0645\u0627\u06cc\u06cc",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (13),"\u06a9\u0648\u0686\u06a9 \u0646\u0645\u0627\u06cc\u06cc",anywheresoftware.b4a.keywords.Common.False);
// Twelve 32 dip items and eleven separators make _top_menu 395 dip; with 9 dip of padding the menu
// panel is 404 dip high.
mostCurrent._pnl_menu_header.setHeight((int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
mostCurrent._select_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
// Bottom band for the page buttons, 8% of the height, white.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.92),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_btn_left = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_left = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_left.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"left_page.png");
_btn_left.Initialize(mostCurrent.activityBA,"btn_left");
_btn_left.SetBackgroundImage((android.graphics.Bitmap)(_bmp_left.getObject()));
_btn_left.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Six square buttons of side 0.9 × footer height; button k (0 to 5) is placed at 0.05 × (k + 1) ×
// footer width + k × side. For a 1000 × 80 px footer the side is 72, so the first is at x 50 and
// the second at 100 + 72 = 172.
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_left.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn_right = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_right = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_right.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"right_page.png");
_btn_right.Initialize(mostCurrent.activityBA,"btn_right");
_btn_right.SetBackgroundImage((android.graphics.Bitmap)(_bmp_right.getObject()));
_btn_right.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Second slot: the next 5% gap plus one button side.
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_right.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.1+1.0*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn_zoomin = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_zoomin = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_zoomin.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoom_in.png");
_btn_zoomin.Initialize(mostCurrent.activityBA,"btn_zoomin");
_btn_zoomin.SetBackgroundImage((android.graphics.Bitmap)(_bmp_zoomin.getObject()));
_btn_zoomin.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_zoomin.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.15000000000000002+2.0*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn_zoomout = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_zoomout = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_zoomout.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"zoom_out.png");
_btn_zoomout.Initialize(mostCurrent.activityBA,"btn_zoomout");
_btn_zoomout.SetBackgroundImage((android.graphics.Bitmap)(_bmp_zoomout.getObject()));
_btn_zoomout.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_zoomout.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.2+3.0*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn_favor = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_favor = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_favor.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"favor.png");
_btn_favor.Initialize(mostCurrent.activityBA,"btn_favor");
_btn_favor.SetBackgroundImage((android.graphics.Bitmap)(_bmp_favor.getObject()));
_btn_favor.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_favor.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.25+4.0*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
_btn_share = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp_share = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_share.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png");
_btn_share.Initialize(mostCurrent.activityBA,"btn_share");
_btn_share.SetBackgroundImage((android.graphics.Bitmap)(_bmp_share.getObject()));
_btn_share.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_footer.AddView((android.view.View)(_btn_share.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.30000000000000004+5.0*(mostCurrent._pnl_footer.getHeight()*0.9)),(int) (mostCurrent._pnl_footer.getHeight()*0.05),(int) (mostCurrent._pnl_footer.getHeight()*0.9),(int) (mostCurrent._pnl_footer.getHeight()*0.9));
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.18),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.7),(int) (mostCurrent._pnl_header.getHeight()*0.9));
mostCurrent._lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
if (main._chb_rotate) { 
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// An empty bold rich string; its only use is as first text for both header labels, which
// _pager_pagechanged overwrites.
_s = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_s.Initialize("");
_s.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_s.getLength());
_f1 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_f2 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_f2.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(main._s_f2)));
mostCurrent._lbl_header.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
mostCurrent._lbl_header.setTextSize((float) (19));
mostCurrent._lbl_header.setText((Object)(" "+BA.ObjectToString(_s)));
mostCurrent._lbl_page.Initialize(mostCurrent.activityBA,"lbl_page");
mostCurrent._lbl_page.setTextSize((float) (16));
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_page.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.9));
mostCurrent._lbl_page.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_page.setTypeface((android.graphics.Typeface)(mostCurrent._select_f.getObject()));
if (main._chb_rotate) { 
mostCurrent._lbl_page.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
mostCurrent._lbl_page.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
mostCurrent._lbl_page.setText((Object)(_s.getObject()));
mostCurrent._img_sign.Initialize(mostCurrent.activityBA,"img_sign");
// The bookmark ribbon starts mostly above the top edge: placed at -5.5% of the height and 10%
// high, so only 4.5% shows. _img_sign_click and _pager_pagechanged move it to -1% to show a marked
// page.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_sign.getObject()),(int) (mostCurrent._activity.getWidth()*0.015),(int) (-mostCurrent._activity.getHeight()*0.055),(int) (mostCurrent._activity.getWidth()*0.06),(int) (mostCurrent._activity.getHeight()*0.1));
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sign.png");
mostCurrent._img_sign.setBitmap((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
mostCurrent._img_sign.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// the footer is re-created below the visible area and holds the page number input
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
// The new panel starts at y = activity height, fully off screen, and is 7.2% high; the first
// footer with its buttons stays in place, and from here on _pnl_footer refers to this one.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.072));
mostCurrent._pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._edt_f.Initialize(mostCurrent.activityBA,"edt_f");
// Page number box: centered, 60% of the footer width, with the label_bg drawable as background.
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._edt_f.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.2),(int) (mostCurrent._pnl_footer.getHeight()*0.09),(int) (mostCurrent._pnl_footer.getWidth()*0.6),(int) (mostCurrent._pnl_footer.getHeight()*0.88));
_setviewbackgroundbyname((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_f.getObject()))),"label_bg");
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._edt_f.setTextSize((float) (17));
mostCurrent._edt_f.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
mostCurrent._edt_f.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edt_f.setHint("\u0628\u0631\u0648 \u0628\u0647 \u0635\u0641\u062d\u0647");
// The IME object reports keyboard height changes as IME1_HeightChanged and the editor's action key
// as IME1_HandleAction.
mostCurrent.ime.Initialize("IME1");
mostCurrent.ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent.ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._edt_f.getObject()),mostCurrent.activityBA);
// Numeric keyboard, and only the digits 0 to 9 are accepted, so the parse in _goto_page sees
// digits only.
mostCurrent.ime.SetCustomFilter((android.widget.EditText)(mostCurrent._edt_f.getObject()),android.text.InputType.TYPE_CLASS_NUMBER,"0123456789");
_seteditimeoptions(mostCurrent._edt_f);
mostCurrent.pageAdapter.Initialize(mostCurrent.activityBA);
// One flag per pager page, indexes 0 to _max_page; a fresh int array is all zeros, so every page
// starts unfilled.
_pnl_a = new int[(int) (_max_page+1)];
;
{
final int step18 = 1;
final int limit18 = _max_page;
// Adds _max_page + 1 empty panels tagged with their index; rows 1 to _max_page map to indexes 0 to
// _max_page - 1.
for (int _i = (int) (0) ; (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_pnl_content = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_content = _create_content(_i);
mostCurrent.pageAdapter.AddPage((android.view.View)(_pnl_content.getObject()),"Page "+BA.NumberToString(_i));
_pnl_a[_i] = (int) (0);
 }
};
// The pager fills the page area and raises Pager_PageChanged when the user swipes.
mostCurrent.pager.Initialize(mostCurrent.activityBA,mostCurrent.pageAdapter,"Pager");
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent.pager.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
_max_size = (int) (28);
_min_size = (int) (12);
// Opens the start page, and the direct call below fills it and sets the header labels at once,
// without waiting for a page change event.
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);
_pager_pagechanged(_cur_page);
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls a static createAdView method by reflection with this activity and two placement strings,
// bottom and center; it runs last, after the page is built.
_reflect.RunStaticMethod("ir.adad.AdadB4APlugin","createAdView",new Object[]{_reflect.GetActivity(processBA),(Object)("bottom"),(Object)("center")},new String[]{"android.app.Activity","java.lang.String","java.lang.String"});
return "";
}
/**
 * Handles back: closes the menu when it is open, otherwise starts the screen saved in
 * main._content_target2, or else the one in main._content_target1, clears that saved target and
 * page, and finishes this one. Returns true for back and false for any other key, so only back is
 * consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// While the menu is open, back only closes it and the screen stays.
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
// The second target is checked first and cleared after use, so two back presses can walk back
// through two saved screens.
if (main._content_target2.equals("") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main._content_target2));
main._content_p_n2 = (int) (0);
main._content_target2 = "";
mostCurrent._activity.Finish();}
else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(main._content_target1));
main._content_p_n1 = (int) (0);
main._content_target1 = "";
mostCurrent._activity.Finish();};
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Releases the keep-awake lock only when the user closes the screen; a pause for rotation or
 * another app keeps it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
mostCurrent.phoneWakeState.ReleaseKeepAlive();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds the current page to the Favor table unless it is already there, closes the menu, and shows
 * a toast for either case.
 */
public static String  _btn_favor_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _s_p_n = 0;
int _ncnt = 0;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
_s_p_n = 0;
// Reads back srl_content for row _cur_page + 1, which gives the same number when the row exists;
// no row gives a null result and the parse throws.
_s_p_n = (int)(Double.parseDouble(main._database.ExecQuerySingleResult2("select srl_content from content where srl_content = ? ",new String[]{BA.NumberToString((_cur_page+1))})));
_ncnt = 0;
// Counts existing favorites for this page, so a page is stored at most once.
_ncnt = (int)(Double.parseDouble(main._database.ExecQuerySingleResult2("select count(srl_content) from Favor where srl_content = ? ",new String[]{BA.NumberToString(_s_p_n)})));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
// A count above 0 only shows a toast; 0 inserts one new row.
if (_ncnt>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
main._database.ExecNonQuery2("insert into Favor(srl_content) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_s_p_n)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Plays a grow animation on the button and moves one page back.
 */
public static String  _btn_left_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
// _cur_page greater than _min_page - 1 means, with _min_page 1, any index above 0, so index 0 is
// the first page that cannot go back.
if (_cur_page>_min_page-1) { 
_cur_page = (int) (_cur_page-1);
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Toggles the drop-down menu and swaps the header icon between header_menu1 and header_menu2; the
 * overlay's visibility is the single flag for whether the menu is open.
 */
public static String  _btn_menu_header_click() throws Exception{
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu2.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
mostCurrent.animation = new anywheresoftware.b4a.objects.AnimationWrapper();
// fade the menu in
mostCurrent.animation.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
mostCurrent.animation.setDuration((long) (200));
mostCurrent.animation.Start((android.view.View)(mostCurrent._pnl_menu_header.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Plays a grow animation on the button and moves one page forward.
 */
public static String  _btn_right_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
// Stops at index _max_page - 1, the row with srl_content _max_page; e.g. with 120 rows the last
// reachable index is 119.
if (_cur_page<_max_page-1) { 
_cur_page = (int) (_cur_page+1);
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shares the current page as plain text through the system chooser: the n_fehrest value on top,
 * then each row's n_content on its own line.
 */
public static String  _btn_share_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._txt_for_share = "";
// Row numbers are 1-based, so the current pager index is shifted by one.
_c.setObject((android.database.Cursor)(main._database.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_cur_page+1))})));
{
final int step15 = 1;
final int limit15 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_c.setPosition(_i);
mostCurrent._txt_for_share = mostCurrent._txt_for_share+_c.GetString("n_content")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
// n_fehrest is read from the row the cursor was left on after the loop, the last one, and put
// before the collected text.
mostCurrent._txt_for_share = _c.GetString("n_fehrest")+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._txt_for_share;
_c.Close();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_SEND with text/plain and EXTRA_TEXT is the standard Android share intent; the chooser
// lets the user pick the target app.
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra(_in.EXTRA_TEXT,(Object)(mostCurrent._txt_for_share));
_in.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 :");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_in.getObject());
return "";
}
/**
 * Makes the text of the current page one size larger by clearing its panel and laying it out again
 * with the new _add_size.
 */
public static String  _btn_zoomin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_t = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
// No upper limit is checked here; each tap adds 1 to the text size of the page.
_add_size = (int) (_add_size+1);
_pnl_t = new anywheresoftware.b4a.objects.PanelWrapper();
// GetPageObject returns the panel made in _activity_create for this index, so the new views go to
// the same pager page.
_pnl_t.setObject((android.view.ViewGroup)(mostCurrent.pageAdapter.GetPageObject(_cur_page)));
_pnl_t.RemoveAllViews();
// The flag stays 0 after the rebuild, so the page is laid out again, with _add_size back at 0, the
// next time the pager reports it.
_pnl_a[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
return "";
}
/**
 * Same as zoom in, with the text one size smaller and no lower limit checked.
 */
public static String  _btn_zoomout_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_t = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent.animPlus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0),(float) (0),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
mostCurrent.animPlus.SetInterpolator((int) (3));
mostCurrent.animPlus.setDuration((long) (500));
mostCurrent.animPlus.Start((android.view.View)(_btn.getObject()));
_add_size = (int) (_add_size-1);
_pnl_t = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_t.setObject((android.view.ViewGroup)(mostCurrent.pageAdapter.GetPageObject(_cur_page)));
_pnl_t.RemoveAllViews();
_pnl_a[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
return "";
}
/**
 * Makes an empty page panel tagged with its pager index; its content is added later by
 * _create_pan_content.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _create_content(int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_p = null;
_pnl_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_p.Initialize(mostCurrent.activityBA,"pan");
_pnl_p.setTag((Object)(_i));
if (true) return _pnl_p;
return null;
}
/**
 * Adds one 32 dip menu row at _top_menu with its label on the right 90% of the width, then
 * advances _top_menu past the row and the optional separator. Items must be created in display
 * order, since each one is placed where the last ended.
 */
public static String  _create_menu(int _tg,String _txt,boolean _l) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_m = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_l = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_m = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _selectf = null;
_pnl_m = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_l = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_m = new anywheresoftware.b4a.objects.LabelWrapper();
_selectf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pnl_m.Initialize(mostCurrent.activityBA,"pnl_m");
_pnl_m.setTag((Object)(_tg));
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The row height is 32 dip, so on a density of 2 each item is 64 px high and _top_menu grows by
// 64.
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_m.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_lbl_m.Initialize(mostCurrent.activityBA,"lbl_m");
// The label fills 90% of the row width and is right-aligned, leaving a margin on the right edge.
_pnl_m.AddView((android.view.View)(_lbl_m.getObject()),(int) (0),(int) (0),(int) (_pnl_m.getWidth()*0.9),_pnl_m.getHeight());
_lbl_m.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl_m.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_m.setTextSize((float) (16));
_selectf.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("zar.ttf")));
_lbl_m.setTypeface((android.graphics.Typeface)(_selectf.getObject()));
_lbl_m.setText((Object)(_txt));
// The offset grows by the row height before the separator is placed, so the line sits right under
// the row.
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// optional separator line below the item
if (_l==anywheresoftware.b4a.keywords.Common.True) { 
_pnl_l.Initialize(mostCurrent.activityBA,"pnl_l");
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_l.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnl_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * Fills pager page _i from the database: it swaps the page's views for a new scroll view, then for
 * each row with srl_content _i + 1 adds an optional picture scaled to full width and a
 * right-aligned text label, stacking them with _top_i.
 */
public static String  _create_pan_content(int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_p = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scvtext = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _j = 0;
int _hh = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgview = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _s = null;
String _txt = "";
int _hw = 0;
float _per = 0f;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
int _lineheight = 0;
// The stacking offset starts 2 dip from the top for each page built.
_top_i = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_s = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_pnl_p = new anywheresoftware.b4a.objects.PanelWrapper();
_scvtext = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._txt_for_share = "";
_scvtext.Initialize2(mostCurrent.activityBA,(int) (0),"scvText");
_scvtext.getPanel().RemoveAllViews();
// Clearing the page first makes a rebuild after zoom replace the old views instead of adding a
// second scroll view.
_pnl_p.setObject((android.view.ViewGroup)(mostCurrent.pageAdapter.GetPageObject(_i)));
_pnl_p.RemoveAllViews();
// The scroll view takes the size of the page area, not of the page panel, because the panel may
// not be laid out yet.
_pnl_p.AddView((android.view.View)(_scvtext.getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Row srl_content = _i + 1 holds page _i; more than one row with the same number is stacked in
// cursor order.
_c.setObject((android.database.Cursor)(main._database.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_i+1))})));
_hh = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
for (_j = (int) (0) ; (step6 > 0 && _j <= limit6) || (step6 < 0 && _j >= limit6); _j = ((int)(0 + _j + step6))) {
_c.setPosition(_j);
_imgview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgview.Initialize(mostCurrent.activityBA,"");
_imgview.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A null blob means the row has no picture, and only the text label is added for it.
picBytes = _c.GetBlob("pic");
// rows with a picture get an image scaled to the scroll view width
if (picBytes!= null) { 
// The blob is decoded through an input stream, which is closed as soon as the bitmap is built.
mostCurrent.inputStream.InitializeFromBytesArray(picBytes,(int) (0),picBytes.length);
mostCurrent.pageBitmap.Initialize2((java.io.InputStream)(mostCurrent.inputStream.getObject()));
mostCurrent.inputStream.Close();
if (mostCurrent.pageBitmap!= null) { 
_imgview.setBitmap((android.graphics.Bitmap)(mostCurrent.pageBitmap.getObject()));
// Height scaled to the scroll view width while keeping the aspect ratio: an 800 × 600 bitmap in a
// 400 px wide view gives 600 / (800 / 400) = 300 px.
_hh = (int) (mostCurrent.pageBitmap.getHeight()/(double)(mostCurrent.pageBitmap.getWidth()/(double)_scvtext.getWidth()));
 };
_scvtext.getPanel().AddView((android.view.View)(_imgview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),_top_i,(int) (_scvtext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_hh);
// Moves the offset past the picture plus half of main._space_line; with a gap setting of 10 and a
// 300 px picture it grows by 305.
_top_i = (int) (_top_i+main._space_line/(double)2+_hh);
_scvtext.getPanel().setHeight(_top_i);
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl1");
_txt = _c.GetString("n_content");
_lbl.setText((Object)(_txt));
_s.Initialize(_txt);
_s.Style(anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD,(int) (0),_s.getLength());
// Starts with a 10 dip height placeholder; the real height is set after the text is measured
// below.
_scvtext.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),_top_i,(int) (_scvtext.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (main._chb_rotate) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(main._color_r1,main._color_g1,main._color_b1));
 };
// Text size is the user's base size plus the zoom steps; e.g. base 18 after two zoom-in taps gives
// 20.
_lbl.setTextSize((float) (main._select_size1+_add_size));
// Loads the page font named by main._s_f1 from assets for every row.
mostCurrent._select_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(main._s_f1)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._select_f.getObject()));
_hw = 0;
// Measures the text at the label's normal spacing, before line spacing changes.
_hw = mostCurrent.stringUtils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),_txt);
_per = 0f;
// the label height is scaled by the ratio of the line height after and before setting the line spacing
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(_lbl.getObject());
_lineheight = (int)(BA.ObjectToNumber(_reflector.RunMethod("getLineHeight")));
_reflector.Target = (Object)(_lbl.getObject());
_reflector.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString((main._space_line+0.5)),"java.lang.float");
_per = (float) (BA.ObjectToNumber(_reflector.RunMethod("getLineHeight"))/(double)_lineheight);
_reflector.Target = (Object)(_lbl.getObject());
_reflector.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString((main._space_line+0.5)),"java.lang.float");
_lbl.setHeight((int) (_hw*_per));
// Moves the offset past the label plus half of main._space_line, and grows the scroll panel so the
// whole page can scroll.
_top_i = (int) (_top_i+main._space_line/(double)2+_lbl.getHeight());
_scvtext.getPanel().setHeight(_top_i);
 }
};
_c.Close();
return "";
}
/**
 * When the page number box gains focus this calls _ime1_heightchanged with new height = full
 * screen and old height 0; that takes the branch that puts the footer below the screen and empties
 * the box.
 */
public static String  _edt_f_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_ime1_heightchanged(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(int) (0));};
return "";
}
/**
 * Sets the keyboard action key of the given EditText to Go by reflection, so pressing it raises
 * IME1_HandleAction.
 */
public static String  _seteditimeoptions(anywheresoftware.b4a.objects.EditTextWrapper _edittext) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = (Object)(_edittext.getObject());
_reflector.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_GO),"java.lang.int");
return "";
}
/**
 * Makes fresh wrapper objects and resets the shared page state for a new instance;
 * afterFirstLayout raises it before activity_create, which needs these objects ready.
 */
public static String  _globals() throws Exception{
mostCurrent.drawableBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_header_line = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_menu_header = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_menu_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.phoneWakeState = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_top_menu = (int) (0);
mostCurrent.animation = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent.animPlus = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_page = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._select_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._img_sign = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edt_f = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent.ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._pnl_content = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent.pageAdapter = new de.amberhome.viewpager.PageContainerAdapter();
mostCurrent.pager = new de.amberhome.viewpager.ViewPagerWrapper();
_top_i = (int) (0);
_top_i = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent.stringUtils = new anywheresoftware.b4a.objects.StringUtils();
// An empty array, not null, until a row with a picture is read.
picBytes = new byte[(int) (0)];
;
mostCurrent.inputStream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
mostCurrent.pageBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_max_page = (int) (0);
_min_page = (int) (0);
_cur_page = (int) (0);
mostCurrent._btn_r1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_l1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_max_size = (int) (0);
_min_size = (int) (0);
_add_size = (int) (0);
mostCurrent._txt_for_share = "";
_pnl_a = new int[(int) (0)];
;
touchStartX = 0f;
touchStartY = 0f;
touchStartXRounded = 0f;
lastTouchTime = 0L;
return "";
}
/**
 * Jumps to the page typed in the footer box. An empty box returns the text form of true and does
 * nothing; otherwise the number is capped at _max_page, the pager goes to index number - 1 and the
 * keyboard is hidden.
 */
public static String  _goto_page() throws Exception{
String _r_c = "";
int _page_i = 0;
// An empty box is the only case left before parsing, since the box's filter already allows digits
// only.
if ((mostCurrent._edt_f.getText()).equals("")) { 
_r_c = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);}
else {
_page_i = (int)(Double.parseDouble(mostCurrent._edt_f.getText()));
// A number past the end goes to the last page: with 120 pages, typing 500 goes to page 120, index
// 119.
if (_page_i>_max_page) { 
_page_i = _max_page;};
// The pager then raises Pager_PageChanged, which sets _cur_page, the header and the bookmark
// state.
mostCurrent.pager.GotoPage((int) (_page_i-1),anywheresoftware.b4a.keywords.Common.True);
if (_page_i>_max_page) { 
_cur_page = (int) (_max_page-1);};
if (_page_i<1) { 
_cur_page = (int) (0);};
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
 };
if (true) return _r_c;
return "";
}
/**
 * Runs the jump when the Go key is pressed and returns true so the key is treated as handled.
 */
public static boolean  _ime1_handleaction() throws Exception{
_goto_page();
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Receives the new and old visible heights from IME1. A smaller height means the keyboard opened,
 * and the footer's bottom is placed on its top edge: with a new height of 500 and a 58 px footer,
 * its top becomes 442. Otherwise the footer leaves the screen and the box is emptied.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
// keyboard shown: move the footer above it; hidden: move it below the screen
if (_oldheight>_newheight) { 
mostCurrent._pnl_footer.setTop((int) (_newheight-mostCurrent._pnl_footer.getHeight()));
 }else {
mostCurrent._pnl_footer.setTop(mostCurrent._activity.getHeight());
mostCurrent._edt_f.setText((Object)(""));
 };
return "";
}
/**
 * Toggles the bookmark for the page on screen. A ribbon above -1% of the height means no mark: it
 * slides down to -1% and the page number text is saved in setting row 2. Otherwise it slides back
 * to -5.5% and the saved sign is set to 0.
 */
public static String  _img_sign_click() throws Exception{
// -1% is the marked position and -5.5% the unmarked one, so any top above -1% counts as unmarked.
if (mostCurrent._img_sign.getTop()<-mostCurrent._activity.getHeight()*0.01) { 
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The ribbon is hidden while it moves, so the jump is not seen before the slide starts from one
// ribbon height above.
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.01));
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.animation.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (-mostCurrent._img_sign.getHeight()),(float) (0),(float) (0));
mostCurrent.animation.setDuration((long) (400));
mostCurrent.animation.Start((android.view.View)(mostCurrent._img_sign.getObject()));
// The saved value is the page label text, the 1-based page number, which _pager_pagechanged
// compares with the label on each page change.
main._database.ExecNonQuery2("update setting set sign=? where srl_setting = 2",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._lbl_page.getText()}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Back to the unmarked position, with the same slide-in animation.
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.055));
mostCurrent._img_sign.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.animation.InitializeTranslate(mostCurrent.activityBA,"",(float) (0),(float) (-mostCurrent._img_sign.getHeight()),(float) (0),(float) (0));
mostCurrent.animation.setDuration((long) (400));
mostCurrent.animation.Start((android.view.View)(mostCurrent._img_sign.getObject()));
main._database.ExecNonQuery("update setting set sign=0 where srl_setting = 2");
 };
return "";
}
/**
 * Runs on each page change and on start: resets zoom, keeps the index within the rows, fills the
 * page on first use, and updates the page label, the header title and the bookmark ribbon.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
int _i = 0;
// Zoom is per page view, so every page change starts at the base text size.
_add_size = (int) (0);
// The pager holds one panel more than there are rows; reaching index _max_page sends it back to
// _max_page - 1 with no animation.
if (_position>=_max_page) { 
mostCurrent.pager.GotoPage((int) (_max_page-1),anywheresoftware.b4a.keywords.Common.False);};
// pages are filled lazily on first display
if (_pnl_a[_position]==0) { 
_create_pan_content(_position);
_pnl_a[_position] = (int) (1);
 };
// Clamped the same way as the pager, so _cur_page never goes past the last row's index.
_cur_page = _position;
if (_cur_page>=_max_page) { 
_cur_page = (int) (_max_page-1);};
// The label shows the 1-based number, e.g. index 0 shows 1.
mostCurrent._lbl_page.setText((Object)(_cur_page+1));
if (Double.parseDouble(mostCurrent._lbl_page.getText())>_max_page) { 
mostCurrent._lbl_page.setText((Object)(_max_page));};
_i = (int)(Double.parseDouble(mostCurrent._lbl_page.getText()));
// The header title is the n_fehrest value of the shown row.
mostCurrent._lbl_header.setText((Object)(main._database.ExecQuerySingleResult2("select n_fehrest from content where srl_content = ?",new String[]{BA.NumberToString(_i)})));
// The stored sign is compared as text with the label; equal means this page is the bookmarked one
// and the ribbon is shown lowered.
if ((main._database.ExecQuerySingleResult("select sign from setting where srl_setting=2")).equals(mostCurrent._lbl_page.getText())) { 
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.01));
 }else {
mostCurrent._img_sign.setTop((int) (-mostCurrent._activity.getHeight()*0.055));
 };
return "";
}
/**
 * A tap released anywhere on the overlay toggles the menu; other touch actions are ignored.
 */
public static String  _pnl_bg_touch(int _action,float _x,float _y) throws Exception{
// switchObjectToInt returns the index of the matching value, so case 0 is ACTION_UP and any other
// action goes to default.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP)) {
case 0: {
if (mostCurrent._pnl_bg.getVisible()) { 
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu2.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Touch handler shared by every menu row; the tag set by _create_menu picks the action. Down
 * highlights the row and stores the start, move only records the time, and up restores the color
 * and runs the action if the finger is still inside the row.
 */
public static String  _pnl_m_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_m = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _j = 0;
int _s = 0;
int _s_p_n = 0;
int _ncnt = 0;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_t = null;
// ignore move events that come too soon or barely moved
if (_action==mostCurrent._activity.ACTION_MOVE) { 
if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-lastTouchTime)<20) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-touchStartXRounded)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
if (true) return "";};
 };
// Sender gives the row panel that got the touch, so one handler serves all rows.
_pnl_m = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_m.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Index 0 is up, 1 is down and 2 is move, in the order the actions are listed.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE)) {
case 0: {
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A release above, left of or below the row cancels the action, while still restoring the row
// color.
if (_x<0 || _y<0 || _y>_pnl_m.getHeight()) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
// Tags are boxed Integers, so equals compares their numeric values.
if ((_pnl_m.getTag()).equals((Object)(1))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 };
if ((_pnl_m.getTag()).equals((Object)(2))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._fehrest.getObject()));
mostCurrent._activity.Finish();
 };
if ((_pnl_m.getTag()).equals((Object)(3))) { 
// Tags 3, 4 and 5 store the current 1-based page and content as the return target in main before
// leaving, so the next screen can come back to this page.
main._page_num = (int) (_cur_page+1);
main._page_target = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._setting.getObject()));
mostCurrent._activity.Finish();
 };
if ((_pnl_m.getTag()).equals((Object)(4))) { 
main._search_p_n1 = (int) (_cur_page+1);
main._search_target1 = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
mostCurrent._activity.Finish();
 };
if ((_pnl_m.getTag()).equals((Object)(5))) { 
main._favor_p_n1 = (int) (_cur_page+1);
main._favor_target1 = "content";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._favorite.getObject()));
mostCurrent._activity.Finish();
 };
if ((_pnl_m.getTag()).equals((Object)(6))) { 
// Same favorite logic as _btn_favor_click, reached from the menu.
_s_p_n = 0;
_s_p_n = (int)(Double.parseDouble(main._database.ExecQuerySingleResult2("select srl_content from content where srl_content = ? ",new String[]{BA.NumberToString((_cur_page+1))})));
_ncnt = 0;
_ncnt = (int)(Double.parseDouble(main._database.ExecQuerySingleResult2("select count(srl_content) from Favor where srl_content = ? ",new String[]{BA.NumberToString(_s_p_n)})));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
if (_ncnt>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0642\u0628\u0644\u0627 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
main._database.ExecNonQuery2("insert into Favor(srl_content) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.NumberToString(_s_p_n)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u06af\u0632\u06cc\u062f\u0647 \u0647\u0627 \u0642\u0631\u0627\u0631 \u06af\u0631\u0641\u062a",anywheresoftware.b4a.keywords.Common.False);
 };
 };
if ((_pnl_m.getTag()).equals((Object)(7))) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
_s = (int)(Double.parseDouble(main._database.ExecQuerySingleResult("select sign from setting where srl_setting = 2")));
if (_s==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",anywheresoftware.b4a.keywords.Common.False);
 }else {
_cur_page = (int) (_s-1);
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);
 };
 };
if ((_pnl_m.getTag()).equals((Object)(8))) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent.drawableBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"header_menu1.png");
mostCurrent._btn_menu_header.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent.drawableBitmap.getObject()));
// Shows the page number box by raising the keyboard; the IME height event then moves the footer
// above it.
mostCurrent._pnl_footer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.ime.ShowKeyboard((android.widget.EditText)(mostCurrent._edt_f.getObject()));
 };
// Cleared on every release, before the share branch rebuilds it.
mostCurrent._txt_for_share = "";
if ((_pnl_m.getTag()).equals((Object)(9))) { 
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._txt_for_share = "";
_c.setObject((android.database.Cursor)(main._database.ExecQuery2("SELECT * FROM content where srl_content=?",new String[]{BA.NumberToString((_cur_page+1))})));
{
final int step53 = 1;
final int limit53 = (int) (_c.getRowCount()-1);
for (_j = (int) (0) ; (step53 > 0 && _j <= limit53) || (step53 < 0 && _j >= limit53); _j = ((int)(0 + _j + step53))) {
_c.setPosition(_j);
mostCurrent._txt_for_share = mostCurrent._txt_for_share+_c.GetString("n_content")+anywheresoftware.b4a.keywords.Common.CRLF;
 }
};
// As in _btn_share_click, the title comes from the row the cursor ends on.
mostCurrent._txt_for_share = _c.GetString("n_fehrest")+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._txt_for_share;
_c.Close();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_SEND,"");
_in.SetType("text/plain");
_in.PutExtra(_in.EXTRA_TEXT,(Object)(mostCurrent._txt_for_share));
_in.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 :");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_in.getObject());
 };
if ((_pnl_m.getTag()).equals((Object)(10))) { 
// Menu versions of the previous and next page buttons, with the same index limits.
if (_cur_page>_min_page-1) { 
_cur_page = (int) (_cur_page-1);
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_pnl_m.getTag()).equals((Object)(11))) { 
if (_cur_page<_max_page-1) { 
_cur_page = (int) (_cur_page+1);
mostCurrent.pager.GotoPage(_cur_page,anywheresoftware.b4a.keywords.Common.True);};
 };
if ((_pnl_m.getTag()).equals((Object)(12))) { 
// Menu versions of zoom in and zoom out; the page is laid out again with the changed _add_size.
_add_size = (int) (_add_size+1);
_pnl_t = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_t.setObject((android.view.ViewGroup)(mostCurrent.pageAdapter.GetPageObject(_cur_page)));
_pnl_t.RemoveAllViews();
_pnl_a[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
 };
if ((_pnl_m.getTag()).equals((Object)(13))) { 
_add_size = (int) (_add_size-1);
_pnl_t = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_t.setObject((android.view.ViewGroup)(mostCurrent.pageAdapter.GetPageObject(_cur_page)));
_pnl_t.RemoveAllViews();
_pnl_a[_cur_page] = (int) (0);
_create_pan_content(_cur_page);
 };
 break; }
// Press: grey highlight and the start point for the move filter.
case 1: {
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
touchStartX = _x;
touchStartY = _y;
touchStartXRounded = anywheresoftware.b4a.keywords.Common.Round(_x);
 break; }
// Only moves that passed the filter at the top get here, so accepted moves are at least 20 ms
// apart.
case 2: {
lastTouchTime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
default: {
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _pnl_menu_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Resets the start page number to 0 as the process-wide default.
 */
public static String  _process_globals() throws Exception{
_p_no = 0;
return "";
}
public static String  _scvtext_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Sets a view's background to an app drawable given by name: it reads the package name from the BA
 * class, reads R.drawable.<name> from that package, then gets the drawable from the app's
 * resources. A name with no such resource fails in the field lookup.
 */
public static String  _setviewbackgroundbyname(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _resid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_resid = 0;
// look up R.drawable.<name> of the app package and set it as the view background
_resid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
// Resources are reached from the process context, so this works before the activity is fully set
// up.
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int")));
return "";
}
/**
 * Waits the given time while still handling pending UI messages through DoEvents; waits longer
 * than 1000 ms are cut to 1000.
 */
public static String  _waitwithevents(long _milliseconds) throws Exception{
long _start = 0L;
if (_milliseconds>1000) { 
_milliseconds = (long) (1000);};
_start = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The loop checks the clock each time, so it ends on the first check after start + milliseconds;
// with 300 it runs about 300 ms.
while (anywheresoftware.b4a.keywords.Common.DateTime.getNow()<=_start+_milliseconds) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}

/**
 * Polls until the content view has a width, then fixes the layout size and calls afterFirstLayout
 * once.
 */
private class WaitForLayout implements Runnable{
		public void run() {
			// Stops if the layout was already handled or the screen paused before it was measured.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass yet; the check is posted again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Turns the measured size into fixed layout parameters, so the views added later in
			// percentages keep the same base when the layout changes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so a check already queued cannot start afterFirstLayout a second
			// time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	
}
