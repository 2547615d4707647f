/*
 * Implemented by a screen that takes photos: it supplies crop sizes and its activity or fragment
 * host, and receives the chosen bitmap and paths.
 */
package com.valvator.androidmpos.imaging;

import android.graphics.Bitmap;
import android.util.Size;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface PhotoSelectable {
	public Size getAspectRatio();
	public Size getOutputSize();
	public FragmentActivity getFragmentActivity();
	public Fragment getFragment();
	public void setImageBitmap(Bitmap selectedBitmap, String imageBmpUri, String thumbnailUri);
}
