package com.fendedex.gamehouse.tool;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * One UUID per installation: made on first use and kept in preferences, so later calls return the
 * same value.
 */
public class DeviceUuidFactory {

	static final String PREFS_FILE = "device_id";
	static final String PREFS_DEVICE_ID = "device_id";

	UUID uuid;

	public DeviceUuidFactory(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		String id = prefs.getString(PREFS_DEVICE_ID, null);
		if (id != null) {
			uuid = UUID.fromString(id);
		} else {
			uuid = UUID.randomUUID();
			prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
		}
	}

	public UUID getDeviceUuid() {
		return uuid;
	}
}
