// Stand-in for B4A's Msgbox (no registry serves it): shows dialogs modally, running the main
// thread's messages in a nested loop until the dialog is answered.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static WeakReference<Dialog> visible;

	/** Shows the dialog and returns once done[0] is set (by its buttons or its cancel). */
	public static void showModal(Dialog dialog, boolean[] done) {
		visible = new WeakReference<Dialog>(dialog);
		dialog.show();
		try {
			while (!done[0] && !isDismissing)
				runOneMessage(false);
		} finally {
			visible = null;
			if (dialog.isShowing())
				dialog.dismiss();
		}
	}

	/** Closes the modal dialog that is showing, as when its activity pauses. */
	public static void dismiss(boolean addToQueue) {
		Dialog d = visible == null ? null : visible.get();
		if (d != null) {
			isDismissing = true;
			d.dismiss();
		}
	}

	/** Runs one message of the main queue: only a due one when onlyDue, else waits for the next. */
	public static boolean runOneMessage(boolean onlyDue) {
		try {
			MessageQueue queue = Looper.myQueue();
			Field head = MessageQueue.class.getDeclaredField("mMessages");
			head.setAccessible(true);
			Message first = (Message) head.get(queue);
			if (onlyDue && (first == null || first.getWhen() > SystemClock.uptimeMillis()))
				return false;
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(queue);
			if (msg == null)
				return false;
			msg.getTarget().dispatchMessage(msg);
			return true;
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
