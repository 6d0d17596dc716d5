/*
 * Robolectric tests of the search screen. A query typed into the box runs from either the button
 * or the keyboard's search action. The screen lists the matching rows tagged with their ids, marks
 * the match in each snippet, shows a count, and opens content when a row is chosen. Static fields
 * on main carry where search returns to (_search_target1, _search_p_n1) and where content returns
 * to (_content_target2), so the tests set or read them across screens.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {
	/** search as content's menu starts it: back leads to content at page 3. */
	private search open() {
		main m = home();
		main._search_target1 = "content";
		main._search_p_n1 = 3;
		// The static fields are set before the screen starts, so they are already in place
		// whenever search reads them.
		return (search) start(new Intent(m, search.class));
	}

	private static List<View> all(Activity a) {
		// Walks the whole window's decor view, so the box and the button are found wherever they
		// sit in it.
		return views(a.getWindow().getDecorView());
	}

	private static EditText box(Activity a) {
		return (EditText) all(a).stream().filter(v -> v instanceof EditText).findFirst().get();
	}

	/** Types the query and taps the search button. */
	private static void query(Activity a, String text) {
		box(a).setText(text);
		// The first Button found is taken as the search button.
		all(a).stream().filter(v -> v instanceof Button).findFirst().get().performClick();
		run(10);
	}

	private static void tap(View v) {
		// A tap is sent as a touch down and then a touch up at (5, 5) in the view's own
		// coordinates.
		touch(v, MotionEvent.ACTION_DOWN, 5, 5);
		touch(v, MotionEvent.ACTION_UP, 5, 5);
		run(10);
	}

	@Test
	public void buttonAndKeyboardSearchShowMarkedResultsAndCount() {
		search s = open();
		query(s, "مسواک");
		List<View> rows = rows(s);
		// Only rows 1, 2, 4 and 6 match, in that order, and each row's tag is its id as a string.
		assertEquals(List.of("1", "2", "4", "6"), rows.stream().map(View::getTag).collect(Collectors.toList()));
		// The third row (tag "4") holds three TextViews in view order: the snippet, the title and
		// the id.
		List<TextView> labels = views(rows.get(2)).stream().filter(v -> v instanceof TextView).map(v -> (TextView) v)
				.collect(Collectors.toList());
		CharSequence snippet = labels.get(0).getText();
		assertEquals("کنید. پس از مسواک زدن دهان را زیاد آب نکشید تا..", snippet.toString());
		// The snippet carries a red ForegroundColorSpan that covers exactly the query word.
		ForegroundColorSpan red = ((Spanned) snippet).getSpans(0, snippet.length(), ForegroundColorSpan.class)[0];
		assertEquals(Color.RED, red.getForegroundColor());
		assertEquals("مسواک", snippet.subSequence(((Spanned) snippet).getSpanStart(red), ((Spanned) snippet).getSpanEnd(red)).toString());
		assertEquals("فلوراید و نقش مهم آن در پیشگیری از پوسیدگی..", labels.get(1).getText().toString());
		assertEquals("4", labels.get(2).getText().toString());
		assertEquals("تعداد یافته ها : 4", s._lbl_find.getText());

		box(s).setText("کودک");
		// The keyboard's search action runs the same search without the button and replaces the
		// four earlier rows with one.
		box(s).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		run(10);
		assertEquals(List.of("6"), rows(s).stream().map(View::getTag).collect(Collectors.toList()));
		assertEquals("تعداد یافته ها : 1", s._lbl_find.getText());
	}

	@Test
	public void noMatchToastsAndEmptyQueryClearsTheList() {
		search s = open();
		query(s, "زرافه");
		// A query with no match shows a toast and a count of 0.
		assertEquals("موردی یافت نشد", ShadowToast.getTextOfLatestToast());
		assertEquals("تعداد یافته ها : 0", s._lbl_find.getText());
		assertTrue(rows(s).isEmpty());

		query(s, "مسواک");
		// The toast record is cleared after a matching search, so the null check below proves that
		// the empty query raised no toast of its own.
		ShadowToast.reset();
		query(s, "");
		assertEquals("تعداد یافته ها : 0", s._lbl_find.getText());
		assertTrue(rows(s).isEmpty());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void resultOpensContentAndBackRerunsThenReturnsToTarget() {
		main m = home();
		// Button 1 leads to a list screen. Its third row opens the first content screen, whose
		// header menu item tagged 4 opens search and finishes content.
		MainTest.button(m, 1).performClick();
		run(10);
		Activity f = follow();
		tap(rows(f).get(2));
		content first = (content) follow();
		first._btn_menu_header.getObject().performClick();
		run(10);
		tap(all(first).stream().filter(v -> v.getParent() == first._pnl_menu_header.getObject() && Integer.valueOf(4).equals(v.getTag()))
				.findFirst().get());
		assertTrue(first.isFinishing());
		search s = (search) follow();

		query(s, "مسواک");
		tap(rows(s).get(1));
		// Choosing a result records search as content's back target and finishes search.
		assertEquals("search", main._content_target2);
		assertTrue(s.isFinishing());
		content c = (content) follow();
		assertEquals("استفاده از نخ دندان", c._lbl_header.getText());

		// Back from this content restarts search with the same query and reruns it to four rows. A
		// second back finishes search and reopens content at page 3.
		back();
		s = (search) follow();
		assertEquals("مسواک", box(s).getText().toString());
		assertEquals(4, rows(s).size());
		assertEquals("تعداد یافته ها : 4", s._lbl_find.getText());

		back();
		assertTrue(s.isFinishing());
		c = (content) follow();
		assertEquals(3, content._p_no);
		assertEquals("تغذیه و سلامت دندانها", c._lbl_header.getText());
	}
}
