/*
 * Binds the service_tag_fields layout, a LinearLayout root with nine EditText fields named as
 * service, serviced-by and sold-by triples, to a holder with one final field per view plus
 * llService. inflate creates the views, optionally attaches the root and calls bind. bind looks up
 * the nine fields in service, serviced-by, sold-by order, with 1, 2, 3 inside each group, and
 * stops at the first one missing. llService is never searched for, so it can never be the cause of
 * the missing-ID exception.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class ServiceTagFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etService1;

  @NonNull
  public final EditText etService2;

  @NonNull
  public final EditText etService3;

  @NonNull
  public final EditText etServicedBy1;

  @NonNull
  public final EditText etServicedBy2;

  @NonNull
  public final EditText etServicedBy3;

  @NonNull
  public final EditText etSoldBy1;

  @NonNull
  public final EditText etSoldBy2;

  @NonNull
  public final EditText etSoldBy3;

  /**
   * findChildViewById never matches the root itself, so this field is filled by casting the root
   * in bind rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llService;

  private ServiceTagFieldsBinding(@NonNull LinearLayout rootView, @NonNull EditText etService1,
      @NonNull EditText etService2, @NonNull EditText etService3, @NonNull EditText etServicedBy1,
      @NonNull EditText etServicedBy2, @NonNull EditText etServicedBy3,
      @NonNull EditText etSoldBy1, @NonNull EditText etSoldBy2, @NonNull EditText etSoldBy3,
      @NonNull LinearLayout llService) {
    this.rootView = rootView;
    this.etService1 = etService1;
    this.etService2 = etService2;
    this.etService3 = etService3;
    this.etServicedBy1 = etServicedBy1;
    this.etServicedBy2 = etServicedBy2;
    this.etServicedBy3 = etServicedBy3;
    this.etSoldBy1 = etSoldBy1;
    this.etSoldBy2 = etSoldBy2;
    this.etSoldBy3 = etSoldBy3;
    this.llService = llService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTagFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTagFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout parameters come from parent at this point. The explicit addView below does
    // the attaching, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.service_tag_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTagFieldsBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order written, and id is reassigned before each one, so after a
    // break it names the first field that is absent. For example, a layout missing both
    // et_serviced_by_2 and et_sold_by_1 reports et_serviced_by_2.
    missingId: {
      id = R.id.et_service_1;
      EditText etService1 = ViewBindings.findChildViewById(rootView, id);
      if (etService1 == null) {
        break missingId;
      }

      id = R.id.et_service_2;
      EditText etService2 = ViewBindings.findChildViewById(rootView, id);
      if (etService2 == null) {
        break missingId;
      }

      id = R.id.et_service_3;
      EditText etService3 = ViewBindings.findChildViewById(rootView, id);
      if (etService3 == null) {
        break missingId;
      }

      id = R.id.et_serviced_by_1;
      EditText etServicedBy1 = ViewBindings.findChildViewById(rootView, id);
      if (etServicedBy1 == null) {
        break missingId;
      }

      id = R.id.et_serviced_by_2;
      EditText etServicedBy2 = ViewBindings.findChildViewById(rootView, id);
      if (etServicedBy2 == null) {
        break missingId;
      }

      id = R.id.et_serviced_by_3;
      EditText etServicedBy3 = ViewBindings.findChildViewById(rootView, id);
      if (etServicedBy3 == null) {
        break missingId;
      }

      id = R.id.et_sold_by_1;
      EditText etSoldBy1 = ViewBindings.findChildViewById(rootView, id);
      if (etSoldBy1 == null) {
        break missingId;
      }

      id = R.id.et_sold_by_2;
      EditText etSoldBy2 = ViewBindings.findChildViewById(rootView, id);
      if (etSoldBy2 == null) {
        break missingId;
      }

      id = R.id.et_sold_by_3;
      EditText etSoldBy3 = ViewBindings.findChildViewById(rootView, id);
      if (etSoldBy3 == null) {
        break missingId;
      }

      // llService is the root layout itself
      LinearLayout llService = (LinearLayout) rootView;

      // rootView is cast to LinearLayout twice: once for the holder's root and once earlier for
      // llService. If the root is not a LinearLayout, that earlier cast throws ClassCastException
      // before this call is reached.
      return new ServiceTagFieldsBinding((LinearLayout) rootView, etService1, etService2, etService3,
          etServicedBy1, etServicedBy2, etServicedBy3, etSoldBy1, etSoldBy2, etSoldBy3,
          llService);
    }
    // getResourceName yields the full package:id/entry name, which concat appends to the message.
    // An ID absent from the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
