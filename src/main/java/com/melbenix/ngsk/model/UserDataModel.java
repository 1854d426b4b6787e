/*
 * Plain bean of twelve string fields, each with a getter and setter that return or store the value
 * as given, with no checks or conversion. Every field starts null until set.
 */
package com.melbenix.ngsk.model;

/**
 * The officer's details as GetUserdetails sends them in userDetailsModel and table_user_details
 * keeps them.
 */
public class UserDataModel {
    /**
     * Field names are kept exactly as in the server's userDetailsModel and the table_user_details
     * columns, so getters and setters follow the same spelling.
     */
    private String key_id;
    private String ud_user_id;
    private String ud_user_login;
    private String ud_emp_id;
    private String ud_agency_id;
    private String ud_designation_id;
    private String ud_office_id;
    private String ud_ddo_id;
    private String adm_id;
    private String asdm_id;
    private String ud_mobile_no;
    private String status;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getUd_user_id() {
        return ud_user_id;
    }

    public void setUd_user_id(String ud_user_id) {
        this.ud_user_id = ud_user_id;
    }

    public String getUd_user_login() {
        return ud_user_login;
    }

    public void setUd_user_login(String ud_user_login) {
        this.ud_user_login = ud_user_login;
    }

    public String getUd_emp_id() {
        return ud_emp_id;
    }

    public void setUd_emp_id(String ud_emp_id) {
        this.ud_emp_id = ud_emp_id;
    }

    public String getUd_agency_id() {
        return ud_agency_id;
    }

    public void setUd_agency_id(String ud_agency_id) {
        this.ud_agency_id = ud_agency_id;
    }

    public String getUd_designation_id() {
        return ud_designation_id;
    }

    public void setUd_designation_id(String ud_designation_id) {
        this.ud_designation_id = ud_designation_id;
    }

    public String getUd_office_id() {
        return ud_office_id;
    }

    public void setUd_office_id(String ud_office_id) {
        this.ud_office_id = ud_office_id;
    }

    public String getUd_ddo_id() {
        return ud_ddo_id;
    }

    public void setUd_ddo_id(String ud_ddo_id) {
        this.ud_ddo_id = ud_ddo_id;
    }

    public String getAdm_id() {
        return adm_id;
    }

    public void setAdm_id(String adm_id) {
        this.adm_id = adm_id;
    }

    public String getAsdm_id() {
        return asdm_id;
    }

    public void setAsdm_id(String asdm_id) {
        this.asdm_id = asdm_id;
    }

    public String getUd_mobile_no() {
        return ud_mobile_no;
    }

    public void setUd_mobile_no(String ud_mobile_no) {
        this.ud_mobile_no = ud_mobile_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
