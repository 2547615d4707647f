package com.valvator.androidmpos.tktprovider.seatgeek.model;

/**
 * Body of a SeatGeek login reply, as SgLoginResponse wraps it. No caller reads its fields (the
 * controller reads the token reply as a JsonObject), so it declares none.
 */
public class LoginResponse {
}
