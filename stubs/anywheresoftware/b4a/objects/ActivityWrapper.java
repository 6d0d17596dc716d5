// Stand-in for B4A's ActivityWrapper (no registry serves it): the activity's BALayout; its size is
// the size pinned into the layout's params after the first layout. LoadLayout inflates
// res/layout/<name>.xml and runs the designer script designerscripts.LS_<name>.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends PanelWrapper {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP, ACTION_MOVE = MotionEvent.ACTION_MOVE;

	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName, true);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		// Shell mode (a debugger's) never runs here.
	}

	public void Finish() {
		ba.activity.finish();
	}

	/**
	 * B4A's own LoadLayout reads the .bal file that its designer saves in the assets; this stub
	 * reads no .bal files.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		String pkg = BA.packageName;
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", pkg);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null, false);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		if (root.getBackground() != null)
			getObject().setBackground(root.getBackground());
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			AbsoluteLayout.LayoutParams alp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			root.removeViewAt(0);
			getObject().addView(v, new BALayout.LayoutParams(alp.x, alp.y, alp.width, alp.height));
			ConcreteViewWrapper cv = new ConcreteViewWrapper();
			cv.setObject(v);
			String name = v.getId() == View.NO_ID ? "view" + views.size() : ba.context.getResources().getResourceEntryName(v.getId());
			views.put(name.toLowerCase(BA.cul), new LayoutBuilder.ViewWrapperAndAnchor(cv));
		}
		ViewGroup.LayoutParams size = getObject().getLayoutParams();
		float scale = BALayout.getDeviceScale();
		LayoutBuilder.setScreen(size.width, size.height, scale);
		Class.forName(pkg + ".designerscripts.LS_" + layoutFile.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, size.width, size.height, scale);
	}
}
