package com.valvator.androidmpos.model.response.getsalt;

/**
 * GetSalt reply: the user's salt, Base64 text (the server may send it quoted).
 */
public class Salt {

    private String salt;

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
