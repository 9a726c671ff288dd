// Stand-in for Google's GCM client library: registers with the device's GCM service.
package com.google.android.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

public final class GCMRegistrar {
	public static void checkDevice(Context context) {
		// Only the API level is checked here, while the real library also throws when the
		// com.google.android.gsf package is missing.
		if (Build.VERSION.SDK_INT < 8)
			throw new UnsupportedOperationException();
	}

	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getServiceInfo(new ComponentName(context, context.getPackageName() + ".GCMIntentService"), 0);
		} catch (NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences("gcm", Context.MODE_PRIVATE).getString("regId", "");
	}

	public static void register(Context context, String senderId) {
		context.startService(new Intent("com.google.android.c2dm.intent.REGISTER")
				.setPackage("com.google.android.gsf").putExtra("sender", senderId));
	}

	static void setRegistrationId(Context context, String regId) {
		context.getSharedPreferences("gcm", Context.MODE_PRIVATE).edit().putString("regId", regId).commit();
	}
}
