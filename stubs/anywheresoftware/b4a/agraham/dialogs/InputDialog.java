// Stand-in for the Dialogs library for B4A (no registry serves it): a modal colour dialog with red,
// green and blue sliders over a swatch of the chosen colour.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
	public static class ColorDialog {
		private int rgb = Color.BLACK;
		private int response = DialogResponse.CANCEL;

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		public int getRGB() {
			return rgb;
		}

		public int getResponse() {
			return response;
		}

		/** Shows the dialog and returns, once answered, DialogResponse POSITIVE, NEGATIVE or CANCEL. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			android.content.Context ctx = ba.activityBA().activity;
			final View swatch = new View(ctx);
			final SeekBar[] bars = new SeekBar[3];
			final int[] start = { Color.red(rgb), Color.green(rgb), Color.blue(rgb) };
			LinearLayout box = new LinearLayout(ctx);
			box.setOrientation(LinearLayout.VERTICAL);
			box.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
			SeekBar.OnSeekBarChangeListener paint = new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int p, boolean user) {
					swatch.setBackgroundColor(Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()));
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			};
			for (int i = 0; i < 3; i++) {
				bars[i] = new SeekBar(ctx);
				bars[i].setMax(255);
				bars[i].setProgress(start[i]);
				bars[i].setOnSeekBarChangeListener(paint);
				box.addView(bars[i]);
			}
			swatch.setBackgroundColor(rgb);
			final boolean[] done = { false };
			response = DialogResponse.CANCEL;
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					response = which;
					if (which == DialogResponse.POSITIVE)
						rgb = Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
					done[0] = true;
				}
			};
			// The icon argument is never used here, so the dialog shows no icon, unlike the
			// Dialogs library's ColorDialog, which shows the given bitmap in the dialog's title.
			AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setView(box);
			if (positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			AlertDialog dialog = b.create();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					done[0] = true;
				}
			});
			Msgbox.showModal(dialog, done);
			return response;
		}
	}
}
