/*
 * Tests the home screen: first-run setup (database copy, settings, textures, splash); a second
 * create that copies nothing but reads the settings again; the buttons and the intents they send;
 * continue with and without a bookmark; and the back-key rating dialog. Buttons are found by their
 * Integer tag, and tap returns the intent the top main sent, so each check reads the next started
 * activity.
 */
package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainTest extends AppTest {
	/**
	 * The data URI sent by the rate button, by button 10 and by yes in the back dialog.
	 */
	static final String STORE = "bazaar://details?id=Lorsavio.DahanDandan";

	@Test
	public void firstRunCopiesDbReadsSettingsAndShowsHome() {
		// Uses launch rather than home so the splash request is still queued for the last check.
		main m = launch();
		File files = m.getFilesDir();
		// The first create copies book1.db into the files directory, reads font, size and texture
		// from it, and writes four texture images.
		assertTrue(new File(files, "book1.db").exists());
		assertEquals("Zar", main._select_font1);
		assertEquals(18, main._select_size1);
		assertEquals("zar.ttf", main._s_f1);
		assertEquals(1, main._srl_texture);
		for (int i = 1; i <= 4; i++)
			assertNotNull(BitmapFactory.decodeFile(new File(files, "texture" + i + ".jpg").getPath()));
		assertEquals(Color.WHITE, ((ColorDrawable) m.layout.getBackground()).getColor());
		List<String> texts = views(m.layout).stream().filter(v -> v instanceof TextView && !(v instanceof Button))
				.map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
		assertTrue(texts.contains("بهداشت دهان و دندان"));
		assertTrue(texts.contains("گروه نرم افزاری نمونه سافت"));
		TextView title = (TextView) views(m.layout).stream()
				.filter(v -> v instanceof TextView && "بهداشت دهان و دندان".equals(((TextView) v).getText().toString())).findFirst().get();
		assertNotSame(android.graphics.Typeface.DEFAULT, title.getTypeface());
		// Home has ten buttons, tagged 1 to 10.
		assertEquals(10, views(m.layout).stream().filter(v -> v instanceof Button).count());
		assertEquals(splash.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void secondCreateCopiesNoDbAndReadsSettingsAgain() throws Exception {
		main m = home();
		// Changes the stored size so that only a fresh read of the settings can give 22.
		main._database.ExecNonQuery("update setting set size_font1=22 where srl_setting=2");
		File db = new File(m.getFilesDir(), "book1.db");
		long copied = db.length();
		// main is finished and removed, and a plain intent starts a second one. isFirst is now
		// false, so the database keeps its length and no splash starts.
		m.finish();
		settle();
		Intent again = new Intent(m, main.class);
		main second = (main) start(again);
		assertEquals(22, main._select_size1);
		assertEquals(copied, db.length());
		assertNull(shadowOf(second).getNextStartedActivity());
	}

	static Button button(main m, int tag) {
		return (Button) views(m.layout).stream().filter(v -> v instanceof Button && Integer.valueOf(tag).equals(v.getTag()))
				.findFirst().get();
	}

	Intent tap(int tag) {
		// Clicks on the current top main and returns the intent it started, or null when it
		// started none.
		main m = (main) top();
		button(m, tag).performClick();
		run(10);
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void buttonsOpenTheirScreens() {
		home();
		// Tags: 1 contents, 2 favourites, 4 settings, 6 info, 8 reference. Tags 2 and 4 also
		// record "main" as the screen to return to.
		assertEquals(fehrest.class.getName(), tap(1).getComponent().getClassName());
		assertEquals(favorite.class.getName(), tap(2).getComponent().getClassName());
		assertEquals("main", main._favor_target1);
		assertEquals(setting.class.getName(), tap(4).getComponent().getClassName());
		assertEquals("main", main._page_target);
		assertEquals(info.class.getName(), tap(6).getComponent().getClassName());
		assertEquals(reference.class.getName(), tap(8).getComponent().getClassName());
	}

	@Test
	public void continueOpensTheBookmarkOrToastsWithoutOne() {
		home();
		// With no bookmark stored, continue starts nothing and only toasts.
		assertNull(tap(3));
		assertEquals("نشانه گذاری نشده است", ShadowToast.getTextOfLatestToast());
		main._database.ExecNonQuery("update setting set sign=4 where srl_setting=2");
		Intent i = tap(3);
		assertEquals(content.class.getName(), i.getComponent().getClassName());
		assertEquals(4, content._p_no);
		assertEquals("main", main._content_target1);
	}

	@Test
	public void storeBrowserAndShareIntents() throws Exception {
		main m = home();
		// Rate sends ACTION_EDIT to the store URI and writes "true" to the file nazar.
		Intent rate = tap(5);
		assertEquals(Intent.ACTION_EDIT, rate.getAction());
		assertEquals(STORE, rate.getDataString());
		assertEquals("true", new String(Files.readAllBytes(new File(m.getFilesDir(), "nazar").toPath()), "UTF-8"));
		assertEquals(STORE, tap(10).getDataString());
		Intent other = tap(7);
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertTrue(other.getDataString().startsWith("bazaar://collection"));
		Intent chooser = tap(9);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("اپلیکیشن بهداشت دهان و دندان\nhttp://cafebazaar.ir/app/?id=Lorsavio.DahanDandan",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	static void answer(int button) {
		// Posts the click so it runs when the looper next runs, after the back key has shown the
		// dialog.
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	@Test
	public void backAsksToRate() {
		main m = home();
		// Only the down event is sent, and it is enough to show the question.
		m.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		run(10);
		// Yes opens the store and leaves main running.
		assertEquals(STORE, shadowOf(m).getNextStartedActivity().getDataString());
		assertFalse(m.isFinishing());
		m.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_NEGATIVE);
		run(10);
		// No finishes main and kills the process.
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
