/*
 * Holds one user's login and profile values as plain strings: the credential pair userName and
 * psw, department, name, designation, address, jurisdiction limits, office details, mobile number
 * and an OTP. Each setter stores its argument unchanged with no validation, and each getter
 * returns the stored reference, or null if its setter was never called.
 */
package com.melbenix.ngsk.Login.Model;

public class LoginModel {
    private String Department;
/**
 * Unlike the other fields, userName and psw have package-private access, so classes in the same
 * package can read or write them directly without going through the accessors.
 */
String userName;
String psw;

    private  String Name;
    private  String Designation;
    private  String Address;
    private  String JurisdictionLimits;
    private  String OfficeDetails;
    private  String MobileNumber;
    private String Otp;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getJurisdictionLimits() {
        return JurisdictionLimits;
    }

    public void setJurisdictionLimits(String jurisdictionLimits) {
        JurisdictionLimits = jurisdictionLimits;
    }

    public String getOfficeDetails() {
        return OfficeDetails;
    }

    public void setOfficeDetails(String officeDetails) {
        OfficeDetails = officeDetails;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }
}
