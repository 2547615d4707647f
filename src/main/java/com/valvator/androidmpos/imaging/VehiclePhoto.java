/*
 * Describes one vehicle photo as two file paths, one for the full-size image and one for the
 * thumbnail, along with a changeable lifecycle State, a deletable flag, a creation time in
 * milliseconds and an image date string. fromBitmap writes both images to temp files and returns a
 * Locked, non-deletable photo. dispose deletes the thumbnail, and the full-size file only if
 * asked, then marks the photo Disposed. Identity rests on the two paths alone. Being Serializable
 * lets the photo travel as an Intent extra between the broadcast sender and receiver.
 */
package com.valvator.androidmpos.imaging;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

public class VehiclePhoto implements Serializable
{
    /**
     * Fixed so that serialized instances stay readable as long as it is unchanged; changing it
     * makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 3316320284153376902L;

    /**
     * Within this class, the no-arg constructor uses Null, fromBitmap uses Locked and dispose sets
     * Disposed; any other value arrives through a constructor or setState.
     */
    public enum State
    {
        Null,
        Capturing,
        Captured,
        Editing,
        Deleting,
        Disposed,
        Locked,
    }

    private final String fullSizeUri;
    private final String thumbnailUri;
    private final boolean deletable;
    private State state;
    private final long captureTimestamp;
    private final String imageDate;

    /**
     * Placeholder with both paths null, State.Null and not deletable.
     */
    public VehiclePhoto()
    {
        this(null, null, State.Null, false);
    }

    /**
     * Stamps the current time as the capture time and leaves imageDate as an empty string.
     */
    public VehiclePhoto(String fullSizeUri, String thumbnailUri, State state, boolean isDeletable)
    {
        this(fullSizeUri, thumbnailUri, state, isDeletable, System.currentTimeMillis(), "");
    }

    public VehiclePhoto(String fullSizeUri, String thumbnailUri,String imageDate, State state, boolean isDeletable)
    {
        this(fullSizeUri, thumbnailUri, state, isDeletable, System.currentTimeMillis(), imageDate);
    }

    /**
     * The only place where fields are assigned; timestamp is in milliseconds since the epoch, as
     * System.currentTimeMillis gives it.
     */
    private VehiclePhoto(String fullSizeUri, String thumbnailUri, State state, boolean isDeletable, long timestamp,String imageDate)
    {
        this.fullSizeUri = fullSizeUri;
        this.thumbnailUri = thumbnailUri;
        this.state = state;
        this.deletable = isDeletable;
        this.captureTimestamp = timestamp;
        this.imageDate = imageDate;
    }

    public String getFullSizeUri()
    {
        return fullSizeUri;
    }

    public String getThumbnailUri()
    {
        return thumbnailUri;
    }

    public State getState()
    {
        return state;
    }

    public void setState(State state)
    {
        this.state = state;
    }

    public boolean isDeletable()
    {
        return deletable;
    }

    public long getCaptureTimestamp()
    {
        return captureTimestamp;
    }

    public String getImageDate()
    {
        return imageDate;
    }

    /**
     * Compares only the two paths, allowing nulls; state, deletable, timestamp and imageDate are
     * ignored, so a photo still equals itself after setState or after a serialization round trip.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehiclePhoto that = (VehiclePhoto) o;

        if (fullSizeUri != null ? !fullSizeUri.equals(that.fullSizeUri) : that.fullSizeUri != null)
            return false;
        return thumbnailUri != null ? thumbnailUri.equals(that.thumbnailUri) : that.thumbnailUri == null;
    }

    /**
     * Hashes the same two paths that equals compares, with null counting as 0, so equal photos
     * hash alike; for example, both paths null gives 31*0+0 = 0.
     */
    @Override
    public int hashCode()
    {
        int result = fullSizeUri != null ? fullSizeUri.hashCode() : 0;
        result = 31 * result + (thumbnailUri != null ? thumbnailUri.hashCode() : 0);
        return result;
    }

    /**
     * The thumbnail file is removed whenever it exists, and the full-size file only when
     * deleteFullSizeImage is true. The results of delete are ignored, so the state becomes
     * Disposed even if a file remains.
     */
    public void dispose(boolean deleteFullSizeImage)
    {
        final File thumbnailFile = new File(thumbnailUri);
        final File fullSizeFile = new File(fullSizeUri);

        if(thumbnailFile.exists())
        {
            //noinspection ResultOfMethodCallIgnored
            thumbnailFile.delete();
        }

        if(deleteFullSizeImage && fullSizeFile.exists())
        {
            //noinspection ResultOfMethodCallIgnored
            fullSizeFile.delete();
        }

        state = State.Disposed;
    }

    /**
     * Writes the original bitmap and a scaled copy to two separate temp files at the same quality,
     * then wraps their absolute paths in a Locked, non-deletable photo with the current timestamp
     * and an empty image date.
     */
    public static VehiclePhoto fromBitmap(Bitmap bitmap, int quality, int thumbnailSize, int cameraPictureSize)
    {
        final File fullSizeImageTempFile = ImageUtil.getTempFile(true);
        ImageUtil.saveRawImage(bitmap, fullSizeImageTempFile, quality);

        final Bitmap scaledBitmap = ImageUtil.scaleImage(bitmap, thumbnailSize, cameraPictureSize);
        final File thumbnailTempFile = ImageUtil.getTempFile(true);
        ImageUtil.saveRawImage(scaledBitmap, thumbnailTempFile, quality);

        return new VehiclePhoto(fullSizeImageTempFile.getAbsolutePath(), thumbnailTempFile.getAbsolutePath(), VehiclePhoto.State.Locked, false);
    }
}
