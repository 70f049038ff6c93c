package com.fenreren.FKnight2;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part: Android binds an implicit service intent for an app that targets below 21 (as
 * this manifest does), where Robolectric refuses it whatever the target.
 */
@Implements(className = "android.app.ContextImpl")
public class ShadowImplicitServiceContext extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent service) {
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
				>= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		}
	}
}
