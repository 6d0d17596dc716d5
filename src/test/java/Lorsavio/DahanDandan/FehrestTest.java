/*
 * Tests the contents screen, opened from main's button tag 1. It lists six titled rows, and a
 * release inside a row opens that page in content, with back returning to the list and then to
 * main. A search button shows a box whose text filters rows by title, and a second press hides and
 * clears it and brings back the full list.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class FehrestTest extends AppTest {
	/** Opens fehrest from main's contents button (tag 1). */
	private fehrest open() {
		main m = home();
		MainTest.button(m, 1).performClick();
		run(10);
		return (fehrest) follow();
	}

	@Test
	public void listsEveryRowAndOpensTheTouchedPage() {
		fehrest f = open();
		List<View> rows = rows(f);
		// Each row's texts are its title followed by its page number.
		assertEquals(6, rows.size());
		assertEquals(List.of("مسواک زدن صحیح", "1"), texts(rows.get(0)));
		assertEquals(List.of("فلوراید و نقش مهم آن در پیشگیری از پوسیدگی دندانها", "4"), texts(rows.get(3)));
		assertEquals("صفحه 1 از 6", f._lbl_page.getText());

		View row3 = rows.get(2);
		touch(row3, MotionEvent.ACTION_DOWN, 5, 5);
		// A release outside the row (x -5) starts nothing.
		touch(row3, MotionEvent.ACTION_UP, -5, 5);
		run(10);
		assertNull(shadowOf(f).getNextStartedActivity());
		touch(row3, MotionEvent.ACTION_DOWN, 5, 5);
		touch(row3, MotionEvent.ACTION_UP, 5, 5);
		run(10);
		content c = (content) follow();
		// "fehrest" is recorded so that back from content starts the list again.
		assertEquals("fehrest", main._content_target1);
		assertEquals("تغذیه و سلامت دندانها", c._lbl_header.getText());

		back();
		fehrest again = (fehrest) follow();
		assertEquals(6, rows(again).size());
		// Back from the list starts main and finishes the list.
		back();
		assertTrue(again.isFinishing());
		assertEquals(main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchBoxFiltersTitlesAndClosesToTheFullList() {
		fehrest f = open();
		// The first Button in the window toggles the search box, and the first EditText is that
		// box.
		View button = views(f.getWindow().getDecorView()).stream().filter(v -> v instanceof Button).findFirst().get();
		EditText box = (EditText) views(f.getWindow().getDecorView()).stream().filter(v -> v instanceof EditText)
				.findFirst().get();
		InputMethodManager imm = (InputMethodManager) f.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertNotEquals(View.VISIBLE, box.getVisibility());

		button.performClick();
		run(10);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertTrue(shadowOf(imm).isSoftInputVisible());

		box.setText("دندانها");
		run(10);
		// Tags are page numbers as strings, and only pages whose titles contain the typed text
		// remain.
		assertEquals(List.of("3", "4", "6"), rows(f).stream().map(View::getTag).collect(Collectors.toList()));

		button.performClick();
		run(10);
		assertNotEquals(View.VISIBLE, box.getVisibility());
		assertEquals("", box.getText().toString());
		assertFalse(shadowOf(imm).isSoftInputVisible());
		assertEquals(6, rows(f).size());

		// the same filter typed again after the box was cleared filters again
		button.performClick();
		run(10);
		box.setText("دندانها");
		run(10);
		assertEquals(List.of("3", "4", "6"), rows(f).stream().map(View::getTag).collect(Collectors.toList()));
	}
}
