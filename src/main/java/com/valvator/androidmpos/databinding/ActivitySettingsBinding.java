/*
 * Holds typed, non-null references to the views of the settings layout, so callers can reach each
 * control without doing their own lookups. Callers either use one of the two inflate methods,
 * which inflate R.layout.activity_settings and pass the root to bind, or call bind directly on a
 * root they already have. bind resolves every view id in a fixed order. It then either builds the
 * instance through the private constructor or throws, naming the first id it could not find. Every
 * field is final once built, so an instance stays tied to the single view tree it was bound to.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.fonts.CustomTextView;

/**
 * Instances come only from bind, so a caller never sees a binding with some views unset.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btUnpairReceipt;

  @NonNull
  public final Button btUnpairTicket;

  @NonNull
  public final RadioButton cBypass;

  @NonNull
  public final CheckBox cbCamBasedScan;

  @NonNull
  public final CheckBox cbCashdrawer;

  @NonNull
  public final CheckBox cbEmdkScan;

  @NonNull
  public final CheckBox cbFeeDisplay;

  @NonNull
  public final CheckBox cbFlashVisionLegacyPaymentScreen;

  @NonNull
  public final CheckBox cbMposScanner;

  @NonNull
  public final CheckBox cbSafetixOnThisDevice;

  @NonNull
  public final RadioButton d210;

  @NonNull
  public final EditText etAdyenDeviceSN;

  @NonNull
  public final EditText etFlashVisionCameraIp;

  @NonNull
  public final EditText etMachineName;

  @NonNull
  public final EditText etPlayerCardDeviceName;

  @NonNull
  public final LinearLayout liLaneSpecific;

  @NonNull
  public final LinearLayout liLotSpecific;

  @NonNull
  public final LinearLayout llReceiptType;

  @NonNull
  public final LinearLayout llTicketType;

  @NonNull
  public final LinearLayout lvSelectScaner;

  @NonNull
  public final RadioButton none;

  /**
   * The numbered fields come in pairs (port1/port2, printerMac/printerMac2,
   * spPrinterType/spPrinterType2, tilIp1/tilIp2, tilPort1/tilPort2). Each member of a pair is a
   * separate view with its own id, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final EditText port1;

  @NonNull
  public final EditText port2;

  @NonNull
  public final EditText printerMac;

  @NonNull
  public final EditText printerMac2;

  @NonNull
  public final RadioButton rbLandscape;

  @NonNull
  public final RadioButton rbPortrait;

  @NonNull
  public final RadioGroup rgCcProcessing;

  @NonNull
  public final RadioGroup rgScreenOrientation;

  @NonNull
  public final Spinner spLane;

  @NonNull
  public final Spinner spLot;

  @NonNull
  public final Spinner spPaymentDevice;

  @NonNull
  public final Spinner spPaymentDeviceType;

  @NonNull
  public final Spinner spPrinterType;

  @NonNull
  public final Spinner spPrinterType2;

  @NonNull
  public final Spinner spinnerScannerDevices;

  @NonNull
  public final TextInputLayout tilFlashVisionCameraIp;

  @NonNull
  public final TextInputLayout tilIp1;

  @NonNull
  public final TextInputLayout tilIp2;

  @NonNull
  public final TextInputLayout tilPort1;

  @NonNull
  public final TextInputLayout tilPort2;

  @NonNull
  public final CustomTextView tvReceiptType;

  @NonNull
  public final CustomTextView tvSpMpDevice;

  @NonNull
  public final CustomTextView tvTicketType;

  /**
   * Private so that only bind can call it, after it has checked that none of the 45 views is null;
   * the arguments are stored as given, with no further checks.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull Button btUnpairReceipt, @NonNull Button btUnpairTicket, @NonNull RadioButton cBypass,
      @NonNull CheckBox cbCamBasedScan, @NonNull CheckBox cbCashdrawer, @NonNull CheckBox cbEmdkScan,
      @NonNull CheckBox cbFeeDisplay, @NonNull CheckBox cbFlashVisionLegacyPaymentScreen,
      @NonNull CheckBox cbMposScanner, @NonNull CheckBox cbSafetixOnThisDevice,
      @NonNull RadioButton d210, @NonNull EditText etAdyenDeviceSN,
      @NonNull EditText etFlashVisionCameraIp, @NonNull EditText etMachineName,
      @NonNull EditText etPlayerCardDeviceName, @NonNull LinearLayout liLaneSpecific,
      @NonNull LinearLayout liLotSpecific, @NonNull LinearLayout llReceiptType,
      @NonNull LinearLayout llTicketType, @NonNull LinearLayout lvSelectScaner,
      @NonNull RadioButton none, @NonNull EditText port1, @NonNull EditText port2,
      @NonNull EditText printerMac, @NonNull EditText printerMac2, @NonNull RadioButton rbLandscape,
      @NonNull RadioButton rbPortrait, @NonNull RadioGroup rgCcProcessing,
      @NonNull RadioGroup rgScreenOrientation, @NonNull Spinner spLane, @NonNull Spinner spLot,
      @NonNull Spinner spPaymentDevice, @NonNull Spinner spPaymentDeviceType,
      @NonNull Spinner spPrinterType, @NonNull Spinner spPrinterType2,
      @NonNull Spinner spinnerScannerDevices, @NonNull TextInputLayout tilFlashVisionCameraIp,
      @NonNull TextInputLayout tilIp1, @NonNull TextInputLayout tilIp2,
      @NonNull TextInputLayout tilPort1, @NonNull TextInputLayout tilPort2,
      @NonNull CustomTextView tvReceiptType, @NonNull CustomTextView tvSpMpDevice,
      @NonNull CustomTextView tvTicketType) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btUnpairReceipt = btUnpairReceipt;
    this.btUnpairTicket = btUnpairTicket;
    this.cBypass = cBypass;
    this.cbCamBasedScan = cbCamBasedScan;
    this.cbCashdrawer = cbCashdrawer;
    this.cbEmdkScan = cbEmdkScan;
    this.cbFeeDisplay = cbFeeDisplay;
    this.cbFlashVisionLegacyPaymentScreen = cbFlashVisionLegacyPaymentScreen;
    this.cbMposScanner = cbMposScanner;
    this.cbSafetixOnThisDevice = cbSafetixOnThisDevice;
    this.d210 = d210;
    this.etAdyenDeviceSN = etAdyenDeviceSN;
    this.etFlashVisionCameraIp = etFlashVisionCameraIp;
    this.etMachineName = etMachineName;
    this.etPlayerCardDeviceName = etPlayerCardDeviceName;
    this.liLaneSpecific = liLaneSpecific;
    this.liLotSpecific = liLotSpecific;
    this.llReceiptType = llReceiptType;
    this.llTicketType = llTicketType;
    this.lvSelectScaner = lvSelectScaner;
    this.none = none;
    this.port1 = port1;
    this.port2 = port2;
    this.printerMac = printerMac;
    this.printerMac2 = printerMac2;
    this.rbLandscape = rbLandscape;
    this.rbPortrait = rbPortrait;
    this.rgCcProcessing = rgCcProcessing;
    this.rgScreenOrientation = rgScreenOrientation;
    this.spLane = spLane;
    this.spLot = spLot;
    this.spPaymentDevice = spPaymentDevice;
    this.spPaymentDeviceType = spPaymentDeviceType;
    this.spPrinterType = spPrinterType;
    this.spPrinterType2 = spPrinterType2;
    this.spinnerScannerDevices = spinnerScannerDevices;
    this.tilFlashVisionCameraIp = tilFlashVisionCameraIp;
    this.tilIp1 = tilIp1;
    this.tilIp2 = tilIp2;
    this.tilPort1 = tilPort1;
    this.tilPort2 = tilPort2;
    this.tvReceiptType = tvReceiptType;
    this.tvSpMpDevice = tvSpMpDevice;
    this.tvTicketType = tvTicketType;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand afterwards; passing parent still lets the
    // inflater build layout parameters that match it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown when the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or obtained elsewhere, but that root must be a
   * LinearLayout and must contain every id checked below.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      // Setting id before each lookup is what lets the throw report the right name; a lookup
      // without this assignment would be reported under the previous id.
      id = R.id.bt_save;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to Button on assignment, so a view of another class at this
      // id throws ClassCastException instead of reaching the null check.
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_unpair_receipt;
      Button btUnpairReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btUnpairReceipt == null) {
        break missingId;
      }

      id = R.id.bt_unpair_ticket;
      Button btUnpairTicket = ViewBindings.findChildViewById(rootView, id);
      if (btUnpairTicket == null) {
        break missingId;
      }

      // Lookups stop at the first null. If both c_bypass and tv_ticket_type were missing, the
      // exception names only c_bypass, and the later ids are never checked.
      id = R.id.c_bypass;
      RadioButton cBypass = ViewBindings.findChildViewById(rootView, id);
      if (cBypass == null) {
        break missingId;
      }

      id = R.id.cb_cam_based_scan;
      CheckBox cbCamBasedScan = ViewBindings.findChildViewById(rootView, id);
      if (cbCamBasedScan == null) {
        break missingId;
      }

      id = R.id.cb_cashdrawer;
      CheckBox cbCashdrawer = ViewBindings.findChildViewById(rootView, id);
      if (cbCashdrawer == null) {
        break missingId;
      }

      id = R.id.cb_emdk_scan;
      CheckBox cbEmdkScan = ViewBindings.findChildViewById(rootView, id);
      if (cbEmdkScan == null) {
        break missingId;
      }

      id = R.id.cb_fee_display;
      CheckBox cbFeeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cbFeeDisplay == null) {
        break missingId;
      }

      id = R.id.cb_flash_vision_legacy_payment_screen;
      CheckBox cbFlashVisionLegacyPaymentScreen = ViewBindings.findChildViewById(rootView, id);
      if (cbFlashVisionLegacyPaymentScreen == null) {
        break missingId;
      }

      id = R.id.cb_mpos_scanner;
      CheckBox cbMposScanner = ViewBindings.findChildViewById(rootView, id);
      if (cbMposScanner == null) {
        break missingId;
      }

      id = R.id.cb_safetix_on_this_device;
      CheckBox cbSafetixOnThisDevice = ViewBindings.findChildViewById(rootView, id);
      if (cbSafetixOnThisDevice == null) {
        break missingId;
      }

      id = R.id.d210;
      RadioButton d210 = ViewBindings.findChildViewById(rootView, id);
      if (d210 == null) {
        break missingId;
      }

      id = R.id.etAdyenDeviceSN;
      EditText etAdyenDeviceSN = ViewBindings.findChildViewById(rootView, id);
      if (etAdyenDeviceSN == null) {
        break missingId;
      }

      id = R.id.etFlashVisionCameraIp;
      EditText etFlashVisionCameraIp = ViewBindings.findChildViewById(rootView, id);
      if (etFlashVisionCameraIp == null) {
        break missingId;
      }

      id = R.id.etMachineName;
      EditText etMachineName = ViewBindings.findChildViewById(rootView, id);
      if (etMachineName == null) {
        break missingId;
      }

      id = R.id.etPlayerCardDeviceName;
      EditText etPlayerCardDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerCardDeviceName == null) {
        break missingId;
      }

      id = R.id.li_lane_specific;
      LinearLayout liLaneSpecific = ViewBindings.findChildViewById(rootView, id);
      if (liLaneSpecific == null) {
        break missingId;
      }

      id = R.id.li_lot_specific;
      LinearLayout liLotSpecific = ViewBindings.findChildViewById(rootView, id);
      if (liLotSpecific == null) {
        break missingId;
      }

      id = R.id.ll_receipt_type;
      LinearLayout llReceiptType = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptType == null) {
        break missingId;
      }

      id = R.id.ll_ticket_type;
      LinearLayout llTicketType = ViewBindings.findChildViewById(rootView, id);
      if (llTicketType == null) {
        break missingId;
      }

      id = R.id.lv_select_scaner;
      LinearLayout lvSelectScaner = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectScaner == null) {
        break missingId;
      }

      id = R.id.none;
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.port1;
      EditText port1 = ViewBindings.findChildViewById(rootView, id);
      if (port1 == null) {
        break missingId;
      }

      id = R.id.port2;
      EditText port2 = ViewBindings.findChildViewById(rootView, id);
      if (port2 == null) {
        break missingId;
      }

      id = R.id.printerMac;
      EditText printerMac = ViewBindings.findChildViewById(rootView, id);
      if (printerMac == null) {
        break missingId;
      }

      id = R.id.printerMac2;
      EditText printerMac2 = ViewBindings.findChildViewById(rootView, id);
      if (printerMac2 == null) {
        break missingId;
      }

      // rb_landscape and rb_portrait are looked up on their own, apart from rg_screen_orientation;
      // bind does not check that they sit inside that group.
      id = R.id.rb_landscape;
      RadioButton rbLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rbLandscape == null) {
        break missingId;
      }

      id = R.id.rb_portrait;
      RadioButton rbPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rbPortrait == null) {
        break missingId;
      }

      id = R.id.rg_cc_processing;
      RadioGroup rgCcProcessing = ViewBindings.findChildViewById(rootView, id);
      if (rgCcProcessing == null) {
        break missingId;
      }

      id = R.id.rg_screen_orientation;
      RadioGroup rgScreenOrientation = ViewBindings.findChildViewById(rootView, id);
      if (rgScreenOrientation == null) {
        break missingId;
      }

      id = R.id.sp_lane;
      Spinner spLane = ViewBindings.findChildViewById(rootView, id);
      if (spLane == null) {
        break missingId;
      }

      id = R.id.sp_lot;
      Spinner spLot = ViewBindings.findChildViewById(rootView, id);
      if (spLot == null) {
        break missingId;
      }

      id = R.id.sp_payment_device;
      Spinner spPaymentDevice = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentDevice == null) {
        break missingId;
      }

      id = R.id.sp_payment_device_type;
      Spinner spPaymentDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentDeviceType == null) {
        break missingId;
      }

      id = R.id.sp_printer_type;
      Spinner spPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (spPrinterType == null) {
        break missingId;
      }

      id = R.id.sp_printer_type2;
      Spinner spPrinterType2 = ViewBindings.findChildViewById(rootView, id);
      if (spPrinterType2 == null) {
        break missingId;
      }

      id = R.id.spinnerScannerDevices;
      Spinner spinnerScannerDevices = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScannerDevices == null) {
        break missingId;
      }

      // TextInputLayout comes from the Material Components library, so the layout must use that
      // class at this id for the typed assignment to succeed.
      id = R.id.tilFlashVisionCameraIp;
      TextInputLayout tilFlashVisionCameraIp = ViewBindings.findChildViewById(rootView, id);
      if (tilFlashVisionCameraIp == null) {
        break missingId;
      }

      id = R.id.til_ip1;
      TextInputLayout tilIp1 = ViewBindings.findChildViewById(rootView, id);
      if (tilIp1 == null) {
        break missingId;
      }

      id = R.id.til_ip2;
      TextInputLayout tilIp2 = ViewBindings.findChildViewById(rootView, id);
      if (tilIp2 == null) {
        break missingId;
      }

      id = R.id.til_port1;
      TextInputLayout tilPort1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPort1 == null) {
        break missingId;
      }

      id = R.id.til_port2;
      TextInputLayout tilPort2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPort2 == null) {
        break missingId;
      }

      // CustomTextView is the app's own class from its fonts package; a plain TextView at this id
      // would fail the assignment with a ClassCastException.
      id = R.id.tv_receipt_type;
      CustomTextView tvReceiptType = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptType == null) {
        break missingId;
      }

      id = R.id.tv_sp_mp_device;
      CustomTextView tvSpMpDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpMpDevice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type;
      CustomTextView tvTicketType = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketType == null) {
        break missingId;
      }

      // All lookups have passed by this point, so the cast is the only remaining failure: a root
      // of another class throws ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, btSave, btUnpairReceipt,
          btUnpairTicket, cBypass, cbCamBasedScan, cbCashdrawer, cbEmdkScan, cbFeeDisplay,
          cbFlashVisionLegacyPaymentScreen, cbMposScanner, cbSafetixOnThisDevice, d210,
          etAdyenDeviceSN, etFlashVisionCameraIp, etMachineName, etPlayerCardDeviceName,
          liLaneSpecific, liLotSpecific, llReceiptType, llTicketType, lvSelectScaner, none, port1,
          port2, printerMac, printerMac2, rbLandscape, rbPortrait, rgCcProcessing,
          rgScreenOrientation, spLane, spLot, spPaymentDevice, spPaymentDeviceType, spPrinterType,
          spPrinterType2, spinnerScannerDevices, tilFlashVisionCameraIp, tilIp1, tilIp2, tilPort1,
          tilPort2, tvReceiptType, tvSpMpDevice, tvTicketType);
    }
    // getResourceName returns the full package:type/entry name, so a missing save button is
    // reported under a name ending in id/bt_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a binding
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
