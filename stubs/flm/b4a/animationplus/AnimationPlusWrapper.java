// Stand-in for the AnimationPlus library for B4A (no registry serves it): Android's ScaleAnimation
// about the view's centre, with a chosen interpolator.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		// The event name is ignored in this stub, so no AnimationEnd event is ever raised, unlike
		// AnimationPlus, which raises it when the animation finishes.
		setObject(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}

	/** 0 linear, 1 accelerate, 2 decelerate, 3 accelerate-decelerate, 4 bounce, 5 overshoot. */
	public void SetInterpolator(int kind) {
		Interpolator[] all = { new LinearInterpolator(), new AccelerateInterpolator(), new DecelerateInterpolator(),
				new AccelerateDecelerateInterpolator(), new BounceInterpolator(), new OvershootInterpolator() };
		getObject().setInterpolator(all[kind]);
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
