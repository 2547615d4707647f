package com.valvator.androidmpos.model.response.valet;

import com.valvator.androidmpos.model.response.login.ZipUser;

import java.util.List;

/**
 * StartPull, FinishPull and RequestVehicle reply: result ("Success" when done), status
 * ("AlreadyExist" when a pull is already started) and the user of the pull.
 */
public class PullResponse {

    private String result;
    private String status;
    private List<ZipUser> zipUser;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ZipUser> getZipUser() {
        return zipUser;
    }

    public void setZipUser(List<ZipUser> zipUser) {
        this.zipUser = zipUser;
    }

}
