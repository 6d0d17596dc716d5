/*
 * Robolectric tests of the simpler screens: the splash that opens over main and closes by itself,
 * the info and reference screens that main's buttons 6 and 8 open, and the designer-script sizing
 * that depends on the screen's width plus height. Each test drives the app through AppTest's
 * helpers and then checks which activity is on top and the texts or layout params of its views.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BALayout;

public class ScreensTest extends AppTest {
	@Test
	public void splashShowsOverMainAndClosesAfterTwoSeconds() {
		launch();
		splash s = (splash) follow();
		assertTrue(texts(s.layout).contains("بهداشت دهان و دندان"));
		assertTrue(views(s.layout).stream().anyMatch(v -> v instanceof ImageView));
		// Together with the next wait, this bounds the splash timer: the splash is still up after
		// 1.5 s and gone by 2.1 s.
		run(1500);
		assertFalse(s.isFinishing());
		run(600);
		settle();
		assertTrue(top() instanceof main);
	}

	@Test
	public void backClosesSplash() {
		launch();
		follow();
		back();
		assertTrue(top() instanceof main);
	}

	@Test
	public void infoAndReferenceOpenFromMainAndBackReturns() {
		main m = home();
		MainTest.button(m, 6).performClick();
		info i = (info) follow();
		assertTrue(texts(i.layout).containsAll(List.of("بهداشت دهان و دندان", "گروه نرم افزاری نمونه سافت")));
		back();
		assertSame(m, top());
		MainTest.button(m, 8).performClick();
		reference r = (reference) follow();
		assertTrue(texts(r.layout).stream().anyMatch(t -> t.contains("نوشته شده است")));
		back();
		assertSame(m, top());
	}

	/**
	 * Compares a view's BALayout params with expected values, truncating each double with an int
	 * cast because the params hold whole pixels. Text size is checked within 0.01 px. The view
	 * must sit in a BALayout and be a TextView, or the casts fail.
	 */
	static void assertPlace(View v, double x, double y, double w, double h, double textPx) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		assertEquals((int) x, lp.left);
		assertEquals((int) y, lp.top);
		assertEquals((int) w, lp.width);
		assertEquals((int) h, lp.height);
		assertEquals(textPx, ((TextView) v).getTextSize(), 0.01);
	}

	@Test
	@Config(qualifiers = "w640dp-h960dp-mdpi")
	public void designerScriptsScaleByRate() {
		main m = home();
		// This is the scale the test expects. With a width plus height of 1600 px, the factor is 1
		// + 0.3 × (1600 / 800 − 1) = 1.3. A left of 10 then becomes 13 and a text size of 22
		// becomes 28.6.
		double factor = 1 + 0.3 * ((m.layout.getWidth() + m.layout.getHeight()) / 800.0 - 1);
		MainTest.button(m, 6).performClick();
		info i = (info) follow();
		assertPlace(views(i.layout).get(1), 10 * factor, 60 * factor, 300 * factor, 50 * factor, 22 * factor);
	}

	@Test
	@Config(qualifiers = "w640dp-h960dp-mdpi")
	public void splashScriptEndsAtRateZeroSoSizesStay() {
		launch();
		splash s = (splash) follow();
		// At mdpi a dip is one pixel, so the unscaled designer values appear unchanged.
		assertPlace(views(s.layout).get(2), 10, 230, 300, 50, 22);
	}
}
