// Stand-in for B4A's AnimationWrapper (no registry serves it): Android's alpha, translate and scale
// animations.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/**
	 * The ba and eventName arguments are ignored in every Initialize method, so no AnimationEnd
	 * event is ever raised, unlike B4A's Animation, which raises it when an animation finishes.
	 */
	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		setObject(new AlphaAnimation(from, to));
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		setObject(new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}

	public void InitializeScale(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
		setObject(new ScaleAnimation(fromX, toX, fromY, toY));
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
