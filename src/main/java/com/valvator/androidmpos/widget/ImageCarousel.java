/*
 * A horizontal strip of photo tiles that starts with one tile for a fresh VehiclePhoto. Whatever
 * the photo source (broadcast receiver callbacks, setVehiclePhotoList, addRawImage or restored
 * state), every add goes through addImageView. That method loads the image with Glide, keeps the
 * photo and its tile in two parallel lists and makes the photo the tile's tag. Removal disposes
 * the photo. After each add, remove or clear, an event bus message reports whether any deletable
 * photo remains. The receiver registered in init stays registered until dispose is called.
 */
package com.valvator.androidmpos.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.Permissions.Permission;
import com.valvator.androidmpos.Permissions.PermissionImpl;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.imaging.ImageUtil;
import com.valvator.androidmpos.imaging.PhotoSelector;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.imaging.VehiclePhotoBroadcastReceiver;
import com.valvator.androidmpos.util.Utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the receiver and permission listeners so it can add or remove tiles on photo events
 * and carry on a camera launch after a permission result.
 */
public class ImageCarousel extends LinearLayout implements VehiclePhotoBroadcastReceiver.Listener, Permission.StorageResultListener, Permission.CameraResultListener {

    private static final String TAG = ImageCarousel.class.getSimpleName();
    /**
     * Key for the photo list in the Bundle; onSaveInstanceState and onRestoreInstanceState must
     * use the same key.
     */
    private static final String VEHICLE_PHOTO_LIST_KEY = "vehiclePhotoList";
    /**
     * Holds only photos with a non-empty full-size URI, so the starting tile is never in it; it is
     * also handed by reference to the camera and editor.
     */
    private List<VehiclePhoto> vehiclePhotoList;
    /**
     * Tile views in the order their photos entered vehiclePhotoList; the starting tile is not here
     * either, so clear() leaves it in the layout.
     */
    private List<View> imageViewList;
    private LayoutInflater inflater;
    private VehiclePhotoBroadcastReceiver vehiclePhotoBroadcastReceiver;
    /**
     * The styled values are read after the starting tile is created, but clicks read these fields
     * at click time, so that tile still gets them.
     */
    private int compressionSize;
    private int thumbnailWidth;
    private int thumbnailHeight;
    /**
     * Once set there is no way back: tile clicks open neither the camera nor the editor.
     */
    private boolean isViewMode = false;
    private Permission permission;
    private Context context;

    /**
     * With no AttributeSet the sizes come from the defaults in init (100, 80, 80).
     */
    public ImageCarousel(Context context) {
        super(context);
        init(context, null);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
    }

    public ImageCarousel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public interface Listener {
        void onCaptureImage();

        void onEditImage();

        void onRemoveImage();
    }

    /**
     * Order matters: the lists and inflater must exist before addImageView creates the starting
     * tile.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        vehiclePhotoList = new ArrayList<>();
        imageViewList = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        this.setHorizontalScrollBarEnabled(true);
        permission = new PermissionImpl(context);
        permission.setStorageResultListener(this);
        permission.setCameraResultListener(this);
        addImageView(null, new VehiclePhoto());
        vehiclePhotoBroadcastReceiver = new VehiclePhotoBroadcastReceiver(this);
        vehiclePhotoBroadcastReceiver.register(context);

        // If reading the styled attributes throws, the sizes stay 0 and the error is logged under
        // the camera error category.
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageCarousel);
            compressionSize = typedArray.getInteger(R.styleable.ImageCarousel_compressionSize, 100);
            Log.d(TAG, "init: compressionSize = " + compressionSize);
            thumbnailHeight = typedArray.getInteger(R.styleable.ImageCarousel_thumbnailHeight, 80);
            thumbnailWidth = typedArray.getInteger(R.styleable.ImageCarousel_thumbnailWidth, 80);
            typedArray.recycle();
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
        }
    }

    public void setViewMode() {
        this.isViewMode = true;
    }

    /**
     * The bitmap argument is not read; the tile image comes only from Glide loading the full-size
     * URI.
     */
    private void addImageView(Bitmap bitmap, VehiclePhoto vehiclePhoto) {
        View item = inflater.inflate(R.layout.carousel_image_item, this, false);
        ImageView imageView = item.findViewById(R.id.carousel_item_imageview);
        if (vehiclePhoto.getFullSizeUri() != null && !vehiclePhoto.getFullSizeUri().isEmpty()) {
            Log.d(TAG, "addImageView: thumbnail path = " + vehiclePhoto.getFullSizeUri());
            // Skips starting a Glide load for an activity that is finishing; the photo is still
            // tracked and its tile still added.
            if (!Utils.isActivityFinishing(context)) {
                Glide.with(context).load(vehiclePhoto.getFullSizeUri()).crossFade().listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks lets Glide go on with its normal
                    // handling of the result; the listener only logs.
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        Log.e(TAG, "onException: ", e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        Log.d(TAG, "onResourceReady: ");
                        return false;
                    }
                }).into(imageView);
            }

            // Tracking happens only when the URI is non-empty, which keeps the two lists in step.
            vehiclePhotoList.add(vehiclePhoto);
            imageViewList.add(item);
        }
        // The tag is how clicks and removals map a tile back to its photo.
        item.setTag(vehiclePhoto);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears focus from whatever view in the activity holds it, so it loses focus
                // before the camera or editor opens.
                View ownedView = getOwningActivity().getCurrentFocus();
                if (ownedView != null)
                    ownedView.clearFocus();
                VehiclePhoto vp = (VehiclePhoto) view.getTag();
                // Null state opens the camera, Captured and Locked open the editor, and any other
                // state does nothing.
                switch (vp.getState()) {
                    case Null:
                        try {
                            // The storage check runs only when the camera check passes; the
                            // isCameraEnabled and isStorageEnabled callbacks also launch the
                            // camera.
                            if (!isViewMode && permission.checkCameraPermission() && permission.checkStorageWritePermission()) {
                                PhotoSelector.useCustomCamera(getOwningActivity(), vehiclePhotoList, compressionSize, thumbnailWidth, thumbnailHeight);
                            }
                        } catch (Exception e) {
                            Utils.addExceptionToLocalTable(e.getMessage(), "101 - Camera errors", Log.getStackTraceString(e), true);
                            Log.e(TAG, "onClick: ", e);
                        }
                        break;
                    case Captured:
                    case Locked:
                        if (!isViewMode) {
                            PhotoSelector.useCustomPhotoEditor(getOwningActivity(), vp, vehiclePhotoList);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Posts the status before the tile is attached, so listeners see the list already updated.
        checkNewImageFound();
        this.addView(item);
    }

    /**
     * Matches by VehiclePhoto.equals, so the instance from a broadcast need not be the same
     * object. Only the first match is removed and its file is deleted; the status is posted even
     * when nothing matched.
     */
    private void removeImageView(VehiclePhoto vp) {
        View imageView = null;
        for (View view : imageViewList) {
            if (vp.equals((VehiclePhoto) view.getTag())) {
                imageView = view;
                break;
            }
        }

        if (imageView != null) {
            removeImageView(imageView, true);
            imageViewList.remove(imageView);
        }

        Log.w(TAG, "image removed");
        checkNewImageFound();
    }

    /**
     * Posts "NewImageFound" as soon as one deletable photo is found, otherwise "NewImageNotFound";
     * an empty list gives the latter.
     */
    public void checkNewImageFound() {
        if (vehiclePhotoList != null) {
            for (int i = 0; i < vehiclePhotoList.size(); i++) {
                if (vehiclePhotoList.get(i).isDeletable()) {
                    MposApp.getEventBus().post("NewImageFound");
                    return;
                }
            }
            MposApp.getEventBus().post("NewImageNotFound");
        }
    }

    /**
     * Returns a new list holding only the deletable photos; changing it does not affect the
     * carousel.
     */
    public List<VehiclePhoto> getVehiclePhotos() {
        List<VehiclePhoto> vehiclePhotos = new ArrayList<>();

        for (VehiclePhoto photo : vehiclePhotoList) {
            if (photo.isDeletable()) {
                vehiclePhotos.add(photo);
            }
        }
        return vehiclePhotos;
    }

    /**
     * Returns the live list itself, so a caller's changes change what the carousel tracks.
     */
    public List<VehiclePhoto> getVehiclePhotosList() {
        return vehiclePhotoList;
    }

    /**
     * Appends to the tiles already present instead of replacing them; null or empty input does
     * nothing.
     */
    public void setVehiclePhotoList(List<VehiclePhoto> vehiclePhotoList) {
        if (vehiclePhotoList != null && !vehiclePhotoList.isEmpty()) {
            for (VehiclePhoto vp : vehiclePhotoList) {
                Log.d(TAG, "setVehiclePhotoList: path = " + vp.getFullSizeUri());
                onAddVehiclePhoto(vp);
            }
        }
    }

    /**
     * Iterating imageViewList here is allowed because removeImageView(View, boolean) changes only
     * vehiclePhotoList; the list is emptied afterwards in one step.
     */
    public void clear(boolean deleteFile) {
        for (View view : imageViewList) {
            removeImageView(view, deleteFile);
        }
        imageViewList.clear();
        checkNewImageFound();
    }

    /**
     * Detaches the tile, drops its photo from the tracked list and disposes it, deleting the file
     * only when deleteFile is true.
     */
    private void removeImageView(View view, boolean deleteFile) {
        removeView(view);
        VehiclePhoto vp = (VehiclePhoto) view.getTag();
        vehiclePhotoList.remove(vp);
        if (vp != null) {
            vp.dispose(deleteFile);
        }
    }

    /**
     * The tile is tracked only if VehiclePhoto.fromBitmap yields a non-empty full-size URI.
     */
    public void addRawImage(byte[] imageData) {
        Bitmap bitmap = ImageUtil.fetchImageBitmap(imageData);
        VehiclePhoto vp = VehiclePhoto.fromBitmap(bitmap, compressionSize, thumbnailWidth, thumbnailHeight);
        addImageView(bitmap, vp);
    }

    /**
     * Requires the view's context to be an Activity; any other context throws ClassCastException.
     */
    private Activity getOwningActivity() {
        return (Activity) getContext();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // 분명히 super를 먼저 호출한 후에 bundle에 put을 시작해야 한다.
        bundle.putSerializable(VEHICLE_PHOTO_LIST_KEY, (Serializable) vehiclePhotoList);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A restored photo gets a new tile after the tiles already present, and the wrapped
        // superclass state is unpacked before the call to super.
        if (state instanceof Bundle) // implicit null check
        {
            Bundle bundle = (Bundle) state;
            List<VehiclePhoto> tempList = (List<VehiclePhoto>) bundle.getSerializable(VEHICLE_PHOTO_LIST_KEY);
            if (tempList != null && !tempList.isEmpty()) {
                for (VehiclePhoto vp : tempList) {
                    Log.d(TAG, "onRestoreInstanceState: ");
                    onAddVehiclePhoto(vp);
                }
            }
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onAddVehiclePhoto(VehiclePhoto vp) {
        // getFullSizeUri must not be null here, since new File(null) throws NullPointerException.
        Bitmap bitmap = ImageUtil.fetchImageBitmap(new File(vp.getFullSizeUri()), 0);
        addImageView(bitmap, vp);
    }

    @Override
    public void onRemoveVehiclePhoto(VehiclePhoto vp) {
        removeImageView(vp);
    }

    public void setListener(ImageCarousel.Listener imageListener) {
    }

    /**
     * Pairs with the register call in init.
     */
    public void dispose() {
        vehiclePhotoBroadcastReceiver.unregister(getContext());
    }

    @Override
    public void isStorageEnabled(boolean isEnable) {
        // Launches the custom camera with the current list and size settings.
        PhotoSelector.useCustomCamera(getOwningActivity(), vehiclePhotoList, compressionSize, thumbnailWidth, thumbnailHeight);
    }

    @Override
    public void isCameraEnabled(boolean isEnable) {
        // Launches the camera only if storage write permission is already held.
        if (permission.checkStorageWritePermission()) {
            PhotoSelector.useCustomCamera(getOwningActivity(), vehiclePhotoList, compressionSize, thumbnailWidth, thumbnailHeight);
        }
    }

    /**
     * The host activity has to forward its permission results here so the Permission object can
     * deliver them to the two callbacks above.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
