/*
 * Robolectric tests of the settings screen. The screen is a list of rows tagged with
 * setting._explistviewitem items whose ids say what each row controls, and row 0 shows or hides
 * rows 1 to 3 (font, size, colour). Changes go straight into main's static fields. The default
 * button reloads the fields from row 1 of the setting table and save writes them to row 2, so the
 * tests read both the fields and that row. The tests expect a click that opens a dialog to return
 * only after the dialog is answered, so answer() is posted before such a click.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingTest extends AppTest {
	/** main's settings button (tag 4), then the settings screen it starts. */
	setting open() {
		main m = home();
		MainTest.button(m, 4).performClick();
		run(300);
		return (setting) follow();
	}

	/** The list's rows, each tagged with its item. */
	static List<ViewGroup> rows(setting s) {
		// Rows are the direct children of the scroll view's inner panel, in display order.
		ViewGroup list = (ViewGroup) s._scrollview.getPanel().getObject();
		List<ViewGroup> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add((ViewGroup) list.getChildAt(i));
		return rows;
	}

	static ViewGroup row(setting s, int id) {
		// get() fails the test if no row has the id, for example when row 0's group is collapsed
		// and rows 1 to 3 are absent.
		return rows(s).stream().filter(r -> ((setting._explistviewitem) r.getTag()).id == id).findFirst().get();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T in(View root, Class<T> type) {
		// Returns the first view of that type in views() order, which for a row means its own
		// CheckBox, Spinner, TextView or ImageView.
		return (T) views(root).stream().filter(type::isInstance).findFirst().get();
	}

	static List<Integer> ids(setting s) {
		return rows(s).stream().map(r -> ((setting._explistviewitem) r.getTag()).id).collect(Collectors.toList());
	}

	static String picked(ViewGroup row) {
		return (String) in(row, Spinner.class).getSelectedItem();
	}

	static void pick(ViewGroup row, String item) {
		Spinner sp = in(row, Spinner.class);
		// Selects the spinner entry equal to item. If no entry is equal, the selection stays as it
		// was.
		for (int i = 0; i < sp.getCount(); i++)
			if (sp.getItemAtPosition(i).equals(item))
				sp.setSelection(i);
		run(10);
	}

	static Bitmap shown(ViewGroup row) {
		return ((BitmapDrawable) in(row, ImageView.class).getDrawable()).getBitmap();
	}

	static Bitmap texture(setting s, int n) {
		return BitmapFactory.decodeFile(new File(s.getFilesDir(), "texture" + n + ".jpg").getPath());
	}

	static int swatch(setting s) {
		// The colour shown is the first colour of the panel's GradientDrawable background.
		return ((GradientDrawable) s._colorpanel1.getObject().getBackground()).getColors()[0];
	}

	/**
	 * Posts the answer to the next dialog that shows: reads the message and the colour bars (if rgb
	 * is given) into the returned array, sets the bars to rgb, then clicks the button `which`.
	 */
	static Object[] answer(int which, int... rgb) {
		// Slots 0 to 2 get the red, green and blue bars' values from before they are changed, and
		// slot 3 gets the dialog's message. A slot stays null for a bar that is not given, and
		// every slot stays null if no dialog shows.
		Object[] seen = new Object[4];
		Handler h = new Handler(Looper.getMainLooper());
		// The runnable runs from the main queue while the dialog waits for its answer. It re-posts
		// itself until a dialog is showing, giving up after 100 runs without clicking anything.
		h.post(new Runnable() {
			int tries;

			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d == null || !d.isShowing()) {
					if (++tries < 100)
						h.post(this);
					return;
				}
				seen[3] = shadowOf(d).getMessage();
				List<View> bars = views(d.getWindow().getDecorView()).stream().filter(v -> v instanceof SeekBar)
						.collect(Collectors.toList());
				// The tests rely on the dialog's SeekBars appearing in view order as red, green,
				// blue.
				for (int i = 0; i < rgb.length; i++) {
					seen[i] = ((SeekBar) bars.get(i)).getProgress();
					((SeekBar) bars.get(i)).setProgress(rgb[i]);
				}
				d.getButton(which).performClick();
			}
		});
		return seen;
	}

	@Test
	public void listShowsCurrentValuesAndFontGroupToggles() {
		setting s = open();
		// Collapsed, the list holds row 0, the rotate and light check boxes (8, 9), line spacing
		// (10) and background (11).
		assertEquals(List.of(0, 8, 9, 10, 11), ids(s));
		assertFalse(in(row(s, 8), CheckBox.class).isChecked());
		assertFalse(in(row(s, 9), CheckBox.class).isChecked());
		assertEquals("1", picked(row(s, 10)));
		assertEquals("تصویر پس زمینه", in(row(s, 11), TextView.class).getText().toString());
		assertTrue(texture(s, 1).sameAs(shown(row(s, 11))));

		// Clicking row 0 inserts rows 1 to 3 after it, and clicking it again removes them.
		row(s, 0).performClick();
		run(10);
		assertEquals(List.of(0, 1, 2, 3, 8, 9, 10, 11), ids(s));
		assertEquals("Zar", picked(row(s, 1)));
		assertEquals("18", picked(row(s, 2)));
		// The swatch is opaque black, from colour 0, 0, 0.
		assertEquals(0xFF000000, swatch(s));
		row(s, 0).performClick();
		run(10);
		assertEquals(List.of(0, 8, 9, 10, 11), ids(s));
	}

	@Test
	public void spinnersAndCheckBoxesSetTheSettings() {
		setting s = open();
		row(s, 0).performClick();
		run(10);
		pick(row(s, 1), "Yekan");
		assertEquals("Yekan", main._select_font1);
		// Picking a font name also sets the font's file name in _s_f1.
		assertEquals("byekan.ttf", main._s_f1);
		pick(row(s, 2), "24");
		assertEquals(24, main._select_size1);
		pick(row(s, 10), "1.5");
		assertEquals(1.5, main._space_line, 0);
		// The rotate check box changes only _chb_rotate; light is a separate row, 9.
		in(row(s, 8), CheckBox.class).performClick();
		run(10);
		assertTrue(main._chb_rotate);
		assertFalse(main._chb_light);
		in(row(s, 9), CheckBox.class).performClick();
		run(10);
		assertTrue(main._chb_light);
	}

	@Test
	public void colourSwatchOpensDialogOnCurrentColour() {
		setting s = open();
		row(s, 0).performClick();
		run(10);
		// Answers 200, 30, 60 with the positive button. The bars opened at 0, 0, 0, the current
		// colour.
		Object[] seen = answer(DialogInterface.BUTTON_POSITIVE, 200, 30, 60);
		s._colorpanel1.getObject().performClick();
		run(10);
		assertArrayEquals(new Object[] { 0, 0, 0 }, Arrays.copyOf(seen, 3));
		assertEquals(200, main._color_r1);
		assertEquals(30, main._color_g1);
		assertEquals(60, main._color_b1);
		// 0xFFC81E3C is opaque 200, 30, 60, since C8 = 200, 1E = 30 and 3C = 60.
		assertEquals(0xFFC81E3C, swatch(s));

		// The neutral button keeps the colour even though the bars were moved to 1, 2, 3. The bars
		// opened at the stored 200, 30, 60.
		seen = answer(DialogInterface.BUTTON_NEUTRAL, 1, 2, 3);
		s._colorpanel1.getObject().performClick();
		run(10);
		assertArrayEquals(new Object[] { 200, 30, 60 }, Arrays.copyOf(seen, 3));
		assertEquals(200, main._color_r1);
		assertEquals(30, main._color_g1);
		assertEquals(0xFFC81E3C, swatch(s));
	}

	@Test
	public void backgroundRowPicksTexture() {
		setting s = open();
		row(s, 11).performClick();
		run(10);
		assertTrue(s._pnl_texture.getVisible());
		List<View> pics = views(s._pnl_texture.getObject()).stream().filter(v -> v instanceof ImageView)
				.collect(Collectors.toList());
		// The texture panel offers four pictures and disables row 0 while it is open.
		assertEquals(4, pics.size());
		assertFalse(row(s, 0).isEnabled());
		// The third picture sets texture 3, so picture index i gives texture i + 1. The click also
		// closes the panel and updates the row's image.
		pics.get(2).performClick();
		run(10);
		assertEquals(3, main._srl_texture);
		assertFalse(s._pnl_texture.getVisible());
		assertTrue(texture(s, 3).sameAs(shown(row(s, 11))));

		row(s, 11).performClick();
		run(10);
		assertTrue(s._pnl_texture.getVisible());
		// Back while the panel is open only closes it and re-enables row 0. The screen stays open
		// and the chosen texture is kept.
		back();
		assertFalse(s._pnl_texture.getVisible());
		assertTrue(row(s, 0).isEnabled());
		assertFalse(s.isFinishing());
		assertEquals(3, main._srl_texture);
	}

	static Object[] row2() {
		// Reads row 2, where save writes, in the same column order as the tests' expected arrays.
		android.database.Cursor c = main._database.ExecQuery("select n_font1, size_font1, color_r1, color_g1, color_b1,"
				+ " srl_texture, space_line, is_light, is_rotate from setting where srl_setting=2");
		c.moveToFirst();
		Object[] r = { c.getString(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getInt(4), c.getInt(5), c.getDouble(6),
				c.getInt(7), c.getInt(8) };
		c.close();
		return r;
	}

	static Intent started(android.app.Activity a) {
		// Robolectric's record of the next activity that a started, taken off that record, or null
		// if there is none.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void defaultLoadsRowOneAndSaveWritesRowTwo() {
		setting s = open();
		// Row 1 is what the default button loads, so size 22, texture 2 and spacing 2 are written
		// there before the screen changes anything.
		sql("update setting set size_font1=?, srl_texture=?, space_line=? where srl_setting=?", 22, 2, 2, 1);
		row(s, 0).performClick();
		run(10);
		pick(row(s, 2), "26");
		in(row(s, 8), CheckBox.class).performClick();
		// Default reloads row 1, undoing the size 26 and rotate changes both in main's fields and
		// in the row widgets.
		s._btn_default.getObject().performClick();
		run(10);
		assertEquals(22, main._select_size1);
		assertEquals(2, main._srl_texture);
		assertFalse(main._chb_rotate);
		assertEquals("22", picked(row(s, 2)));
		assertEquals("2", picked(row(s, 10)));
		assertFalse(in(row(s, 8), CheckBox.class).isChecked());

		pick(row(s, 1), "Yekan");
		in(row(s, 9), CheckBox.class).performClick();
		answer(DialogInterface.BUTTON_POSITIVE, 10, 20, 30);
		s._colorpanel1.getObject().performClick();
		// The colour click returns only after answer's runnable has pressed the positive button,
		// so save sees 10, 20, 30.
		s._btn_save.getObject().performClick();
		run(10);
		// Row 2 gets font Yekan, size 22 and spacing 2.0 from the defaults, colour 10, 20, 30,
		// texture 2, light 1 and rotate 0. Save then finishes the screen and starts main.
		assertArrayEquals(new Object[] { "Yekan", 22, 10, 20, 30, 2, 2.0, 1, 0 }, row2());
		assertTrue(s.isFinishing());
		assertEquals(main.class.getName(), started(s).getComponent().getClassName());
	}

	@Test
	public void cancelAndBackAskToSaveOnlyWhenChanged() {
		main m = home();
		sql("update setting set sign=? where srl_setting=?", 3, 2);
		MainTest.button(m, 3).performClick();
		run(300);
		content c = (content) follow();
		// ViewPager item 4 is page 5, as content._p_no and the page label show below.
		in(c.layout, android.support.v4.view.ViewPager.class).setCurrentItem(4);
		run(500);
		setting s = fromContent(c);
		// With nothing changed, back shows no dialog and leads to content.
		back();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(5, content._p_no);
		// Runs the intent that setting started, to get the next content screen.
		c = (content) start(started(s));
		assertEquals("5", c._lbl_page.getText());

		s = fromContent(c);
		in(row(s, 9), CheckBox.class).performClick();
		// A change makes back ask whether to save, and the negative answer leaves row 2's is_light
		// at 0.
		Object[] seen = answer(DialogInterface.BUTTON_NEGATIVE);
		back();
		assertEquals("آیا تغییرات ذخیره گردد", seen[3].toString());
		assertEquals(0, row2()[7]);
		// still differs from row 2 in memory: cancel asks again, and yes saves
		s = fromContent((content) start(started(s)));
		answer(DialogInterface.BUTTON_POSITIVE);
		s._btn_cancel.getObject().performClick();
		run(10);
		// Cancel acts like back here. The positive answer writes is_light 1, finishes the screen
		// and starts content.
		assertEquals(1, row2()[7]);
		assertTrue(s.isFinishing());
		assertEquals(content.class.getName(), started(s).getComponent().getClassName());
	}

	/** content's header menu, then its row 3 (settings). */
	setting fromContent(content c) {
		// Opens content's header menu and taps its item tagged 3 by touch, sending action 0 (down)
		// and then action 1 (up) 50 ms later at (5, 5).
		c._btn_menu_header.getObject().performClick();
		run(300);
		View item = views(c._pnl_menu_header.getObject()).stream().filter(v -> Integer.valueOf(3).equals(v.getTag()))
				.findFirst().get();
		long t = android.os.SystemClock.uptimeMillis();
		item.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 5, 5, 0));
		item.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, 1, 5, 5, 0));
		run(10);
		return (setting) follow();
	}
}
