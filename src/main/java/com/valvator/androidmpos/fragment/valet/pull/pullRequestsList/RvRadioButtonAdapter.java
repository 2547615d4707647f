/*
 * Shows parking lots as a list of radio buttons. Each row has its own RadioGroup, so single choice
 * is kept by each lot's rb_selected flag instead. A click marks only the clicked lot as selected
 * in the shared list, then passes its position and the list to RvRadioButtonInterface. The adapter
 * does not rebind rows itself, so other rows show the change only when they are bound again.
 */
package com.valvator.androidmpos.fragment.valet.pull.pullRequestsList;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;

import java.util.ArrayList;
import java.util.List;

public class RvRadioButtonAdapter extends RecyclerView.Adapter<RvRadioButtonAdapter.MyViewHolder>  {
    private static final String TAG = RvRadioButtonAdapter.class.getSimpleName();
    private List<ParkingLot> lotLists = new ArrayList<>();
    private Context callBack;
    private RvRadioButtonInterface rvRadioButtonInterface;

    public RvRadioButtonAdapter(Context callback, List<ParkingLot> lotLists, RvRadioButtonInterface rvRadioButtonInterface) {
        this.callBack=callback;
        this.lotLists = lotLists;
        this.rvRadioButtonInterface = rvRadioButtonInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_radio_button, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int i) {
        Log.d(TAG, "onBindViewHolder: i = " + i + ", adaptrPos = " + holder.getAdapterPosition() + " sel = "+lotLists.get(i).isRb_selected());
        final ParkingLot lot = lotLists.get(i);
        // A recycled row can still be checked from an earlier lot, so an unselected lot clears its
        // row's group.
        if (lot.isRb_selected()) {
            holder.radioButton.setChecked(lot.isRb_selected());
        } else {
            holder.rg_rv.clearCheck();
        }
        holder.radioButton.setText(lot.getLot_name());


        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Changes the caller's list in place: clicking position 2 in a list of 4 leaves
                // only index 2 true.
                setEveryOtherLotAsFalse(i, lotLists);
                rvRadioButtonInterface.radioButtonClick(i, lotLists);

            }
        });

    }

    /**
     * A position outside the list sets every lot to false.
     */
    void setEveryOtherLotAsFalse(int position, List<ParkingLot> list){

        for (int j = 0; j <list.size(); j++) {

            ParkingLot selectedLot= list.get(j);
            if(j!=position){
                selectedLot.setRb_selected(false);

            }else{
                selectedLot.setRb_selected(true);
            }
        }
    }


    @Override
    public int getItemCount() {
        return lotLists.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public RadioGroup rg_rv;

        public MyViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.radioButton);
            rg_rv =view.findViewById(R.id.rg_rv);

        }
    }

    public interface RvRadioButtonInterface {
        void radioButtonClick(int data, List<ParkingLot> lotList);
    }
}
