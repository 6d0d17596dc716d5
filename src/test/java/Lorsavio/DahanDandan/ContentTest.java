/*
 * Tests the content reader: opening at a bookmarked page, paging by buttons, menu rows and swipes,
 * zoom, favourites, sharing, the bookmark sign, the menu, go-to-page, back handling and night
 * settings. Each test writes a page into setting row 2 and taps main's continue button, so content
 * is built from the app's own intent. The helpers find views by type or Integer tag under c.layout
 * and read only the visible ViewPager page. They therefore depend on the order in which the
 * activity adds its views.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

public class ContentTest extends AppTest {
	/**
	 * Expected toasts after the first and the second favourite tap on the same page.
	 */
	static final String ADDED = "این صفحه در لیست برگزیده ها قرار گرفت", THERE = "این صفحه قبلا در لیست برگزیده ها قرار گرفته است";

	/** Bookmarks the page and taps main's "continue" button. */
	content open(main m, int page) {
		// Continue opens the page stored in setting.sign of row 2, and main's button tag 3 is
		// continue.
		sql("update setting set sign=? where srl_setting=2", page);
		MainTest.button(m, 3).performClick();
		run(300);
		return (content) follow();
	}

	static void tap(View v) {
		// Waits 500 ms after the click so animations and posted page rebuilds finish before the
		// next check.
		v.performClick();
		run(500);
	}

	/**
	 * Uses x 5 and lets 500 ms pass after each event.
	 */
	static void touch(View v, int action, float y) {
		touch(v, action, 5, y);
		run(500);
	}

	/** Presses menu row tag and lets go at height y inside it (outside when negative). */
	static void row(content c, int tag, float y) {
		// Menu rows carry Integer tags, but so do the pages inside the ViewPager. Children of the
		// pager are skipped so a page is never taken for a row. The menu test checks that a
		// release outside the row starts nothing.
		for (View v : views(c.layout))
			if (Integer.valueOf(tag).equals(v.getTag()) && !(v.getParent() instanceof ViewPager)) {
				touch(v, MotionEvent.ACTION_DOWN, 5);
				touch(v, MotionEvent.ACTION_UP, y);
				return;
			}
		throw new AssertionError("no row " + tag);
	}

	static void row(content c, int tag) {
		row(c, tag, 5);
	}

	/** Footer buttons: 1 previous, 2 next, 3 zoom in, 4 zoom out, 5 favourite, 6 share; 0 is the menu. */
	static Button button(content c, int i) {
		// The index counts Buttons in depth-first order under c.layout, so adding or moving a
		// button shifts every number in the comment above.
		return (Button) views(c.layout).stream().filter(v -> v instanceof Button).collect(Collectors.toList()).get(i);
	}

	static String page(content c) {
		return c._lbl_page.getObject().getText().toString();
	}

	/**
	 * ViewPager also keeps neighbouring pages as children. The shown page is the child whose
	 * Integer tag equals the current item.
	 */
	static List<View> shown(content c) {
		ViewPager p = c.pager.getObject();
		for (int i = 0; i < p.getChildCount(); i++)
			if (Integer.valueOf(p.getCurrentItem()).equals(p.getChildAt(i).getTag()))
				return views(p.getChildAt(i));
		throw new AssertionError("page not shown");
	}

	static TextView text(content c) {
		// The first TextView on the page is taken as the body text.
		return (TextView) shown(c).stream().filter(v -> v instanceof TextView).findFirst().get();
	}

	static void swipe(content c) {
		ViewPager p = c.pager.getObject();
		// Drags from x 250 to x 50 in ten 20-pixel moves over 110 ms of event time. This
		// right-to-left fling moves to the next page.
		p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 200, 0));
		for (int i = 1; i <= 10; i++)
			p.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 250 - i * 20, 200, 0));
		p.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 50, 200, 0));
		run(500);
	}

	static int signTop(content c) {
		// The sign's top is negative, because it hangs partly above the layout.
		return ((View) c._img_sign.getObject()).getTop();
	}

	@Test
	public void opensAtThePageWithItsTextPictureTitleAndBookmark() {
		content c = open(home(), 2);
		float density = c.getResources().getDisplayMetrics().density;
		assertEquals("2", page(c));
		assertEquals("استفاده از نخ دندان", c._lbl_header.getObject().getText().toString());
		TextView t = text(c);
		assertEquals(sql("select n_content from content where srl_content=?", 2), t.getText().toString());
		assertTrue(t.getGlobalVisibleRect(new Rect()));
		assertTrue(shadowOf(t.getTypeface()).getFontDescription().getFamilyName().endsWith("zar.ttf"));
		// 18 comes from the default size setting, given in sp, so in pixels it is 18 × density at
		// font scale 1.
		assertEquals(18 * density, t.getTextSize(), 0.01);
		assertEquals(Color.BLACK, t.getCurrentTextColor());
		assertEquals(1.5f, t.getLineSpacingMultiplier(), 0.001);
		ImageView pic = (ImageView) shown(c).stream().filter(v -> v instanceof ImageView).findFirst().get();
		// The second view depth first, which is the page's first child and holds the picture and
		// text.
		View scroll = shown(c).get(1);
		assertTrue(pic.getGlobalVisibleRect(new Rect()));
		// The picture is the scroll's width less 2 dp, and its height keeps an 80:120 ratio. For
		// example, a width of 300 gives a height of 200.
		assertEquals(scroll.getWidth() - (int) (2 * density), pic.getWidth());
		assertEquals((int) (80 * scroll.getWidth() / 120.0), pic.getHeight());
		// Page 2 is the bookmarked page, so its sign hangs lowered at -1% of the layout height.
		assertEquals((int) (-c.layout.getHeight() * 0.01), signTop(c));
	}

	@Test
	public void nextAndPreviousByButtonsMenuAndSwipeStopAtFirstAndLastPage() {
		content c = open(home(), 1);
		// Previous on page 1 does nothing, which shows the lower stop.
		tap(button(c, 1));
		assertEquals("1", page(c));
		tap(button(c, 2));
		assertEquals("2", page(c));
		// Opens the menu. Row 11 is next and row 10 is previous.
		tap(button(c, 0));
		row(c, 11);
		assertEquals("3", page(c));
		assertEquals("تغذیه و سلامت دندانها", c._lbl_header.getObject().getText().toString());
		row(c, 10);
		assertEquals("2", page(c));
		swipe(c);
		assertEquals("3", page(c));
		assertEquals(sql("select n_content from content where srl_content=?", 3), text(c).getText().toString());
		// From page 3, three taps reach 6 and the fourth is ignored. The menu's next and the swipe
		// that follow then test the upper stop.
		for (int i = 0; i < 4; i++)
			tap(button(c, 2));
		row(c, 11);
		swipe(c);
		assertEquals("6", page(c));
		// Pager items are zero-based, so page 6 is item 5.
		assertEquals(5, c.pager.getObject().getCurrentItem());
	}

	@Test
	public void zoomRebuildsThePageOneSizeLargerOrSmaller() {
		content c = open(home(), 2);
		float density = c.getResources().getDisplayMetrics().density;
		// Each zoom step changes the size by one: 18 → 19 (button), 20 (row 12), 19 (row 13), 18
		// (button 4).
		tap(button(c, 3));
		assertEquals(19 * density, text(c).getTextSize(), 0.01);
		tap(button(c, 0));
		row(c, 12);
		assertEquals(20 * density, text(c).getTextSize(), 0.01);
		row(c, 13);
		assertEquals(19 * density, text(c).getTextSize(), 0.01);
		tap(button(c, 4));
		assertEquals(18 * density, text(c).getTextSize(), 0.01);
		// Rebuilding the page after zooming leaves exactly one picture, not one per rebuild.
		assertEquals(1, shown(c).stream().filter(v -> v instanceof ImageView).count());
	}

	@Test
	public void favouriteIsAddedOnceThenToldItIsThere() {
		content c = open(home(), 2);
		// The first tap inserts and the second only toasts. The count stays 1 both times, so no
		// duplicate Favor row is written. The same holds for menu row 6 on page 3.
		for (String toast : new String[] { ADDED, THERE }) {
			tap(button(c, 5));
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			assertEquals("1", sql("select count(*) from Favor where srl_content=?", 2));
		}
		tap(button(c, 2));
		for (String toast : new String[] { ADDED, THERE }) {
			tap(button(c, 0));
			row(c, 6);
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
			assertEquals("1", sql("select count(*) from Favor where srl_content=?", 3));
		}
	}

	@Test
	public void shareSendsTheTitleAndTextsAsPlainText() {
		content c = open(home(), 2);
		tap(button(c, 6));
		assertShared(c, 2);
		tap(button(c, 2));
		tap(button(c, 0));
		row(c, 9);
		assertShared(c, 3);
	}

	static void assertShared(content c, int p) {
		// Share starts a chooser whose EXTRA_INTENT is the send. The expected text is built in SQL
		// as title, newline, body, newline from the same row, so it follows the database contents.
		Intent chooser = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals(sql("select n_fehrest || char(10) || n_content || char(10) from content where srl_content=?", p),
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** On a screen whose height is a multiple of 100 the lowered sign sits exactly at -1%. */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "w320dp-h1000dp-mdpi")
	public void bookmarkSignStoresThePageThenClearsIt() {
		content c = open(home(), 2);
		tap(button(c, 2));
		int h = c.layout.getHeight();
		// Page 3 is not bookmarked, so the sign is raised to -5.5%. Tapping it stores 3 and lowers
		// it to -1%, and a second tap stores 0 and raises it again. A height of 1000 gives -55 and
		// -10.
		assertEquals((int) (-h * 0.055), signTop(c));
		tap(c._img_sign.getObject());
		assertEquals("3", sql("select sign from setting where srl_setting=?", 2));
		assertEquals("این صفحه نشانه گذاری شد", ShadowToast.getTextOfLatestToast());
		assertEquals((int) (-h * 0.01), signTop(c));
		tap(c._img_sign.getObject());
		assertEquals("0", sql("select sign from setting where srl_setting=?", 2));
		assertEquals((int) (-h * 0.055), signTop(c));
	}

	static boolean menuOpen(content c) {
		// The header panel's visibility decides the answer. The background panel must agree, and
		// the menu button must show the matching asset, compared pixel by pixel with sameAs.
		boolean open = c._pnl_menu_header.getVisible();
		assertEquals(open, c._pnl_bg.getVisible());
		String png = open ? "header_menu2.png" : "header_menu1.png";
		try {
			assertTrue(((BitmapDrawable) c._btn_menu_header.getObject().getBackground()).getBitmap()
					.sameAs(BitmapFactory.decodeStream(c.getAssets().open(png))));
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		return open;
	}

	@Test
	public void menuOpensAndClosesAndItsRowsStartTheirScreens() {
		main m = home();
		content c = open(m, 2);
		assertFalse(menuOpen(c));
		tap(button(c, 0));
		assertTrue(menuOpen(c));
		tap(button(c, 0));
		assertFalse(menuOpen(c));
		tap(button(c, 0));
		// Releasing a touch on the background panel closes the menu.
		touch(c._pnl_bg.getObject(), MotionEvent.ACTION_UP, 5);
		assertFalse(menuOpen(c));
		tap(button(c, 0));
		// The release is outside row 1, so no screen starts and content keeps running.
		row(c, 1, -5);
		assertFalse(c.isFinishing());
		Class<?>[] screens = { main.class, fehrest.class, setting.class, search.class, favorite.class };
		// Each row finishes content and starts its screen. settle removes the finished content,
		// and a fresh one opens at page 2 for the next tag. Tag 1 uses the menu that is still open
		// from above.
		for (int tag = 1; tag <= 5; tag++) {
			if (tag > 1)
				tap(button(c, 0));
			row(c, tag);
			assertEquals(screens[tag - 1].getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
			assertTrue(c.isFinishing());
			settle();
			c = open(m, 2);
		}
		// The rows leave page 2 and "content" in main's static fields for the main, search and
		// favourites screens.
		assertEquals(2, main._page_num);
		assertEquals("content", main._page_target);
		assertEquals(2, main._search_p_n1);
		assertEquals("content", main._search_target1);
		assertEquals(2, main._favor_p_n1);
		assertEquals("content", main._favor_target1);
	}

	@Test
	public void goToPageTakesTheTypedNumberClampedToTheLastPage() {
		content c = open(home(), 2);
		EditText field = c._edt_f.getObject();
		InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		tap(button(c, 0));
		row(c, 8);
		assertTrue(field.hasFocus());
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// The field keeps only digits, so "9x9" becomes "99". 99 is past the last page, so GO
		// opens page 6 and hides the keyboard.
		field.setText("9x9");
		assertEquals("99", field.getText().toString());
		field.onEditorAction(EditorInfo.IME_ACTION_GO);
		run(500);
		assertEquals("6", page(c));
		assertFalse(shadowOf(imm).isSoftInputVisible());
		tap(button(c, 0));
		row(c, 8);
		// An empty number leaves the page as it is.
		field.setText("");
		field.onEditorAction(EditorInfo.IME_ACTION_GO);
		run(500);
		assertEquals("6", page(c));
		field.setText("3");
		field.onEditorAction(EditorInfo.IME_ACTION_GO);
		run(500);
		assertEquals("3", page(c));
		assertEquals(sql("select n_content from content where srl_content=?", 3), text(c).getText().toString());
	}

	@Test
	public void backClosesTheMenuElseReturnsToTheScreenThatOpenedContent() {
		main m = home();
		content c = open(m, 2);
		// Adds page 2 to the favourites so the favourites screen has a row to open later.
		tap(button(c, 5));
		tap(button(c, 0));
		// With the menu open, back only closes it and content stays.
		back();
		assertFalse(c._pnl_menu_header.getVisible() || c._pnl_bg.getVisible());
		assertFalse(c.isFinishing());
		tap(button(c, 0));
		row(c, 5);
		favorite f = (favorite) follow();
		View row = views(f.layout).stream().filter(v -> "2".equals(String.valueOf(v.getTag()))).findFirst().get();
		touch(row, MotionEvent.ACTION_DOWN, 5);
		touch(row, MotionEvent.ACTION_UP, 5);
		c = (content) follow();
		assertEquals("2", page(c));
		// Content opened from favourites returns there on back and clears _content_target2.
		back();
		assertEquals(favorite.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", main._content_target2);
		// Content opened from main returns to main, clears _content_target1 and finishes.
		c = open(m, 4);
		back();
		assertEquals(main.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", main._content_target1);
		assertTrue(c.isFinishing());
	}

	@Test
	public void keepsTheScreenOnAndShowsTheNightLookFromTheSettings() {
		main m = home();
		// Sets the two settings directly, in place of the settings screen.
		main._chb_light = true; // as the settings screen leaves them
		main._chb_rotate = true;
		content c = open(m, 2);
		// The wake lock is held while content is shown and released once back has removed it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(Color.BLACK, ((ColorDrawable) c.layout.getBackground()).getColor());
		for (Object t : new Object[] { c._lbl_header.getObject(), c._lbl_page.getObject(), text(c) })
			assertEquals(Color.WHITE, ((TextView) t).getCurrentTextColor());
		back();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}
}
