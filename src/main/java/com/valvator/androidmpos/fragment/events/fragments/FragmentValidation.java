/*
 * Shows a single-choice list of validation exceptions read from the database, and marks one of
 * them as selected, either from a reservation scan or through setExceptionCheck. The list lives in
 * static fields that the fragment, its adapter and the static LongOperation task all share, so
 * every path changes the same ArrayList the adapter was built on. onCreateView starts a worker
 * thread that fills that list, then posts back through the handler to rebuild and attach the
 * adapter. The selection paths call getOrLoadExceptionsList so they still work before that load
 * ends. Each selection marks the item, clears the adapter's earlier choice and sends a
 * CalculateValidationAmount event.
 */
package com.valvator.androidmpos.fragment.events.fragments;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.interfaces.ValidationCallBack;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentValidation extends BaseValidationFragment
{
    private static final String TAG = FragmentValidation.class.getSimpleName();

    private RecyclerView          validationListView;
    private SingleValidationAdapter validationAdapter;
    private View rootView;
    /**
     * Bound to the looper of the thread that creates the fragment, normally the UI thread; the
     * worker thread posts the adapter rebuild through it so view work stays on that thread.
     */
    final  Handler  handler              = new Handler();

    /**
     * Static so that the static LongOperation and getOrLoadExceptionsList can reach it;
     * onCreateView replaces it with a new empty list each time a view is built.
     */
    private static List<Exceptions> exceptionsList;
    /**
     * Receives the raw database result on the worker thread and is copied into exceptionsList only
     * when that list is still empty.
     */
    private static List<Exceptions> exceptionsListOriginal;

    public static FragmentValidation newInstance()
    {

        return new FragmentValidation();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRetainInstance(false);

        Bundle extras = getArguments();

        if (extras != null)
        {
            int lot_id   = extras.getInt("lot_id");
            int lane_id =  extras.getInt("lane_id");

            Event event = (Event) extras.getSerializable("event_object");
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.simple_list_view, container, false);
        rootView = view;
        validationListView = view.findViewById(R.id.list_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        validationListView.setLayoutManager(mLayoutManager);
        validationListView.setHasFixedSize(true);
        // Fresh lists for every new view, so selection flags from an earlier view are dropped and
        // the worker's empty check starts from an empty list.
        exceptionsList = new ArrayList<>();
        exceptionsListOriginal = new ArrayList<>();

        // Not attached here; it exists so that a scan arriving during the load has an adapter
        // whose previousPos can be recorded.
        validationAdapter = new SingleValidationAdapter(MposApp.getAppContext(),exceptionsList);

        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // Recreated after loading. It keeps any selection recorded before loading finished.
                int previousPos = validationAdapter.getPreviousPos();
                validationAdapter = new SingleValidationAdapter(MposApp.getAppContext(),exceptionsList);
                validationAdapter.setPreviousPos(previousPos);
                validationListView.setAdapter(validationAdapter);
                applyFvTheme();
            }
        };

        // Load the validations off the UI thread, then attach the adapter on the UI thread
        Thread t  = new Thread(new Runnable()
        {
            public void run()
            {

                // getAllExceptions runs on this worker thread. The result is copied into
                // exceptionsList, which the adapters hold, unless getOrLoadExceptionsList filled it first.
                exceptionsListOriginal = DBManager.getInstance().getAllExceptions();

                // Locks the class object, the same monitor as the static synchronized
                // getOrLoadExceptionsList, so the two never both fill the list; if a scan already
                // loaded 5 rows, the list is not empty and the worker's copy is dropped instead of
                // doubling it to 10.
                synchronized (FragmentValidation.class) {
                    if (exceptionsList.isEmpty())
                        exceptionsList.addAll(exceptionsListOriginal);
                }

                // Runs r on the handler's thread once the worker has finished filling the list.
                handler.post(r);
            }
        });
        t.start();
        // Paints the still-empty view now; r applies the theme again after the real adapter is
        // attached.
        applyFvTheme();
        return view;
    }

    private void init()
    {

        validationListView.setAdapter(validationAdapter);

    }

    /**
     * Returns at once unless the EventFragment theme flag is on; otherwise it paints the root and
     * the list black in dark mode or white otherwise, and redraws the rows so they pick up the
     * theme colours. The null checks let it run before onCreateView.
     */
    public void applyFvTheme() {
        if (!EventFragment.isFvEventThemeEnabled()) {
            return;
        }

        boolean darkMode = EventFragment.isFvEventDarkMode();

        if (rootView != null) {
            rootView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }

        if (validationListView != null) {
            validationListView.setBackgroundColor(Color.parseColor(darkMode ? "#000000" : "#FFFFFF"));
        }

        if (validationAdapter != null) {
            validationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates and fills the shared list on the caller's thread when it is empty, and returns a
     * filled list unchanged. A null database result leaves it empty, so the next call queries
     * again.
     */
    private static synchronized List<Exceptions> getOrLoadExceptionsList()
    {
        if (exceptionsList == null)
            exceptionsList = new ArrayList<>();

        if (exceptionsList.isEmpty()) {
            List<Exceptions> exceptions = DBManager.getInstance().getAllExceptions();
            if (exceptions != null)
                exceptionsList.addAll(exceptions);
        }

        return exceptionsList;
    }

    /**
     * Refills the shared list in place, so the adapter keeps the same reference. The leading call
     * makes sure exceptionsList is not null before clear(). The adapter's previousPos is not reset
     * here.
     */
    public void refreshValidationList() {
        getOrLoadExceptionsList();
        exceptionsList.clear();

        List<Exceptions> exceptions = DBManager.getInstance().getAllExceptions();
        if (exceptions != null)
            exceptionsList.addAll(exceptions);

        if (validationAdapter != null)
            validationAdapter.notifyDataSetChanged();
    }

    /**
     * The pages argument is not used; the call goes straight to the two-argument overload.
     */
    @Override
    public void updateValidationOnReservation(int int_val, @NonNull String pages, ValidationCallBack validationCallBack) {
        updateValidationOnReservation(int_val, validationCallBack);
    }

    /**
     * This method updates the view on the basis of validation exception id
     * received from the reservation scan.
     *
     * @param validationException_id holds the exception id to update the view
     * @param validationCallBack    call back to perform specific task on
     *                              successful interaction with validation
     *                              handler
     */

    public void updateValidationOnReservation(int validationException_id, ValidationCallBack validationCallBack)
    {
        Log.d(TAG, "updateValidationOnReservation: validationId = " + validationException_id);
        // Loading on demand means a scan that arrives before the worker thread finishes still
        // finds its exception.
        List<Exceptions> ex_list = getOrLoadExceptionsList();

        // Coollection calls getException_id on each element and keeps the equal ones; only the
        // first match is used. With no match, a dialog is shown and a local exception record is
        // written, and nothing is selected.
        List<Exceptions> matchingExceptions = Coollection.from(ex_list).where("getException_id", Coollection.eq(validationException_id)).all();
        if (matchingExceptions == null || matchingExceptions.isEmpty()) {
            Utils.showDialogTitle(getActivity(), getString(R.string.validation_not_found), getString(R.string.validation_not_found_msg, validationException_id));
            Utils.addExceptionToLocalTable("updateValidationOnReservation: validationId not found = " + validationException_id, "Scan cycle", getClass().getSimpleName(), true);
            return;
        }

        Exceptions validationObject = matchingExceptions.get(0);

        int index = ex_list.indexOf(validationObject);

        if (index>=0){
            validationObject.setIsSelected(true);
            // Removing and re-adding the same object at the same index leaves the list's order and
            // size unchanged.
            ex_list.remove(index);
            ex_list.add(index,validationObject);

            // Exactly one receiver gets the amount event: the callback when one is given,
            // otherwise the event bus.
            if (validationCallBack != null)
                validationCallBack.onSingleValidationSuccess(new CalculateValidationAmount(validationObject, 0, true));
            else
                MposApp.getEventBus().post(new CalculateValidationAmount(validationObject, 0, true));


            if (validationAdapter != null) {
                int previousPos = validationAdapter.getPreviousPos();
                // Example: previousPos 2 and a scan of the row at 5 clears row 2 and records 5;
                // scanning row 5 again leaves it selected. The size check skips a position left
                // over from a longer list.
                if (previousPos != -1 && previousPos != index && previousPos < ex_list.size())
                    ex_list.get(previousPos).setIsSelected(false); // deselect the previously selected item
                validationAdapter.setPreviousPos(index);
                validationAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setExceptionCheck(Exceptions exceptions)
    {
        // doInBackground does not read the empty string passed to execute.
        new LongOperation(exceptions, validationAdapter).execute("");
    }

    /**
     * Static, so it holds no reference to the fragment; it reaches the list through the static
     * field and gets the adapter through its constructor.
     */
    private static class LongOperation extends AsyncTask<Object, Object, Integer>
    {
        Exceptions mExceptions;
        private SingleValidationAdapter validationAdapter;

        public LongOperation(Exceptions exceptions, SingleValidationAdapter validationAdapter)
        {
            mExceptions = exceptions;
            this.validationAdapter = validationAdapter;
        }


        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Object... params)
        {
            // Runs on the background thread and may query the database there. It returns the index
            // of the first element whose exception id equals the given one, or -1 for null input
            // or for no match.
            List<Exceptions> exceptionses = getOrLoadExceptionsList();

            int index = -1;
            if (mExceptions != null)
            {
                List<Exceptions> matchingExceptions = Coollection.from(exceptionses).where("getException_id", Coollection.eq(mExceptions.getException_id())).all();
                if (matchingExceptions == null || matchingExceptions.isEmpty()) return index;

                Exceptions mExceptions1 = matchingExceptions.get(0);
                index = exceptionses.indexOf(mExceptions1);
            }
            return index;
        }

        @Override
        protected void onPostExecute(Integer result)
        {

            // Runs on the UI thread. It applies the selection to the shared list, records the
            // returned index as the current selection and redraws.
            List<Exceptions> exceptionses = exceptionsList;
            int index = result;
            // The bounds check covers a list that was replaced or shortened between the background
            // step and this UI step.
            if (index>=0 && exceptionses != null && index < exceptionses.size()){
                Exceptions mExceptions1 = exceptionses.get(index);
                mExceptions1.setIsSelected(true);
                exceptionses.remove(index);
                exceptionses.add(index,mExceptions1 );
                 // Posted from the UI thread.
                 MposApp.getEventBus().post(new CalculateValidationAmount(mExceptions1, 0, true));

                if (validationAdapter != null) {
                    int previousPos = validationAdapter.getPreviousPos();
                    if (previousPos != -1 && previousPos != index && previousPos < exceptionses.size())
                        exceptionses.get(previousPos).setIsSelected(false); // deselect the previously selected item
                }
            }
            // A result of -1 keeps the recorded selection but still redraws the rows.
            if (validationAdapter != null) {
                if (index >= 0)
                    validationAdapter.setPreviousPos(index);
                validationAdapter.notifyDataSetChanged();
            }
        }
    }

}
