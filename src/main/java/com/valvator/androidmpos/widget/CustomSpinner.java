/*
 * Turns a TextView into a spinner-like picker: lifting a finger on it opens a prebuilt AlertDialog
 * listing the items. Choosing one stores it and writes its toString() into the view. The dialog's
 * adapter is built on the same list, so a position reported by the dialog indexes that list. The
 * choice is kept in selectedItem and can also be set directly or by index.
 */
package com.valvator.androidmpos.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.valvator.androidmpos.R;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class CustomSpinner<T> implements DialogInterface.OnClickListener
{
    private static final String TAG = "CustomSpinner";

    @NonNull
    private final List<T> itemList;
    @NonNull
    private final AlertDialog dialog;

    private T selectedItem;

    private TextView editText;

    public CustomSpinner(@NonNull final Context ctx, @NonNull final List<T> itemList, TextView editText)
    {
        this.itemList = itemList;
        this.editText = editText;

        editText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // The listener returns true for every event, so the view never handles touches
                // itself. Only the up action opens the picker, and only when ClickManager allows a
                // click for the 1000 argument.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                {
                    if(ClickManager.getInstance().isClickable(1000))
                        show(ctx);
                }

                return true;
            }
        });

        // Text later written into the view passes through this filter, so items are shown in
        // capitals.
        editText.setFilters(new InputFilter[] {new InputFilter.AllCaps()});


        ArrayAdapter<T> adapter = new ArrayAdapter<T>(ctx, android.R.layout.simple_list_item_1, itemList);
        dialog = new AlertDialog.Builder(ctx)
            .setAdapter(adapter, this)
            .setCancelable(true)
            .create();

        Window dialogWindow = dialog.getWindow();

        if(dialogWindow != null)
        {
            dialogWindow.setWindowAnimations(R.style.DialogNoAnimation);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Log.d(TAG, "onClick: which = " + which);
        // which is the list position tapped, used directly as an index into itemList.
        setSelectedItem(itemList.get(which));
    }

    @Nullable
    public T getSelectedItem()
    {
        return selectedItem;
    }

    public void setSelectedItem(T item)
    {
        Log.d(TAG, "setSelectedItem: item = " + item);
        selectedItem = item;
        setText();
    }


    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
    }

    public void setSelectedItemByIndex(int index)
    {
        Log.d(TAG, "setSelectedItemByIndex: index = " + index);
        // A negative index clears both the selection and the text. An index past the end selects
        // null, but setText skips null, so the old text stays. Example: with three items, index 3
        // fails 3 >= 4.
        if(index < 0)
        {
            setSelectedItem(null);
            editText.setText(null);
            return;
        }
        if(itemList != null && itemList.size() >= index + 1)
            setSelectedItem(itemList.get(index));
        else
            setSelectedItem(null);
    }

    public void show(Context context)
    {
        if(editText!=null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Returns without showing while the activity is finishing. The cast below needs the
        // context to be an Activity.
        if(Utils.isActivityFinishing(context))
            return;
        View currentFocus = ((Activity)context).getCurrentFocus();
        if(currentFocus != null)
            currentFocus.clearFocus();
        dialog.show();
    }

    public boolean isEditTextVisible(){
        return editText.getVisibility()== View.VISIBLE;
    }

    private void setText()
    {
        // A null selection leaves the text as it was.
        if(selectedItem != null)
        {
            editText.setText(selectedItem.toString());
        }
    }

}
