/*
 * Serves as a manual run rather than a check: it asserts nothing, and its output is the console
 * listing and the PNG file.
 */
package Lorsavio.DahanDandan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): Android's part done by Robolectric. Launches main from the launcher intent,
 * lets the splash run its course, prints the visible screen's views and writes target/start.png.
 * Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
	@Test
	public void start() throws Exception {
		launch();
		follow();
		// 2500 ms outlasts the splash's two-second timer, so the screen that remains is the one
		// that follows it.
		run(2500);
		settle();
		Activity screen = top();
		View root = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		for (View v : views(root)) {
			// Hidden views and views with no width yet are skipped, so the listing keeps to what
			// is on screen.
			if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0)
				continue;
			Rect r = new Rect();
			v.getGlobalVisibleRect(r);
			// Text views print their text, other views print their tag when they have one, and the
			// rest print nothing.
			String what = v instanceof TextView ? "text=\"" + ((TextView) v).getText() + "\"" : v.getTag() != null ? "tag=" + v.getTag() : "";
			System.out.println(v.getClass().getSimpleName() + " " + what + " " + r.toShortString());
		}
		Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		// NATIVE graphics mode makes this draw real pixels into the bitmap.
		root.draw(new Canvas(png));
		// The target directory must already exist, or FileOutputStream throws.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			png.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/start.png");
	}
}
