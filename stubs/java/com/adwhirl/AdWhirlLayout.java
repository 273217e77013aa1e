// Stand-in for the AdWhirl SDK's rotating ad layout (no registry serves it): a plain layout that
// fetches nothing. AdWhirl itself calls the AdWhirlInterface back; here the host (or a test) does.
package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdWhirlLayout extends FrameLayout {
	public final Handler handler = new Handler(Looper.getMainLooper());
	public final AdWhirlManager adWhirlManager = new AdWhirlManager();

	public AdWhirlLayout(Activity context, String key) {
		super(context);
	}

	public void setAdWhirlInterface(AdWhirlInterface adWhirlInterface) {
	}

	/** Moves on to the next network of the rotation. */
	public void rollover() {
	}

	public void rotateThreadedDelayed() {
	}

	public void rotateThreadedNow() {
	}

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	/** Shows the given ad view as the layout's only child. */
	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout layout;
		private final View view;

		public ViewAdRunnable(AdWhirlLayout layout, View view) {
			this.layout = layout;
			this.view = view;
		}

		@Override
		public void run() {
			if (view.getParent() != null)
				((ViewGroup) view.getParent()).removeView(view);
			layout.removeAllViews();
			layout.addView(view);
		}
	}
}
