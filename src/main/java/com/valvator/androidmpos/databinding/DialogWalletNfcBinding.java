/*
 * Binds the dialog_wallet_nfc layout: a LinearLayout root holding two Buttons, btnWalletClose and
 * btnWalletRetry, and two TextViews, tvWalletMessage and tvWalletTitle. Both inflate overloads end
 * in bind, which resolves all four children by id before the private constructor runs. An instance
 * therefore exists only when the layout has every one of them.
 */
package com.valvator.androidmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvator.androidmpos.R;

public final class DialogWalletNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWalletClose;

  @NonNull
  public final Button btnWalletRetry;

  @NonNull
  public final TextView tvWalletMessage;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * Assigns the views without checking them; only bind calls it, after its null checks.
   */
  private DialogWalletNfcBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWalletClose, @NonNull Button btnWalletRetry,
      @NonNull TextView tvWalletMessage, @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.btnWalletClose = btnWalletClose;
    this.btnWalletRetry = btnWalletRetry;
    this.tvWalletMessage = tvWalletMessage;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_nfc, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as its last child
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletNfcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run close, retry, message, title; the first missing one decides which id goes into
    // the exception.
    missingId: {
      id = R.id.btn_wallet_close;
      Button btnWalletClose = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletClose == null) {
        break missingId;
      }

      id = R.id.btn_wallet_retry;
      Button btnWalletRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletRetry == null) {
        break missingId;
      }

      id = R.id.tv_wallet_message;
      TextView tvWalletMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMessage == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      return new DialogWalletNfcBinding((LinearLayout) rootView, btnWalletClose, btnWalletRetry,
          tvWalletMessage, tvWalletTitle);
    }
    // getResourceName yields the full name with package, type and entry, for example one ending in
    // id/tv_wallet_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
