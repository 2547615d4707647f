/*
 * Hosts the refund flow in one container. It starts with the search fragment, and showRefundScreen
 * swaps in the refund fragment on the back stack. The title bar back button calls onBackPressed,
 * the menu button is hidden, and fragments set the title through the callback. Scanner results are
 * handled on the main thread.
 */
package com.valvator.androidmpos.fragment.refund;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BaseScannerActivity;
import com.valvator.androidmpos.databinding.ActivityRefundBinding;
import com.valvator.androidmpos.fragment.refund.confirm.RefundFragment;
import com.valvator.androidmpos.fragment.refund.search.RefundSearchFragment;
import com.valvator.androidmpos.interfaces.RefundActivityCallBack;
import com.valvator.androidmpos.util.Utils;

public class RefundActivity extends BaseScannerActivity implements RefundActivityCallBack {

    private ActivityRefundBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRefundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateTitleBar();

        // Only on first creation; after recreation the FragmentManager restores the existing
        // fragment, and replacing it again would discard that restored state.
        if (savedInstanceState == null) {
            final FragmentManager fragmentmanager = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentmanager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            final RefundSearchFragment contentFragment = RefundSearchFragment.newInstance(fragmentmanager);
            // This tag is the one looked up later in onScannerResultData.
            fragmentTransaction.replace(R.id.viewContainer, contentFragment, "REFUND_SEARCH_FRAG_TAG");
            fragmentTransaction.commit();
        }
    }


    private void updateTitleBar() {
        binding.titleLayout.btnBack.setOnClickListener(view -> onBackPressed());
        updateTitle(Utils.getString(R.string.refund));
        binding.titleLayout.btnMenu.setVisibility(View.GONE);
    }


    @Override
    public void updateTitle(final String title) {
        binding.titleLayout.titleText.setText(title);
    }


    @Override
    public void showRefundScreen() {
        final FragmentManager fragmentmanager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentmanager.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        final RefundFragment contentFragment = RefundFragment.newInstance(fragmentmanager);
        fragmentTransaction.replace(R.id.viewContainer, contentFragment, "REFUND_FRAG_TAG");
        // Added to the back stack so a back press pops back to the search screen. The initial
        // search fragment is not on the stack, so back from it leaves the activity.
        fragmentTransaction.addToBackStack("REFUND_FRAG_TAG");
        fragmentTransaction.commit();
    }


    @Override
    public void onScannerResultData(String barcodeData, int barcodeType) {
        super.onScannerResultData(barcodeData, barcodeType);
        // Posting to the main looper makes the fragment lookup run on the UI thread, whatever
        // thread delivers the scan.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {

            if (barcodeData != null && barcodeType == 1236) {
                final FragmentManager fragmentmanager = getSupportFragmentManager();
                fragmentmanager.findFragmentByTag("REFUND_SEARCH_FRAG_TAG");
            }
        });
    }
}
