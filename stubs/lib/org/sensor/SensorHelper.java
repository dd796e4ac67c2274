/*
 * Stand-in for the proximity-sensor helper (org.sensor.SensorHelper) of the softphone's device libraries, which
 * can't be had here: it registers the calling screen, a SensorEventListener, for the phone's proximity sensor.
 */
package org.sensor;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorHelper {

	public static void register(Activity activity) {
		SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor proximity = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		if (proximity != null) {
			sm.registerListener((SensorEventListener) activity, proximity, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public static void unregister(Activity activity) {
		((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener((SensorEventListener) activity);
	}
}
