/*
 * Shows each vehicle photo from the intent as a page holding its full-size image and a "Taken by"
 * line, and lets the user delete the photo on the current page. onCreate builds one fragment per
 * photo, each carrying its VehiclePhoto in its arguments, and opens the pager on the selected
 * photo. Page changes record selectedPage and rebuild the options menu, so the trash item shows
 * only for deletable photos. Confirming a delete broadcasts a removal and finishes, without
 * editing the list held here.
 */
package com.valvator.androidmpos.activity.valet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BaseActivity;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.imaging.VehiclePhotoBroadcastSender;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Displays the vehicle photos in a pager and allows deleting the selected {@link VehiclePhoto}.
 */
public class PhotoEditActivity extends BaseActivity {

  private static final String TAG = "PhotoEditActivity";

  /**
   * Argument key under which each page fragment stores its photo.
   */
  private static final String VEHICLE_PHOTO_EXTRA = "VEHICLE_PHOTO_EXTRA";
  /**
   * The first %s receives the user's name and the second receives the date string.
   */
  private static final String PICTURE_TAKEN_FORMAT = "Taken by %s on %s ";

  static private final DateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yy", Locale.US);
  static private final DateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a", Locale.US);

  private FragmentPagerAdapter pagerAdapter;

  private List<Fragment> fragments;

  private List<VehiclePhoto> allVehiclePhotos;

  private VehiclePhoto selectedVehiclePhoto;

  /**
   * Index of the page in view, updated by onPageSelected; it starts at 0.
   */
  private int selectedPage = 0;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photo_edit_layout);
    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    Intent intent = getIntent();
    this.selectedVehiclePhoto =
        (VehiclePhoto) intent.getSerializableExtra("com.valvator.androidmpos.imaging.SELECTED_VEHICLE_PHOTO_EXTRA");
    this.allVehiclePhotos = (List<VehiclePhoto>) intent.getSerializableExtra("com.valvator.androidmpos.imaging.ALL_VEHICLE_PHOTOS_EXTRA");

    ViewPager viewPager = (ViewPager) findViewById(R.id.pe_view_pager);
    this.fragments = new ArrayList<>();
    // One fragment per photo in list order, so a page index equals the photo's index in the list.
    for (VehiclePhoto vehiclePhoto : this.allVehiclePhotos) {
      VehiclePhotoFragment vehiclePhotoFragment = new VehiclePhotoFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable(VEHICLE_PHOTO_EXTRA, vehiclePhoto);
      vehiclePhotoFragment.setArguments(bundle);
      this.fragments.add(vehiclePhotoFragment);
    }
    // With an offscreen limit equal to the photo count, every page's view is kept once it has been
    // created.
    viewPager.setOffscreenPageLimit(this.allVehiclePhotos.size());
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        selectedPage = position;
        invalidateOptionsMenu();
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    this.pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager());
    viewPager.setAdapter(this.pagerAdapter);
    // Opens on the page whose photo equals the one passed as selected.
    viewPager.setCurrentItem(this.allVehiclePhotos.indexOf(this.selectedVehiclePhoto));
  }


  // ----------- Override Methods ----------- //

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      finish();
      return true;
    }
    // Deletes the photo on the page in view, which may differ from the one originally passed in.
    if (itemId == R.id.menu_item_trash) {
      VehiclePhoto currentSelection = getSelectedVehiclePhoto();
      displayDeleteDialog(currentSelection);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The first menu depends on the photo passed in; onPrepareOptionsMenu then rebuilds it for the
    // page in view.
    if (this.selectedVehiclePhoto.isDeletable()) {
      getMenuInflater().inflate(R.menu.menu_photo_edit, menu);
      return true;
    }
    return false;

  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Clearing first keeps items from piling up, since the menu is inflated again after every page
    // change.
    menu.clear();
    VehiclePhoto currentSelection = getSelectedVehiclePhoto();
    if (currentSelection != null && currentSelection.isDeletable()) {
      getMenuInflater().inflate(R.menu.menu_photo_edit, menu);
      return true;
    }

    return false;
  }

  /**
   * Reads the photo from the arguments of the current page's fragment, and returns null if the
   * adapter has no fragment for that page.
   */
  private VehiclePhoto getSelectedVehiclePhoto() {

    VehiclePhoto currentSelection = null;
    if (this.selectedPage != -1) {
      VehiclePhotoFragment currentFragment = (VehiclePhotoFragment) this.pagerAdapter.getItem(this.selectedPage);
      if (currentFragment != null) {
        currentSelection = currentFragment.getVehiclePhoto();
      }
    }
    return currentSelection;
  }

  private static void setTimeStampText(TextView view, VehiclePhoto photo) {
    view.getContext();
    // The name comes from the first user entry in the stored login JSON and is formatted as last
    // name, comma, first name.
    LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
    String zipUser = String.format("%s, %s",
            loginResponse.getZipUser().get(0).getZipuser_lname(),
            loginResponse.getZipUser().get(0).getZipuser_fname());

    Date date = new Date(photo.getCaptureTimestamp());
    String imageDate = photo.getImageDate();
    // A non-empty stored image date is used as is; otherwise the capture timestamp is converted,
    // giving text such as "Taken by Last, First on <date> ".
    String timestamp = String.format(PICTURE_TAKEN_FORMAT, zipUser, photo.getImageDate() == null || photo.getImageDate().isEmpty() ? Utils.convertTimeStampToDate(photo.getCaptureTimestamp()) : imageDate);

    view.setText(timestamp);
  }

  /**
   * Confirming sends a removal broadcast and closes the editor, which leaves any list updates to
   * the receivers of that broadcast; cancelling only dismisses the dialog.
   */
  private void displayDeleteDialog(final VehiclePhoto vehiclePhoto) {
    AlertDialog dlg = new AlertDialog.Builder(this, R.style.MaterialDialogTheme)
        .setTitle(R.string.ic_delete_photo_dlg_title)
        .setMessage(R.string.ic_delete_photo_dlg_message)
        .setPositiveButton(R.string.bold_caps_delete, new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            VehiclePhotoBroadcastSender.sendRemoveVehiclePhoto(PhotoEditActivity.this, vehiclePhoto);
            PhotoEditActivity.this.finish();
          }
        })
        .setNegativeButton(R.string.bold_caps_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .create();
    // Skips showing the dialog once the activity is finishing.
    if (Utils.isActivityFinishing(PhotoEditActivity.this)) return;
    dlg.show();
    // The button colors are set after show() because AlertDialog creates its buttons while it is
    // being shown.
    dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
    dlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
    dlg.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
  }

  @Override
  protected void onDestroy() {
    ProgressDialogs.getInstance().dissmiss();
    Log.d(TAG, "onDestroy: start");
    super.onDestroy();
  }

  static public class VehiclePhotoFragment extends Fragment {

    private String imageUri;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent; when arguments hold a photo, fills in the timestamp text and
      // loads the full-size image with Glide using a cross-fade.
      View view = inflater.inflate(R.layout.photo_edit_image_layout, null);
      VehiclePhoto vehiclePhoto = getVehiclePhoto();
      if (vehiclePhoto != null) {
        ImageView imageView = (ImageView) view.findViewById(R.id.pe_image);
        TextView timeStamp = (TextView) view.findViewById(R.id.pe_image_timestamp);
        setTimeStampText(timeStamp, vehiclePhoto);
        String fullSizePath = vehiclePhoto.getFullSizeUri();
        Log.d(TAG, "onCreateView: fullsize path = " + fullSizePath);

        Glide.with(getActivity()).load(vehiclePhoto.getFullSizeUri()).crossFade().into(imageView);

      }
      return view;
    }

    public VehiclePhoto getVehiclePhoto() {
      // The photo is read back from the fragment arguments on every call.
      return (VehiclePhoto) getArguments().getSerializable(VEHICLE_PHOTO_EXTRA);
    }
  }

  private class FragmentPagerAdapterImpl extends FragmentPagerAdapter {

    public FragmentPagerAdapterImpl(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the fragment built in onCreate for that position instead of creating a new one, so
      // the selected photo is read from that same fragment.
      return PhotoEditActivity.this.fragments != null ? PhotoEditActivity.this.fragments.get(position) : null;
    }

    @Override
    public int getCount() {
      // The page count follows the photo list size, and is zero when there is no list.
      return PhotoEditActivity.this.allVehiclePhotos != null ? PhotoEditActivity.this.allVehiclePhotos.size() : 0;
    }
  }
}
