// Stand-in for B4A's SpinnerWrapper (no registry serves it): a Spinner of strings; a selection made by
// the user raises X_itemclick(position, item), one made by the code raises nothing.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
	public static class B4ASpinner extends Spinner {
		final ArrayAdapter<String> adapter;
		int textColor = 0xFF000000, dropdownTextColor = 0xFF000000;
		int selected = -1;

		public B4ASpinner(Context context) {
			super(context, Spinner.MODE_DROPDOWN);
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView tv = (TextView) super.getView(position, convertView, parent);
					tv.setTextColor(textColor);
					return tv;
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
					tv.setTextColor(dropdownTextColor);
					return tv;
				}
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			setAdapter(adapter);
		}
	}

	public void Initialize(final BA ba, final String eventName) {
		final B4ASpinner spinner = new B4ASpinner(ba.context);
		setObject(spinner);
		innerInitialize(ba, eventName, false);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == spinner.selected)
					return;
				spinner.selected = position;
				ba.raiseEvent(spinner, eventName + "_itemclick", position, spinner.adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		getObject().adapter.add(item);
		if (getObject().selected == -1)
			getObject().selected = 0;
	}

	public int IndexOf(String item) {
		return getObject().adapter.getPosition(item);
	}

	public void setSelectedIndex(int index) {
		getObject().selected = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return getObject().adapter.getItem(getObject().getSelectedItemPosition());
	}

	public void setTextColor(int color) {
		getObject().textColor = color;
		getObject().adapter.notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		getObject().dropdownTextColor = color;
		getObject().adapter.notifyDataSetChanged();
	}
}
