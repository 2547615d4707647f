/*
 * Gives native code access to the app's bundled assets. initialize stores the asset manager behind
 * a weak reference, hands the context to TuiActivity, and only then enables the native side. The
 * three private helpers have no Java callers here, and each reads through that stored reference,
 * so initialize must already have run. findNearestAsset picks a numbered file under the lm folder,
 * getAssetSize reports a stream's available count, and readAssetFile returns an asset's whole
 * content. An IOException in any helper becomes 0 or null instead of propagating.
 */
package com.adyen.ipp.mobile;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.whitecryption.annotation.FunctionGroup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

// Note: This file creates a JNI bridge!
public class AssetLoader {
  /**
   * Weak, so it does not keep the asset manager alive; get() yields null once that is collected,
   * and the field itself is null until initialize runs.
   */
  private static WeakReference<AssetManager> assets;
  public static final String LOG_TAG = "SecurePIN.LMA";

  static native private void enableNative();

  // appContext: Application context
  @FunctionGroup(name = "security")
  public static void initialize(final Context appContext) {
    assets = new WeakReference<>(appContext.getAssets());
    TuiActivity.setContext(appContext);
    // Runs last so the asset reference and the TuiActivity context are already set when the native
    // side is enabled.
    enableNative();
  }

  @FunctionGroup(name = "security")
  private static int findNearestAsset(final String baseName, final int targetPnxDelay, final int options) {
    try {
      // baseName must contain a slash; without one lastIndexOf gives -1 and substring throws an
      // exception that the IOException handler does not catch.
      final String folder = baseName.substring(0, baseName.lastIndexOf('/'));
      final String image = baseName.substring(baseName.lastIndexOf('/') + 1);
      final String[] sequence = assets.get().list("lm/" + folder);
      final int targetLen = image.length();
      int lowerDelay = 0;
      int upperDelay = 0;

      for (int path = 0; path < sequence.length; path++) {
        if (sequence[path].startsWith(image)) {
          // determine number
          int fileIx;
          try {
            // The text after the image prefix must be a plain integer, e.g. "img40" with prefix
            // "img" gives 40; a name like "img40.png" fails to parse and is skipped.
            fileIx = Integer.parseInt(sequence[path].substring(targetLen));
          } catch (NumberFormatException nfe) {
            continue;
          }

          // exact match found?
          if (fileIx == targetPnxDelay) {
            return targetPnxDelay;
          }

          // lower value check
          if (fileIx < targetPnxDelay) {
            if (fileIx > lowerDelay) {
              lowerDelay = fileIx;
            }
          }

          // upper value check
          if (fileIx > targetPnxDelay) {
            if (upperDelay == 0 || fileIx < upperDelay) {
              upperDelay = fileIx;
            }
          }
        }
      }

      // determine final result
      int result = 0;
      // Bit 0 of options allows the nearest lower index and bit 1 the nearest higher. For example,
      // target 50 with files numbered 30 and 60 and options 3 gives gaps of 20 and 10, so 60 wins;
      // equal gaps pick the lower. Zero means "none found", so index 0 is returned only as an
      // exact match.
      if ((options & 1) == 0) {
        lowerDelay = 0;
      }
      if ((options & 2) == 0) {
        upperDelay = 0;
      }
      if (lowerDelay != 0) {
        if (upperDelay != 0) {
          if (targetPnxDelay - lowerDelay > upperDelay - targetPnxDelay) {
            result = upperDelay;
          } else {
            result = lowerDelay;
          }
        } else {
          result = lowerDelay;
        }
      } else {
        if (upperDelay != 0) {
          result = upperDelay;
        }
      }

      return result;
    } catch (IOException e) {
      return 0;
    }
  }

  @FunctionGroup(name = "security")
  private static int getAssetSize(final String assetName) {
    InputStream is = null;
    try {
      is = assets.get().open(assetName, AssetManager.ACCESS_STREAMING);
      // Failure also yields 0, so callers cannot tell a missing asset from an empty one.
      return is.available();
    } catch (IOException e) {
      Log.e(LOG_TAG, "getAssetFileSize(" + assetName + ") - exception " + e);
      return 0;
    } finally {
      // close input file
      if (is != null) {
        try {
          is.close();
        } catch (IOException ignore) {}
      }
    }
  }

  @FunctionGroup(name = "security")
  private static byte[] readAssetFile(final String assetName) {
    final int CHUNK_SIZE = 64*1024;
    try (final InputStream is = assets.get().open(assetName, AssetManager.ACCESS_STREAMING)) {
      byte[] buffer = new byte[CHUNK_SIZE];
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      int len;
      // Copies in 64 KiB chunks until read reports end of stream; try-with-resources closes the
      // stream even when a read throws, and null is returned in that case.
      while ((len = is.read(buffer, 0, CHUNK_SIZE)) > 0) {
        baos.write(buffer, 0, len);
      }
      return baos.toByteArray();
    } catch (IOException e) {
      Log.e(LOG_TAG, "getAssetFile(" + assetName + ") - exception " + e);
      return null;
    }
  }
}
