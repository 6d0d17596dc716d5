/*
 * Tests the favourites screen: its rows show page number, title and a shortened snippet; a tap
 * opens content and back returns; a long press asks before deleting; back leads to the screen that
 * opened it. Favourites are inserted straight into the Favor table before the screen opens, and it
 * is opened through main's button tag 2. Row children are read by index: 2 is the number, 1 the
 * title and 0 the snippet.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavoriteTest extends AppTest {
	/**
	 * Row background colours while pressed and at rest.
	 */
	static final int PRESSED = 0xFFC39BD3, NORMAL = 0xFFF4ECF7; // pnl_search1, pnl_search

	@Test
	public void listShowsNumberTitleAndSnippetOfEachFavourite() {
		main m = home();
		// Opens with an empty Favor table, then goes back so the next opening reads the inserted
		// rows.
		assertTrue(rows(openFavourites(m)).isEmpty());
		back();
		addFavourites(1, 4);
		List<View> rows = rows(openFavourites(m));
		assertEquals(2, rows.size());
		// Long titles and texts are cut at a space and end in "..", as row 4's title shows.
		assertEquals("1", text(rows.get(0), 2));
		assertEquals("مسواک زدن صحیح", text(rows.get(0), 1));
		assertEquals("دندانها را دست کم دو بار در روز، صبح و پیش از..", text(rows.get(0), 0));
		assertEquals("4", text(rows.get(1), 2));
		assertEquals("فلوراید و نقش مهم آن در پیشگیری از پوسیدگی..", text(rows.get(1), 1));
		assertEquals("فلوراید مینای دندان را محکم تر می کند و آن را در..", text(rows.get(1), 0));
	}

	/** Texts with no space to cut at are shown whole, and an empty text leaves only "..". */
	@Test
	public void favouritesWhoseTextHasNoSpaceAreListed() {
		main m = home();
		sql("update content set n_content=? where srl_content=?", "", 2);
		// A text with no space: 12 copies of a five-letter word. It is cut to ten copies (50
		// characters) plus "..", while the emptied page 2 shows only "..".
		sql("update content set n_content=? where srl_content=?", "مسواک".repeat(12), 5);
		addFavourites(2, 5);
		List<View> rows = rows(openFavourites(m));
		assertEquals(2, rows.size());
		assertEquals("..", text(rows.get(0), 0));
		assertEquals("مسواک".repeat(10) + "..", text(rows.get(1), 0));
	}

	@Test
	public void tapOpensThePageAndBackFromItReturnsHere() {
		main m = home();
		addFavourites(1, 3);
		favorite f = openFavourites(m);
		View row = rows(f).get(1);
		// A down and up inside the row open that row's page. Row 1 of pages 1 and 3 is page 3.
		touch(row, MotionEvent.ACTION_DOWN, 5, 5);
		touch(row, MotionEvent.ACTION_UP, 5, 5);
		run(10);
		assertTrue(f.isFinishing());
		// "favorite" is recorded as the screen content returns to, and content._p_no carries the
		// page.
		assertEquals("favorite", main._content_target2);
		content c = (content) follow();
		assertEquals(3, content._p_no);
		assertTrue(texts(c.layout).contains("تغذیه و سلامت دندانها"));
		back();
		// Back from content starts favourites again, and the list is rebuilt from the database
		// with both rows.
		favorite again = (favorite) follow();
		assertEquals(2, rows(again).size());
	}

	@Test
	public void longPressAsksAndDeletesOnlyOnYes() throws Exception {
		main m = home();
		addFavourites(1, 4);
		favorite f = openFavourites(m);
		View row = rows(f).get(0);
		// Neutral dismisses the question. The row goes back to its normal colour and both Favor
		// rows remain.
		longPress(row, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("حذف از لیست برگزیده ها", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(NORMAL, color(row));
		assertEquals(2, rows(f).size());
		assertEquals("2", main._database.ExecQuerySingleResult("select count(*) from Favor"));

		// Yes deletes page 1 from Favor, and the list is rebuilt with only page 4.
		longPress(row, DialogInterface.BUTTON_POSITIVE);
		assertEquals("4", main._database.ExecQuerySingleResult("select group_concat(srl_content) from Favor"));
		List<View> rows = rows(f);
		assertEquals(1, rows.size());
		assertEquals("4", text(rows.get(0), 2));
	}

	@Test
	public void backReturnsToTheScreenThatOpenedIt() {
		main m = home();
		// A leftover page number, which opening favourites from main and going back must clear to
		// 0.
		content._p_no = 9;
		openFavourites(m);
		back();
		assertSame(m, top());
		assertEquals(0, content._p_no);

		sql("update setting set sign=? where srl_setting=2", 5);
		tap(m, 3);
		content c = (content) follow();
		c._btn_menu_header.getObject().performClick();
		// The menu row is found by its label, and its parent is the view that takes the touch.
		View menuRow = (View) views(c.layout).stream().filter(v -> v instanceof TextView && "برگزیده ها".equals(((TextView) v).getText().toString()))
				.findFirst().get().getParent();
		touch(menuRow, MotionEvent.ACTION_DOWN, 5, 5);
		touch(menuRow, MotionEvent.ACTION_UP, 5, 5);
		run(10);
		follow();
		// Cleared so the 5 read after back has to be set again by the return path, not left over.
		content._p_no = 0;
		back();
		c = (content) follow();
		assertEquals(5, content._p_no);
		assertTrue(texts(c.layout).contains("مراجعه منظم به دندانپزشک"));
	}

	private void addFavourites(int... pages) {
		for (int p : pages)
			sql("insert into Favor(srl_content) values(?)", p);
	}

	private void tap(main m, int tag) {
		MainTest.button(m, tag).performClick();
		run(10);
	}

	private favorite openFavourites(main m) {
		tap(m, 2);
		return (favorite) follow();
	}

	/** Holds the row for 600 ms, answering the question with the given button. */
	private void longPress(View row, int answer) throws InterruptedException {
		// The row turns pressed on down. Thread.sleep lets real time pass while the finger stays
		// down.
		touch(row, MotionEvent.ACTION_DOWN, 5, 5);
		assertEquals(PRESSED, color(row));
		Thread.sleep(600);
		int[] during = new int[1];
		// The posted task runs only when run(10) drains the looper, after the up event. It records
		// the colour, then answers the dialog, and the row is expected to still be pressed at that
		// moment.
		new Handler(Looper.getMainLooper()).post(() -> {
			during[0] = color(row);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			d.getButton(answer).performClick();
		});
		touch(row, MotionEvent.ACTION_UP, 5, 5);
		run(10);
		assertEquals(PRESSED, during[0]);
	}

	private static int color(View row) {
		// getColor returns a ColorStateList, and its default colour is the one set on the row.
		return ((GradientDrawable) row.getBackground()).getColor().getDefaultColor();
	}

	private static String text(View row, int i) {
		return ((TextView) ((ViewGroup) row).getChildAt(i)).getText().toString();
	}
}
