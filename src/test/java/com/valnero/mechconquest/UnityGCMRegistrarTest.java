/*
 * Checks how GCM events reach the Unity game and how a push notification reopens it. Each test
 * hands intents straight to the service's onHandleIntent, then reads the game's messages from the
 * Unity log tag or the notification from the shadow NotificationManager. Registration ids stored
 * in the gcm preferences carry over between steps of one test.
 */
package com.valnero.mechconquest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.facebook.unity.FBUnityPlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class UnityGCMRegistrarTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Set up for each test so that the stub activity is Unity's current activity.
	 */
	private final ActivityController<FBUnityPlayerActivity> game = Robolectric.buildActivity(FBUnityPlayerActivity.class).setup();

	private void deliver(Intent intent) {
		// Calling onHandleIntent directly runs the dispatch synchronously, with no worker thread.
		Robolectric.buildService(GCMIntentService.class).create().get().onHandleIntent(intent);
	}

	private Notification push(String payload) {
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg", "Ready")
				.putExtra("title", "Hangar").putExtra("hbg_payload", payload));
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
	}

	private String gameMessage(int index) {
		return ShadowLog.getLogsForTag("Unity").get(index).msg;
	}

	@Test
	public void registerSendsTheProjectId() {
		UnityGCMRegistrar.register("");
		// An empty project id starts no service.
		assertNull(shadowOf(app).getNextStartedService());
		UnityGCMRegistrar.register("1234");
		assertEquals("1234", shadowOf(app).getNextStartedService().getStringExtra("sender"));
	}

	@Test
	public void registrationIdReachesTheGame() {
		deliver(new Intent().putExtra("registration_id", "reg-1"));
		assertEquals("_GameContainer.GcmRegistrationIdUpdated(reg-1)", gameMessage(0));
		UnityGCMRegistrar.register("1234");
		// With an id already stored, registering again starts no service.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void unregistrationReachesTheGame() {
		deliver(new Intent().putExtra("registration_id", "reg-1"));
		deliver(new Intent().putExtra("unregistered", "true"));
		// Index 1 comes after the registration message, and the id passed is the one stored before
		// unregistering cleared it.
		assertEquals("_GameContainer.GcmUnregisterDevice(reg-1)", gameMessage(1));
	}

	@Test
	public void errorReachesTheGame() {
		deliver(new Intent().putExtra("error", "SERVICE_NOT_AVAILABLE"));
		assertEquals("_GameContainer.LogError(SERVICE_NOT_AVAILABLE)", gameMessage(0));
		// An intent with no known extra reaches onError with a null id, yet the game still gets an
		// empty argument.
		deliver(new Intent());
		assertEquals("_GameContainer.LogError()", gameMessage(1));
	}

	@Test
	public void pushOpensTheGame() {
		Notification notification = push("A");
		assertEquals("Hangar", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Ready", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(FBUnityPlayerActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("A", tap.getStringExtra("hbg_payload"));
		// Together these flags make a tap reuse a running game activity through onNewIntent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
	}

	@Test
	public void gameReadsThePayloadThatOpenedIt() {
		assertEquals("", new UnityGCMRegistrar().getHbgNotificationPayload());
		push("A");
		// Both pushes are read under id 0, so B's tap intent is the one the running activity
		// receives, and the stub's setIntent makes it the intent the payload is read from.
		game.newIntent(shadowOf(push("B").contentIntent).getSavedIntent());
		assertEquals("B", new UnityGCMRegistrar().getHbgNotificationPayload());
	}
}
