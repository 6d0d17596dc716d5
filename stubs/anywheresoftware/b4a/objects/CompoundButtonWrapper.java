// Stand-in for B4A's CompoundButtonWrapper (no registry serves it): a CheckBox.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		public void Initialize(BA ba, String eventName) {
			setObject(new CheckBox(ba.context));
			innerInitialize(ba, eventName, false);
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
