/*
 * Bridges Unity to GCM registration and to the payload of the notification that launched the game.
 * The constructor reads hbg_payload from the current Unity activity's intent, so an instance needs
 * that activity to exist. register is static and skips a null or empty project id.
 */
package com.valnero.mechconquest;

import android.app.Activity;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.unity3d.player.UnityPlayer;

public class UnityGCMRegistrar {
	private String hbg_payload;

	public UnityGCMRegistrar() {
		hbg_payload = UnityPlayer.currentActivity.getIntent().getStringExtra("hbg_payload");
	}

	public static void register(String gcmProjectId) {
		if (gcmProjectId==null || gcmProjectId.isEmpty())
			return;
		
		Activity context = UnityPlayer.currentActivity;

		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);

		String regId = GCMRegistrar.getRegistrationId(context);
		// An empty stored id means the device is not registered yet.
		if (regId.equals("")) {
			Log.v("HBG_GCM", "registering");

			GCMRegistrar.register(context, gcmProjectId);
		} else {
			Log.v("HBG_GCM", "Already registered " + regId);
		}

	}

	public String getHbgNotificationPayload() {
		// A launch without the extra yields an empty string rather than null.
		if (hbg_payload == null)
			return "";
		else
			return hbg_payload;
	}

	void sendMessage(UnityMessage msg) {
		UnityPlayer.UnitySendMessage(
				MechConquestConstants.MECH_CONQUEST_ANDROID_GAME_OBJECT,
				msg.getMessage(), msg.getParam());
	}

}
