/*
 * Runs the whole flow once and prints the results instead of asserting them. The activity starts
 * from a push payload, registration runs, and ShadowLog echoes the Unity messages to standard
 * output.
 */
package com.valnero.mechconquest;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import com.facebook.unity.FBUnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(FBUnityPlayerActivity.class, new Intent().putExtra("hbg_payload", "daily-reward")).setup();
		UnityGCMRegistrar.register("1234");
		Robolectric.buildService(GCMIntentService.class).create().get()
				.onHandleIntent(new Intent().putExtra("registration_id", "reg-1"));
		System.out.println("payload: " + new UnityGCMRegistrar().getHbgNotificationPayload());
	}
}
