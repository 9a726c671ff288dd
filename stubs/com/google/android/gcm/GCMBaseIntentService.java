// Stand-in for Google's GCM client library: hands GCM's intents to the subclass.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	protected GCMBaseIntentService() {
		super("GCMIntentService");
	}

	protected abstract void onMessage(Context context, Intent intent);
	protected abstract void onError(Context context, String errorId);
	protected abstract void onRegistered(Context context, String registrationId);
	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	public void onHandleIntent(Intent intent) {
		String regId = GCMRegistrar.getRegistrationId(this);
		// Any intent that is not RECEIVE is treated as a registration result here, while the real
		// library first checks for its REGISTRATION action.
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
			onMessage(this, intent);
		else if (intent.hasExtra("registration_id")) {
			regId = intent.getStringExtra("registration_id");
			GCMRegistrar.setRegistrationId(this, regId);
			onRegistered(this, regId);
		} else if (intent.hasExtra("unregistered")) {
			GCMRegistrar.setRegistrationId(this, "");
			onUnregistered(this, regId);
		} else
			onError(this, intent.getStringExtra("error"));
	}
}
