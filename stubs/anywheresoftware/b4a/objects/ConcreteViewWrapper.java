// Stand-in for B4A's ConcreteViewWrapper (no registry serves it): any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
