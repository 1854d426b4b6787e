package com.melbenix.ngsk.Login.Model;

/**
 * The server's answer to verifyMobile and RegisterUser.
 */
public class RegisterModel {
    /**
     * There are no setters. Until the fields are filled, getStatus gives false and getStatusCode
     * gives 0.
     */
    private boolean status;
    private int statusCode;
    private String message;
    private String otp;

    public boolean getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getOtp() {
        return otp;
    }
}
