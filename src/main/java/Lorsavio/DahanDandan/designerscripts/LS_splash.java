/*
 * Runs the layout's general designer script, which sets a scale rate and then scales every view in
 * the map.
 */
package Lorsavio.DahanDandan.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash {
	
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// This call replaces the 0.3 rate set just above, so scaleAll runs with a rate of 0.0.
LayoutBuilder.setScaleRate(0.0);
LayoutBuilder.scaleAll(views);
}
}
