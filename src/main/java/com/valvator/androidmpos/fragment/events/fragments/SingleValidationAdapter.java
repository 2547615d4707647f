/*
 * Binds exception rows to a name and a checkbox and keeps at most one row selected. Checking a row
 * clears the row at previousClicked; unchecking the selected row resets previousClicked to -1.
 * Each change posts CalculateValidationAmount on the event bus, with a null exception when a row
 * is cleared. Rows whose exception_manual is 0 are greyed out and disabled, and their colours
 * follow the EventFragment theme flags. FragmentValidation reads and sets the selection through
 * getPreviousPos and setPreviousPos.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.util.ClickManager;

import java.util.List;

public class SingleValidationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes the fragment makes to the same list appear after a notify
     * call.
     */
    private List<Exceptions> exceptionses;
    private Context mcontex;
    /**
     * Position of the selected row, or -1 when no row is selected.
     */
    private int previousClicked = -1;

    public SingleValidationAdapter(Context context, List<Exceptions> exceptions)
    {
        this.exceptionses = exceptions;
        this.mcontex = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_list_vip_item, parent, false);
        return new ViewItem(view);

    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        ViewItem vip = (ViewItem) holder;
        final Exceptions excep = exceptionses.get(position);
        boolean fvThemeEnabled = EventFragment.isFvEventThemeEnabled();
        boolean fvDarkMode = EventFragment.isFvEventDarkMode();

        vip.mName.setText(excep.getException_name());
        vip.mCeckbox.setChecked(excep.isSelected());

        // Colours and tints are set on every bind because recycled views keep what an earlier row
        // set.
        vip.mName.setBackgroundColor(Color.TRANSPARENT);
        if (fvThemeEnabled) {
            vip.itemView.setBackgroundColor(Color.TRANSPARENT);
            int checkboxColor;
            if (excep.getException_manual() == 0) {
                checkboxColor = fvDarkMode ? Color.parseColor("#5C6571") : Color.parseColor("#B9C2CD");
            } else {
                checkboxColor = Color.parseColor("#1F4B96");
            }
            CompoundButtonCompat.setButtonTintList(vip.mCeckbox, ColorStateList.valueOf(checkboxColor));
        } else {
            // A null tint puts back the default checkbox tint when the theme is off, undoing a
            // tint left by a themed bind.
            CompoundButtonCompat.setButtonTintList(vip.mCeckbox, null);
        }

        if (excep.getException_manual() == 0) {
            vip.mName.setTextColor(fvThemeEnabled && fvDarkMode ? Color.parseColor("#80868E") : Color.parseColor("#8A8A8A"));
            // Disabling both the checkbox and the row keeps non-manual entries from being picked
            // by touch.
            vip.mCeckbox.setEnabled(false);
            vip.itemView.setEnabled(false);
        } else {
            vip.mName.setTextColor(fvThemeEnabled && fvDarkMode ? Color.parseColor("#F1F4F8") : Color.parseColor("#000000"));
            vip.mCeckbox.setEnabled(true);
            vip.itemView.setEnabled(true);
        }

        vip.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A row click goes through the checkbox, so both paths share the logic below.
                vip.mCeckbox.performClick();
            }
        });

        vip.mCeckbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (ClickManager.getInstance().isClickable(1000))
                {
                    // A CompoundButton flips its state before the listener runs, so isChecked is
                    // already the new state.
                    if (((CheckBox) v).isChecked()) {
                            excep.setIsSelected(true);
                        MposApp.getEventBus().post(new CalculateValidationAmount(excep, 0, true));
                        // Example: previousClicked 1 and checking row 4 clears and redraws row 1,
                        // then sets previousClicked to 4.
                        if(previousClicked!=-1 && previousClicked!=position) {
                            exceptionses.get(previousClicked).setIsSelected(false);
                            notifyItemChanged(previousClicked);
                        }
                        previousClicked = position;
                    }
                    else
                    {
                        excep.setIsSelected(false);
                        if (previousClicked == position) {
                            previousClicked = -1;
                        }
                        // A null exception with false tells listeners that no validation is
                        // chosen.
                        MposApp.getEventBus().post(new CalculateValidationAmount(null, 0, false));

                    }
                    notifyItemChanged(position);
                }
                else
                {
                    // Click throttled: undo the checkbox toggle
                    vip.mCeckbox.setChecked(!vip.mCeckbox.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return exceptionses.size();
    }

    public int getPreviousPos()
    {
        return previousClicked;
    }
    public void setPreviousPos(int pos)
    {
        previousClicked = pos;
    }

    class ViewItem extends RecyclerView.ViewHolder {

        TextView mName;
        CheckBox mCeckbox;

        public ViewItem(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mCeckbox = itemView.findViewById(R.id.checkBox);
        }
    }

}
