/*
 * Asks the package manager for this package's MAIN/LAUNCHER activities and loads each one's class
 * by name. Each activity is built with its own launch intent, and its content view is then walked
 * depth-first.
 */
package com.rennora.fardsound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the launcher's part under Robolectric: starts each activity that the manifest marks
 * MAIN/LAUNCHER and prints what its screen shows. Run by the README's command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
			// asSubclass throws ClassCastException if the named class is not an Activity, which
			// fails the run.
			Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// A copy of the launcher intent made explicit for this activity, so the activity
			// receives the intent a launcher would send.
			Intent start = new Intent(main).setClassName(context, info.activityInfo.name);
			Activity activity = Robolectric.buildActivity(type, start).setup().get();
			System.out.println("== " + info.activityInfo.name);
			print(activity.findViewById(android.R.id.content));
		}
	}

	private static void print(View view) {
		// Tested before ViewGroup because an AdapterView is one. Its items are read from the
		// adapter by position, so every item is printed, not just the child views already laid
		// out.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			System.out.println("  " + view.getClass().getSimpleName() + ":");
			for (int i = 0; i < list.getCount(); i++) {
				System.out.println("    [" + i + "] " + list.getItemAtPosition(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
