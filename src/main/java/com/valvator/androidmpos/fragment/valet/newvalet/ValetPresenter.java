/*
 * Declares the contract between a valet screen and its presenter. The nested ValetView is what the
 * presenter can call on the screen, and the outer methods are what the screen can call on the
 * presenter. Lookup methods such as getTicketDetails, getAccountDetails and getDropOffQuick take a
 * string and return void. Their results therefore reach the screen through the ValetView methods
 * that take the matching response types.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import android.os.Bundle;
import android.view.View;

import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.valet.DropOffQuickResponse;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;
import com.valvator.androidmpos.model.valet.account.QuickVehicles;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.printing.PrinterType;

import java.util.List;

public interface ValetPresenter {

    interface ValetView {


        /**
         * Lets the presenter read the current ticket number from the screen.
         */
        String getTicketNum();

        void clearVehicleInfo();

        void updateVehicleIdDetails(VehicleLocTagDetails vehicleLocTagDetails);

        void updateTicketDetails(PickUpTicketResponse pickUpTicketResponse);

        void updateAccountDetails(QuickVehicles quickVehicles);

        void vehiclesIdNotFound();

        void vehiclesNotFoundForAccount();

        void accountNotFound();

        void setDropoffQuick(DropOffQuickResponse dropOffQuickResponse);

        /**
         * Takes a boxed Boolean, so an implementation can receive null as well as true or false.
         */
        void updateLayout(int start, Boolean check);

        void getManualTicket(String ticketNumber);

        Bundle getBundle();

        void setAccountField();

        void setServiceFields();

        void setParkingID();

        void setTicketVisibility();

        void setLicencePlate();

        void setQuickTag();

        void setFirstName();

        void setLastName();

        void setEstimatedPickup();

        void setVehicleMake();

        void setVehicleColor();

        void setVehicleType();

        void setOdometer();

        void setDropOfUserVisibility();

        void setDropOfftime();

        void setScanBtn();

        PrinterType getPrinterType();

        View getFocus();

        /**
         * The flag is a boxed Boolean, so null is a possible argument here too.
         */
        void isNetWorkAvailable(Boolean isNetworkAvailable);
    }

    int getMachineId();

    /**
     * getZipUserID and getZipUserId differ only in letter case, so they are separate methods and
     * an implementation must provide both.
     */
    int getZipUserID();

    void hideKeyBoard(View view);

    QuickMenu getQuickMenu();

    int getZipUserId();

    void checkQuickMenu();

    void getDropOffQuick(String dropoffQuickCode);

    void requestLayout(Object whereLayout);

    boolean isAccountNumber();

    int getTicketTimeSettings();

    void getValidateManualTicket(String string);

    void GetVehicleById(String vehicleId);

    void getTicketDetails(String vehicleLocTag);

    void getAccountDetails(String accountData);

    void makeREquest();

    List<VehiclePhoto> getVehiclePhotoList();

    boolean checkIfNeeded(String value);

    String whichMode();

    void removeListners();

    String getFormatedDropOff(String dropOfTime);

    boolean checkAccount(String key_account);

    void GetPrePayType(String prePayType);

    boolean isManualTicket();

    boolean isMonthlyParker();
}
