/*
 * Shows receipt text passed in the "print_output" argument, and lets callers replace it later
 * through updateTextView. Long lines scroll sideways instead of wrapping. The header is hidden
 * when the saved screen orientation equals "Portait".
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.PreferenceManager;

public class ReceiptFragment extends Fragment {

    /**
     * Starts empty, so the view shows nothing when there is no argument. Text set by
     * updateTextView before the view exists is kept, unless an argument overrides it in
     * onCreateView.
     */
    private String printOutPut="";
    private TextView textView;

    public static ReceiptFragment newInstance() {

        return new ReceiptFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.receipt_layout,
                container, false);

        if(getArguments()!=null && getArguments().containsKey("print_output")) {
            printOutPut = getArguments().getString("print_output");
        }

        textView = view.findViewById(R.id.tvReceipt);
        TextView tvReceiptHeader = view.findViewById(R.id.tvReceiptheader);

        textView.setText(printOutPut);
        textView.setHorizontallyScrolling(true);
        if(PreferenceManager.getScreenOrientation().equals("Portait")){
            tvReceiptHeader.setVisibility(View.GONE);

        }
        return view;
    }

    /**
     * Null becomes an empty string. Before onCreateView, textView is null, so only the field is
     * stored for the view to use later.
     */
    public void updateTextView(String text){
        if(text==null){
            text="";
        }
        this.printOutPut=text;
        if(textView!=null){
            textView.setText(text);
        }

    }
}
