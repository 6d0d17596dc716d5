// Stand-in for B4A's CanvasWrapper (no registry serves it): draws on a bitmap that becomes the
// view's background; with BitmapWrapper (a Bitmap loaded from a folder or a stream) and
// RectWrapper (a Rect).
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	private View target;
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void Initialize(View view) {
		target = view;
		int w = Math.max(1, view.getLayoutParams().width), h = Math.max(1, view.getLayoutParams().height);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = view.getBackground();
		if (old != null) {
			old.setBounds(0, 0, w, h);
			old.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		// Invalidating after each drawing shows it at once in this stub, unlike B4A's Canvas,
		// where drawings appear only after the target view's Invalidate is called.
		target.invalidate();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect, paint);
		target.invalidate();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws IOException {
			InputStream in = File.open(dir, fileName);
			try {
				Initialize2(in);
			} finally {
				in.close();
			}
		}

		public void Initialize2(InputStream in) throws IOException {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null)
				throw new IOException("Not an image.");
			setObject(b);
		}

		/** Loads the image scaled down by a power of two while it stays at least the given size. */
		public void InitializeSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			InputStream in = File.open(dir, fileName);
			BitmapFactory.decodeStream(in, null, o);
			in.close();
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
				o.inSampleSize *= 2;
			in = File.open(dir, fileName);
			try {
				setObject(BitmapFactory.decodeStream(in, null, o));
			} finally {
				in.close();
			}
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
