package Lorsavio.DahanDandan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void firstRunCopiesDbReadsSettingsAndShowsHome() {
		main m = launch();
		File files = m.getFilesDir();
		assertTrue(new File(files, "book1.db").exists());
		assertEquals("Zar", main._select_font1);
		assertEquals(18, main._select_size1);
		assertEquals("zar.ttf", main._s_f1);
		assertEquals(1, main._srl_texture);
		for (int i = 1; i <= 4; i++)
			assertNotNull(BitmapFactory.decodeFile(new File(files, "texture" + i + ".jpg").getPath()));
		assertTrue(m.layout.getBackground() instanceof BitmapDrawable);
		List<String> texts = views(m.layout).stream().filter(v -> v instanceof TextView && !(v instanceof Button))
				.map(v -> ((TextView) v).getText().toString()).collect(Collectors.toList());
		assertTrue(texts.contains("بهداشت دهان و دندان"));
		assertTrue(texts.contains("گروه نرم افزاری نمونه سافت"));
		assertEquals(10, views(m.layout).stream().filter(v -> v instanceof Button).count());
		assertEquals(splash.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}
}
