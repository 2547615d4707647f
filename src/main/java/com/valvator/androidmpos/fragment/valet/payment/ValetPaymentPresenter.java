package com.valvator.androidmpos.fragment.valet.payment;

import androidx.fragment.app.FragmentManager;

import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.fragments.BaseValidationFragment;
import com.valvator.androidmpos.fragment.valet.payment.adjustment.AdjustmentFragment;
import com.valvator.androidmpos.model.response.AddPaymentResponse;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.model.valet.pickup.PickUpZQuick;
import com.valvator.androidmpos.model.valet.pickup.setPickUpReciept;

import java.util.List;

/**
 * Presenter for the valet payment screen. ValetView is the side it calls back into.
 */
public interface ValetPaymentPresenter {

    public void getTicketDetails(String cameraBitmap, String plateNumber);

    /**
     * The balance arrives as a String here, while ValetView handles it as Double and double.
     */
    public void setPickUpParamsReqCash(String ticketId, String balance);

    public void setPickUpParamsReqCredit(String ticketId);

    public void updatesetPickupTicket(PickUpZQuick ticket);

    public void updateTicketDetails(PickUpZQuick ticket);

    void setAddPaymentReq(String ticket);

    /**
     * Set the print receipt
     * @param data
     */
    void setprintReceiptConditionsDirectReq(String data);

    /**
     * Returns the Tiba Valet Pass entries
     * @return the Tiba valet passes
     */
     List<TibaValetPass> getTibaPasses();

    /**
     * Handles a scanned barcode result.
     * @param permitResponse
     */
    public void onBarcodeScan(PermitResponse permitResponse);

    /**
     * Implemented by the payment screen. The presenter reaches the fragment manager and the
     * validation and adjustment fragments through it.
     */
    public interface ValetView{

        void isNetWorkAvailable(Boolean isNet);

        /**
         * Boxed Double, unlike the primitive double taken by setBalanceAmount.
         */
        Double getBalanceAmount();

        /**
         * Update the view content of the activity from {@link PickUpTicketResponse} details i.e. ticket Id and other details.
         * @param data
         */
        void updateTicketDetails(PickUpTicketResponse data);

        /**
         * Update the view content of the activity from {@link AddPaymentResponse} details i.e. ticket Payment details
         * @param data
         */
        void updateAddPaymentResponse(AddPaymentResponse data);

        /**
         * Sets the balance amount
         */
        void setBalanceAmount(double balanceAmount);

        public FragmentManager getFragmentManger();  //Returns the fragment manager instance

        /**
         * Resets the fields of activity
         */
        public void reset();

        void updatesetPickupTicket(List<setPickUpReciept> data);

        /**
         * check if pass id is unused
         * @param cameraBitmap
         * @return
         */
        public boolean isUnusedPass(String cameraBitmap);

        /**
         * Retrieves the ValidationFragment Class instance implementing BaseValidationFragment
         * @return
         */
        BaseValidationFragment getValidationFragment();

        /**
         * Returns the instance of AdjustmentFragment
         * @return
         */
        public AdjustmentFragment getAdjustmentFragment();
    }
}
