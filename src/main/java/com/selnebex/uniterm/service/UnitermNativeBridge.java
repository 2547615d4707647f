package com.selnebex.uniterm.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class UnitermNativeBridge {

	static {
		// Runs when the class is first used. If the native library is absent, class initialization
		// fails and no method here can be called.
		System.loadLibrary("uniterm");
	}

	// Initialize Uniterm
	// First, extract the config files if out of date
	// Then, set the ini path in uniterm
	public static boolean initialize(Context ctx) {
		// Private app storage. The ini files and versioncode.txt live here, and the native side is
		// pointed at this folder.
		File path = new File(ctx.getFilesDir(), "uniterm");

		// Look up the service's meta-data; the result is not used
		try { ctx.getPackageManager().getServiceInfo(new ComponentName(ctx, com.selnebex.uniterm.service.UnitermService.class), PackageManager.GET_META_DATA); } catch (Exception e) { }

		// Before anything else happens, update the configuration ini files
		extractConfigIfNeeded(ctx, path);

		// Runs after the config merge so the native code starts from the updated ini.
		return initialize_native(ctx.getApplicationContext(), path.toString());
	}

	// call in to uniterm
	public static boolean modifyconfig(HashMap<String,String> config) { return modifyconfig_native(config); }
	public static HashMap<String, String> run_trans(HashMap<String, String> request) { return run_trans_native(request); }
	public static byte[] BitmapToTiff(Bitmap bitmap) { return bitmap_to_tiff_native(bitmap); }
	public static Bitmap TiffToBitmap(byte[] tiff) { return tiff_to_bitmap_native(tiff); }

	public static void register_product(String prodinfo, String prodname, String vendor, String ver,String serial,String license,String email,String cert,String cert2) { register_product_native(prodinfo,prodname,vendor,ver,serial,license,email,cert,cert2); }
	public static void log_external_message(String str1, String str2) { log_external_message_native(str1,str2); }

	private static native Bitmap tiff_to_bitmap_native(byte[] tiff);
	private static native byte[] bitmap_to_tiff_native(Bitmap buffer);

	private static native boolean initialize_native(Context ctx, String inipath);
	private static native boolean modifyconfig_native(HashMap<String, String> request);
	private static native HashMap<String, String> run_trans_native(HashMap<String, String> request);
	private static native void register_product_native(String prodinfo,String prodname,String vendor,String ver,String serial, String email,String address,String phone,String cert);
	private static native void log_external_message_native(String str1, String str2);

	// Copy a stream to a file in the target folder
	private static void copyStreamToFile(File targetFolder, InputStream is, String filename) {
		try {
			// Overwrites any existing file of the same name.
			FileOutputStream fos = new FileOutputStream(new File(targetFolder, filename));
			byte[] data = new byte[1024];
			int count;

			try {
				// read returns -1 at end of stream, which ends the loop. Any failure is swallowed,
				// which can leave a partly written file.
				while ((count = is.read(data)) > 0) {
					fos.write(data, 0, count);
				}
			} finally {
				is.close();
				fos.close();
			}

		} catch (Exception ee) {
		}
	}

	// add the uniterm base lib config into the existing ini (if it exists)
	private static void mergeIniFromStream(File targetFolder, InputStream is) {
		try {
			StringBuilder sb = new StringBuilder(2048);
			int count;
			char[] charData = new char[1024];

			// The whole resource is read into memory as UTF-8 text before the merge.
			InputStreamReader isr = new InputStreamReader(is, "UTF-8");

			try {
				while ((count = isr.read(charData, 0, charData.length)) > 0) {
					sb.append(charData, 0, count);
				}
			} finally {
				isr.close();
				is.close();
			}

			// Merging happens natively into the ini inside targetFolder. If reading failed, the
			// exception skips this call and the existing ini stays as it was.
			merge_ini_native(targetFolder.toString(), sb.toString());

		} catch (Exception ee) {
			// Drop the version marker so the merge runs again on the next start.
			new File(targetFolder, "versioncode.txt").delete();
		}
	}

	private static native void merge_ini_native(String path, String config_string);

	// extract the default config files if they're out of date
	private static void extractConfigIfNeeded(Context ctx, File targetFolder) {
		if (!targetFolder.exists()) {
			targetFolder.mkdirs();
		}

		// Fallback used if the package lookup fails.
		int current_version_code = 1;
		// Stays -1 if the marker file is missing, empty or not a number, which forces a merge.
		int last_extracted_version_code = -1;

		try {
			PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);

			current_version_code = packageInfo.versionCode;
		} catch (Exception e) {
		}

		File versionFile = new File(targetFolder, "versioncode.txt");

		if (versionFile.exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(versionFile));
				try {
					// An empty file makes readLine return null, and parseInt then throws; the
					// exception is caught and the value stays -1.
					last_extracted_version_code = Integer.parseInt(br.readLine());
				} finally {
					br.close();
				}
			} catch (Exception e) {
			}
		}

		// Merges only when the app's versionCode is newer than the recorded one. For example, a
		// recorded 41 with a current 42 merges, while a recorded 42 with a current 42 returns
		// here.
		if (last_extracted_version_code >= current_version_code)
			return;

		// Don't extract, just sync it.
		// Extract only the base config if we are running this version for the very first time
		// Or if the app has never run before

		// Mark the folder as the current version
		InputStream is = new ByteArrayInputStream(Integer.toString(current_version_code).getBytes());

		// The marker is written before the merge. If the merge then fails, the marker is removed
		// again, so the merge runs on the next start.
		copyStreamToFile(targetFolder, is, "versioncode.txt");

		Resources resources = ctx.getResources();

		// Bundled default ini, merged into the existing config rather than replacing it.
		InputStream uniterm_base_zip = resources.openRawResource(R.raw.uniterm_ini);

		mergeIniFromStream(targetFolder, uniterm_base_zip);
	}
}
