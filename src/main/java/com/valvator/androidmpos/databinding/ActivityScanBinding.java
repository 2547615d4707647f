/*
 * Binds the scan screen's layout to typed fields for its seventeen child views: two buttons, five
 * checkboxes, a scroll view, two spinners and seven text views. inflate loads
 * R.layout.activity_scan and passes its root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only once every lookup has succeeded. The first missing child stops
 * the lookups, and bind throws a NullPointerException naming that view's resource. Callers then
 * use getRoot() for the screen's content and the public fields for the individual widgets.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is typed as RelativeLayout because bind casts the layout
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStartScan;

  @NonNull
  public final Button buttonStopScan;

  @NonNull
  public final CheckBox checkBoxCode128;

  @NonNull
  public final CheckBox checkBoxCode39;

  @NonNull
  public final CheckBox checkBoxContinuous;

  @NonNull
  public final CheckBox checkBoxEAN13;

  @NonNull
  public final CheckBox checkBoxEAN8;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spinnerScannerDevices;

  @NonNull
  public final Spinner spinnerTriggers;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewData;

  @NonNull
  public final TextView textViewStatus;

  /**
   * The constructor is private, so instances come only from bind, which calls it only after all
   * seventeen lookups return non-null views; none of the public fields can therefore be null.
   */
  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonStartScan,
      @NonNull Button buttonStopScan, @NonNull CheckBox checkBoxCode128,
      @NonNull CheckBox checkBoxCode39, @NonNull CheckBox checkBoxContinuous,
      @NonNull CheckBox checkBoxEAN13, @NonNull CheckBox checkBoxEAN8,
      @NonNull ScrollView scrollView1, @NonNull Spinner spinnerScannerDevices,
      @NonNull Spinner spinnerTriggers, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textViewData, @NonNull TextView textViewStatus) {
    this.rootView = rootView;
    this.buttonStartScan = buttonStartScan;
    this.buttonStopScan = buttonStopScan;
    this.checkBoxCode128 = checkBoxCode128;
    this.checkBoxCode39 = checkBoxCode39;
    this.checkBoxContinuous = checkBoxContinuous;
    this.checkBoxEAN13 = checkBoxEAN13;
    this.checkBoxEAN8 = checkBoxEAN8;
    this.scrollView1 = scrollView1;
    this.spinnerScannerDevices = spinnerScannerDevices;
    this.spinnerTriggers = spinnerTriggers;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textViewData = textViewData;
    this.textViewStatus = textViewStatus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached; an activity would
    // normally hand getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten just before each one. For example, if both
    // checkBoxCode39 and textView5 are missing, the break happens at checkBoxCode39, and the
    // message names only that ID.
    missingId: {
      id = R.id.buttonStartScan;
      Button buttonStartScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartScan == null) {
        break missingId;
      }

      id = R.id.buttonStopScan;
      Button buttonStopScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopScan == null) {
        break missingId;
      }

      id = R.id.checkBoxCode128;
      CheckBox checkBoxCode128 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCode128 == null) {
        break missingId;
      }

      id = R.id.checkBoxCode39;
      CheckBox checkBoxCode39 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCode39 == null) {
        break missingId;
      }

      id = R.id.checkBoxContinuous;
      CheckBox checkBoxContinuous = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxContinuous == null) {
        break missingId;
      }

      id = R.id.checkBoxEAN13;
      CheckBox checkBoxEAN13 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEAN13 == null) {
        break missingId;
      }

      id = R.id.checkBoxEAN8;
      CheckBox checkBoxEAN8 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEAN8 == null) {
        break missingId;
      }

      // findChildViewById searches the whole hierarchy under rootView, so a view still counts as
      // found when the layout nests it rather than placing it directly under the root.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.spinnerScannerDevices;
      Spinner spinnerScannerDevices = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScannerDevices == null) {
        break missingId;
      }

      id = R.id.spinnerTriggers;
      Spinner spinnerTriggers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTriggers == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewData;
      TextView textViewData = ViewBindings.findChildViewById(rootView, id);
      if (textViewData == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Reached only when no break occurred; the cast requires the layout's root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new ActivityScanBinding((RelativeLayout) rootView, buttonStartScan, buttonStopScan,
          checkBoxCode128, checkBoxCode39, checkBoxContinuous, checkBoxEAN13, checkBoxEAN8,
          scrollView1, spinnerScannerDevices, spinnerTriggers, textView1, textView2, textView3,
          textView4, textView5, textViewData, textViewStatus);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which makes the
    // error readable. This call itself throws Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
