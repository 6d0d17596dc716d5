// Stand-in for B4A's IME library (no registry serves it): shows and hides the keyboard, raises
// X_heightchanged(new, old) when the screen's visible height changes and X_handleaction when the
// keyboard's action key is pressed in an EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(final BA ba) {
		View content = ba.activity.findViewById(android.R.id.content);
		content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (ob - ot != b - t)
					ba.raiseEvent(v, eventName + "_heightchanged", b - t, ob - ot);
			}
		});
	}

	public void AddHandleActionEvent(final EditText editText, final BA ba) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Object consumed = ba.raiseEvent(editText, eventName + "_handleaction");
				if (Boolean.TRUE.equals(consumed))
					return true;
				hide(editText);
				return false;
			}
		});
	}

	/** Accepts only the given characters; inputType is the EditText's input type. */
	public void SetCustomFilter(EditText editText, int inputType, final String acceptedChars) {
		editText.setInputType(inputType);
		editText.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++)
					if (acceptedChars.indexOf(source.charAt(i)) >= 0)
						sb.append(source.charAt(i));
				return sb.length() == end - start ? null : sb;
			}
		} });
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		imm(view).showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public void HideKeyboard(BA ba) {
		View focus = ba.activity.getCurrentFocus();
		hide(focus != null ? focus : ba.vg);
	}

	private static void hide(View view) {
		imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private static InputMethodManager imm(View view) {
		return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
