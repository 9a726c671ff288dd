/*
 * Receives Google Cloud Messaging callbacks and turns them into Unity messages or a status-bar
 * notification. Registration, unregistration and errors go to the Unity game object named in
 * MechConquestConstants as UnityMessage name/parameter pairs. An incoming push becomes a
 * notification. Tapping it opens the Facebook Unity player activity with the push's hbg_payload
 * extra, which UnityGCMRegistrar reads at launch.
 */
package com.valnero.mechconquest;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.unity.FBUnityPlayerActivity;
import com.google.android.gcm.GCMBaseIntentService;
import com.unity3d.player.UnityPlayer;

public class GCMIntentService extends GCMBaseIntentService {
	@Override
	protected void onError(Context context, String errorId) {		
		sendMessage(UnityMessage.LogError(errorId));
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		// Any extra missing from the push arrives as null.
		generateNotification(context, intent.getStringExtra("msg"),intent.getStringExtra("title"),intent.getStringExtra("hbg_payload"));
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		sendMessage(UnityMessage.GcmRegisterDevice(registrationId));
		Log.v("hbg_activity","registered "+registrationId);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		sendMessage(UnityMessage.GcmUnregisterDevice(registrationId));
		Log.v("hbg_activity","un-registered "+registrationId);
	}

	void sendMessage(UnityMessage msg) {
		UnityPlayer.UnitySendMessage(
				MechConquestConstants.MECH_CONQUEST_ANDROID_GAME_OBJECT,
				msg.getMessage(), msg.getParam());
	}

	private static void generateNotification(Context context,
			String message, String title, String hbg_payload) {
		int icon = context.getApplicationInfo().icon;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, message, when);

		Intent notificationIntent = new Intent(context, FBUnityPlayerActivity.class);
		notificationIntent.putExtra("hbg_payload", hbg_payload);
		
		// CLEAR_TOP with SINGLE_TOP reuses a running player activity rather than stacking another.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// With request code 0 and FLAG_UPDATE_CURRENT, an existing pending intent for this
		// activity takes the newest payload.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		notification.setLatestEventInfo(context, title, message, intent);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		// The fixed id 0 makes each push replace the previous notification.
		notificationManager.notify(0, notification);

	}
}
