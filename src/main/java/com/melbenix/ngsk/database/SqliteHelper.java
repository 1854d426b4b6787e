/*
 * Keeps an Android SQLite database of login rows, user details, work rows, polygon codes and
 * captured work records with up to five photos each, all through one SQLiteOpenHelper subclass.
 * onCreate and onUpgrade run CREATE TABLE IF NOT EXISTS strings, so running them again keeps
 * existing rows. Work rows in the transport details table feed cascading lookups: work or proposal
 * id, then category, sub-category, name, stage and bill number, most of them filtered on status
 * '1'. Captured records go in through insert_fulldata, come back through get_points, are counted
 * by the sync counters and are removed with their photo files by delete_sync or delete_view. Apart
 * from the constructors, the lifecycle callbacks and isColumnExists, each method calls
 * getWritableDatabase itself; some close the handle before returning and others leave it open.
 */
package com.melbenix.ngsk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.melbenix.ngsk.constants.Constants;
import com.melbenix.ngsk.model.AddDataModel;
import com.melbenix.ngsk.model.UserDataModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The public table and column constants are the names that insert_values, getpincount and
 * getlogincount expect from callers, since those methods take table names or ContentValues keys as
 * plain strings.
 */
public class SqliteHelper extends SQLiteOpenHelper {
    /**
     * Name of the database file the one-argument constructor opens; SQLiteOpenHelper creates it in
     * the app's database directory on the first getWritableDatabase call.
     */
    private static final String DATABASE_NAME="DataBase_NGSK";
    /**
     * onUpgrade's step from version 1 runs for this and any later number.
     */
    private static final int DATABASE_VERSION=3;
    /**
     * Built from the runtime class, so the tag is the fully qualified class name, and a subclass
     * would log under its own name.
     */
    private final String TAG=getClass().getName();
    /**
     * Passes name, factory and version straight to SQLiteOpenHelper; a version other than
     * DATABASE_VERSION changes the oldVersion and newVersion that onUpgrade receives, and its step
     * runs only when oldVersion is 1 and newVersion is at least 2.
     */
    public SqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * Opens DATABASE_NAME at DATABASE_VERSION with the default cursor factory; the framework calls
     * onCreate or onUpgrade lazily, on the first getWritableDatabase, not during construction.
     */
    public SqliteHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    /**
     * Table of captured records: insert_fulldata writes it, get_points and
     * get_particular_point_detail read it, the sync counters count its status '1' rows, and
     * delete_sync, delete_view, update_record and the photo-slot methods change or remove rows by
     * key_id.
     */
    public static final String TABLE_TRANSACTION_DATA_save ="table_trasectiondata_save";
    //User Login Details
    public static final String KEY_ID = "key_id";
    /**
     * Login column of the user details table; getAgencyId matches it against the caller's value in
     * upper case, so a row is found only if its login is stored upper-cased.
     */
    public static final String USER_LOGIN ="user_login";
    public static final String PASSWORD = "password";
    public static final String STATUS ="status";
    /**
     * Login table holding user_id, MPIN, password and status; getmpin reads its MPIN values and
     * delete_login_data removes rows by MPIN.
     */
    public static final String TABLE_LOGIN ="table_login";
    //transport Login Details
    public static final String TABLE_USER_DETAILS ="table_user_details";
    public static final String ID = "id";
    /**
     * This column is in all five tables, which is why getlogincount can filter any of them by user
     * id.
     */
    public static final String USerID = "user_id";
    public static final String EMPLOYEE = "employee";
    /**
     * In the user details table this column holds the agency id: insert_Userdata fills it from
     * getUd_agency_id and getAgencyId returns it. The transport and save tables also have a
     * separate agency_id column.
     */
    public static final String AGENCY_NAME ="agency_name";
    public static final String AGENCY_ID ="agency_id";
    public static final String DESIGNATION = "designation";
    public static final String OFFICE = "office";
    public static final String DDO_ID = "ddo_id";
    /**
     * Key that delete_user_details uses to remove user rows; the save table also stores a mobile
     * number with each captured record.
     */
    public static final String MOBILE_NO ="mobile_no";
    public static final String ACTIVE ="active";
    public static final String JURISDICTION_INFO ="taluk";
    public static final String ROAD_ID ="road_id";
    //Details for tansaction Details
    public static final String TABLE_TRANSPORTDATA_DETAILS ="table_transportdata_details";
    /**
     * Save-table column filled from the model's getmacAddress and read back into setmacAddress.
     */
    public static final String PHONE_ID = "phone_id";
    public static final String TRANS_ID = "TransID";
    /**
     * Work key of the transport details table. A row with a non-empty WORK_ID is reached through
     * get_works_id and the work-keyed lookups; a row whose WORK_ID is an empty string is reached
     * through its proposal id instead.
     */
    public static final String WORK_ID = "WORK_ID";
    /**
     * Proposal key for the transport details table; get_workProposal_id lists it only for rows
     * whose WORK_ID is empty, and the category, name, geometry and proposal-detail lookups filter
     * by it.
     */
    public static final String WORKPROPOSAL_ID = "WorkProposalId";
    public static final String WORK_TYPE = "work_type";
    public static final String WORK_NAME = "work_name";
    public static final String SCHEME_NAME = "Scheme_Name";
    public static final String PROPOSAL_DATE = "ProposalDate";
    public static final String WORK_CATEGORY = "work_category";
    public static final String SEGMENT_ID = "segment_id";
    public static final String UNIQUE_ID = "UniqueID";
    public static final String FILE_NAME = "FileName";
    public static final String SHAPE_FILE = "shapefile";
    public static final String ASDM_ID = "asdm_id";
    public static final String ADM_ID ="adm_id";
    /**
     * getWorkStage_ID resolves StageID from a work id plus a stage name, and update_collected_data
     * matches stage rows by StageName, so a stage is identified by name in most calls.
     */
    public static final String WORK_STAGE_ID = "StageID";
    public static final String WORK_STAGE_NAME = "StageName";
    public static final String ASSET_TYPE = "AssetType";
    public static final String BILL_NUMBER = "BILL_NUMBER";
    public static final String PHOTO_STATUS = "PHOTO_STATUS";
    public static final String WORK_SUB_CATEGORY_ID = "work_sub_category_id";
    public static final String WORK_CATEGORY_ID = "work_category_id";
    public static final String DISCRIPTION = "kgis_asset_description";
    public static final String WORK_SUB_CATEGORY_NAME = "work_sub_category_name";
    /**
     * Category text used by the proposal cascade: get_work_category lists it and
     * get_work_subCategory filters by it. The save table has no column of this name, so
     * insert_fulldata stores the description under work_category.
     */
    public static final String WORK_CATEGORY_DESC = "work_category_desc";
    public static final String SYNC_DATE = "SyncDate";

    //TRANSACTION DETAILS SAVE
    public static final String WORK_STATUS = "Work_Status";
    /**
     * Column only in the save table, written by insert_fulldata and read back by get_points and
     * get_particular_point_detail.
     */
    public static final String WORK_STATUS_CD = "WorkStstatus_C";
    /**
     * Save-table column; insert_fulldata writes it from getShape_file_buffer and the two
     * save-table readers copy it back with setShape_file_buffer.
     */
    public static final String SHAPE_FILE_BUFFER = "shapefilebuffer";
    /**
     * Photo slot 1 of the save table. Each of the five slots n has phn for the photo's file path,
     * which the delete methods hand to File, phn_lt, phn_lg and phn_d filled from the model's
     * image lat, lng and datetime, plus azimuth_n, pitch_n and roll_n below; every one is stored
     * as text.
     */
    public static final String P1_LAT = "ph1_lt";
    public static final String P1_LNG = "ph1_lg";
    public static final String PHOTO1 = "ph1";
    public static final String PHOTO3 = "ph3";
    public static final String PHOTO4 = "ph4";
    public static final String PHOTO5 ="ph5";
    public static final String PHOTO2 = "ph2";
    public static final String P2_LAT = "ph2_lt";
    public static final String P2_LNG = "ph2_lg";
    public static final String remars = "remars";
    /**
     * Remarks column of the save table, set at insert and replaced later by update_record.
     */
    public static final String REMARKS = "remarks";
    /**
     * MPIN column of the login table; getmpin returns one of its distinct values and
     * delete_login_data deletes the rows that match.
     */
    public static final String MPIN = "MPIN";
    public static final String P3_LAT = "ph3_lt";
    public static final String P3_LNG = "ph3_lg";
    public static final String P4_LNG = "ph4_lg";
    public static final String P4_LAT = "ph4_lt";
    public static final String P5_LAT = "ph5_lt";
    public static final String P5_LNG = "ph5_lg";
    public static final String P1_DATETIME = "ph1_d";
    public static final String P2_DATE = "ph2_d";
    public static final String P3_DATE = "ph3_d";
    public static final String P4_DATE = "ph4_d";
    public static final String P5_DATE = "ph5_d";

    /**
     * GPS and asset coordinates are kept once per record, separate from the lat and lng stored for
     * each photo slot.
     */
    public static final String GPS_LAT = "gps_lat";
    public static final String GPS_LNG = "gps_lng";
    public static final String ASSET_LAT = "asset_lat";
    public static final String ASSET_LNG = "asset_lng";
    /**
     * Orientation triple per photo slot: azimuth_n, pitch_n and roll_n for n from 1 to 5, copied
     * as text between AddDataModel and the save table.
     */
    public static final String AZIMUTH_1 = "azimuth_1";
    public static final String AZIMUTH_2 = "azimuth_2";
    public static final String AZIMUTH_3 = "azimuth_3";
    public static final String AZIMUTH_4 = "azimuth_4";
    public static final String AZIMUTH_5 = "azimuth_5";
    public static final String PITCH_1 ="pitch_1";
    public static final String PITCH_2 ="pitch_2";
    public static final String PITCH_3 ="pitch_3";
    public static final String PITCH_4 ="pitch_4";
    public static final String PITCH_5 ="pitch_5";
    public static final String ROLL_1 = "roll_1";
    public static final String ROLL_2 = "roll_2";
    public static final String ROLL_3 = "roll_3";
    public static final String ROLL_4 = "roll_4";
    public static final String ROLL_5 = "roll_5";
    /**
     * Device and app details saved with each captured record by insert_fulldata and returned by
     * get_points.
     */
    public static final String DEVICE_MODEL ="modeldevice";
    public static final String DEVICE_VERSION ="deviceversion";
    public static final String App_Version ="App_Version";
    public static final String ANDROID_VERSION ="androidversion";
    //TABLE_POLYGON DETAILS
    public static final String TABLE_POLYGONdetails ="table_polygondeatils";
    /**
     * The polygon table is not created in onCreate; onUpgrade creates it, or adds T_CODE to an
     * older one, so queries on T_CODE assume that step has run.
     */
    public static final String TALUK_CD_KGIS = "T_CD_KGIS";
    /**
     * Key getpolygonfile filters on, together with status '1'.
     */
    public static final String WORK_ENTRY_ID ="W_E_id";
    /**
     * Code getpolygonShape and getTalukPolygonFile filter on; matching is exact text equality
     * under SQLite's default collation, so case and spacing must agree.
     */
    public static final String TALUKCODE ="T_CODE";


    //User Login DetailS
    String table_login="CREATE TABLE IF NOT EXISTS table_login(key_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR,MPIN VARCHAR,password VARCHAR,status VARCHAR);";
    /**
     * User details schema; unlike the transport and save tables it has no agency_id column, so the
     * agency id lives in agency_name. onCreate and onUpgrade both run it.
     */
    String table_userdetails="CREATE TABLE IF NOT EXISTS table_user_details(key_id INTEGER PRIMARY KEY AUTOINCREMENT,user_id VARCHAR,user_login VARCHAR,employee VARCHAR,agency_name VARCHAR,designation VARCHAR,office VARCHAR,ddo_id VARCHAR,adm_id VARCHAR,asdm_id VARCHAR,mobile_no VARCHAR,status VARCHAR);";
    /**
     * Source of the lookup methods. Every column but key_id is VARCHAR, which SQLite gives TEXT
     * affinity, so ORDER BY sorts ids as text: '10' comes before '9'.
     */
    String table_transportdata_details="CREATE TABLE IF NOT EXISTS table_transportdata_details(key_id INTEGER PRIMARY KEY AUTOINCREMENT,TransID VARCHAR,WORK_ID VARCHAR,WorkProposalId VARCHAR,work_type VARCHAR,work_name VARCHAR,Scheme_Name VARCHAR,ProposalDate VARCHAR,work_category VARCHAR,road_id VARCHAR,agency_name VARCHAR,segment_id VARCHAR,UniqueID VARCHAR,FileName VARCHAR,agency_id VARCHAR,shapefile VARCHAR,user_id VARCHAR,AssetType VARCHAR,BILL_NUMBER VARCHAR,StageID VARCHAR,StageName VARCHAR,kgis_asset_description VARCHAR,work_sub_category_id VARCHAR,PHOTO_STATUS VARCHAR,work_sub_category_name VARCHAR,work_category_desc VARCHAR,status VARCHAR);";
    /**
     * The schema already includes T_CODE, so a table created by this statement passes the
     * isColumnExists check in onUpgrade and the ALTER is skipped.
     */
    String table_polygondetails="CREATE TABLE IF NOT EXISTS table_polygondeatils(key_id INTEGER PRIMARY KEY AUTOINCREMENT,W_E_id VARCHAR,T_CD_KGIS VARCHAR,user_id VARCHAR,T_CODE VARCHAR,status VARCHAR);";
    /**
     * Save table schema, one row per captured record; status is what the counters and get_points
     * filter on, and key_id is the row handle that the delete and update methods take.
     */
    String transectiondata_save="CREATE TABLE IF NOT EXISTS table_trasectiondata_save(key_id INTEGER PRIMARY KEY AUTOINCREMENT,WORK_ID VARCHAR,WorkProposalId VARCHAR,Scheme_Name VARCHAR,UniqueID VARCHAR,agency_name VARCHAR,agency_id VARCHAR,ProposalDate VARCHAR,work_name VARCHAR,work_type VARCHAR,work_category VARCHAR,work_sub_category_name VARCHAR,segment_id VARCHAR,road_id VARCHAR,BILL_NUMBER VARCHAR,Work_Status VARCHAR,StageID VARCHAR,StageName VARCHAR,remarks VARCHAR,WorkStstatus_C VARCHAR,shapefile VARCHAR,shapefilebuffer VARCHAR,ph1 VARCHAR,ph3 VARCHAR,ph4 VARCHAR,ph5 VARCHAR,ph1_lt VARCHAR,ph1_lg VARCHAR,ph1_d VARCHAR,ph2 VARCHAR,ph2_lt VARCHAR,ph2_lg VARCHAR,ph2_d VARCHAR,ph3_lt VARCHAR, ph3_lg VARCHAR,ph3_d VARCHAR,ph4_lt VARCHAR, ph4_lg VARCHAR,ph4_d VARCHAR,ph5_lt VARCHAR, ph5_lg VARCHAR,ph5_d VARCHAR," +
            "gps_lat VARCHAR,gps_lng VARCHAR,asset_lat VARCHAR,asset_lng VARCHAR,azimuth_1 VARCHAR,pitch_1 VARCHAR,roll_1 VARCHAR,azimuth_2 VARCHAR,pitch_2 VARCHAR,roll_2 VARCHAR,azimuth_3 VARCHAR,pitch_3 VARCHAR,roll_3 VARCHAR,azimuth_4 VARCHAR,pitch_4 VARCHAR,roll_4 VARCHAR,azimuth_5 VARCHAR,pitch_5 VARCHAR,roll_5 VARCHAR,user_id VARCHAR,mobile_no VARCHAR,PHOTO_STATUS VARCHAR,modeldevice VARCHAR,deviceversion VARCHAR,App_Version VARCHAR,androidversion VARCHAR,phone_id VARCHAR, status VARCHAR);";
    /**
     * Runs when the framework creates the database. If the stored version reads 1, the work is
     * handed to onUpgrade; otherwise the four CREATE statements run in the order shown, each IF
     * NOT EXISTS, so an existing table keeps its rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        if(db.getVersion()==1){

            // onUpgrade receives oldVersion 1 and newVersion 3 here, which meets its only
            // condition, so it runs all five CREATE statements.
            onUpgrade(db,db.getVersion(),DATABASE_VERSION);
            Log.d("upgrade", "onUpgrade: ");
        }
        else {

            Log.d(TAG, "onCreate: ");
            db.execSQL(transectiondata_save);
            db.execSQL(table_login);
            db.execSQL(table_transportdata_details);
            db.execSQL(table_userdetails);
        }
    }

    /**
     * Only an upgrade whose oldVersion is 1 runs any statements; with oldVersion 2 and newVersion
     * 3, for example, the if is false and the schema is left as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if(oldVersion==1&&newVersion>=2) {
                Log.d("upgrad1e", "onUpgrade:111");
                // Set inside the framework's open transaction; after onUpgrade returns,
                // SQLiteOpenHelper records newVersion itself, so a successful run ends at
                // DATABASE_VERSION and not at 2.
                db.setVersion(2);
                // Each CREATE uses IF NOT EXISTS, so a table that already exists keeps its rows
                // and its old column list; only the polygon table gets a column patch below.
                db.execSQL(transectiondata_save);
                db.execSQL(table_login);
                db.execSQL(table_transportdata_details);
                db.execSQL(table_userdetails);
                db.execSQL(table_polygondetails);
                // Covers a polygon table that existed before T_CODE was part of its schema,
                // because CREATE IF NOT EXISTS does not add columns to a table that is already
                // there.
                if (!isColumnExists(db,TABLE_POLYGONdetails,TALUKCODE)){
                    try {
                        // ADD COLUMN with no default leaves T_CODE as NULL in every existing row,
                        // and NULL never equals a bound value, so getTalukPolygonFile and
                        // getpolygonShape match none of those rows until T_CODE is filled.
                        db.execSQL("ALTER TABLE " + TABLE_POLYGONdetails + " ADD COLUMN " + TALUKCODE + " VARCHAR");
                    } catch (Exception e) {
                        db.close();
                    }
                }
            }
    }
    public static boolean isColumnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean columnExists = false;

        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            int columnNameIndex = cursor.getColumnIndexOrThrow("name");

            while (cursor.moveToNext()) {
                String currentColumnName = cursor.getString(columnNameIndex);

                if (currentColumnName.equals(columnName)) {
                    columnExists = true;
                    // Stops at the first match; column names are unique within a table, so later
                    // rows cannot change the answer.
                    break;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return columnExists;
    }
    /**
     * Returns every user details row, whatever its status, as one UserDataModel each in cursor
     * order; an empty table gives an empty list. The handle is left open after the cursor closes.
     */
    public List<UserDataModel> getuserdetails(){
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        String count_query ="SELECT * FROM "+TABLE_USER_DETAILS+";";
        List<UserDataModel> list = new ArrayList<>();
        Cursor cursor = sq.rawQuery(count_query, null);
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                UserDataModel data = new UserDataModel();
                // getColumnIndex returns -1 for a name missing from the result, and getString(-1)
                // then throws, so each constant read here must be a column of table_user_details.
                data.setKey_id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                data.setUd_user_id(cursor.getString(cursor.getColumnIndex(USerID)));
                data.setUd_user_login(cursor.getString(cursor.getColumnIndex(USER_LOGIN)));
                data.setUd_emp_id(cursor.getString(cursor.getColumnIndex(EMPLOYEE)));
                // The agency_name column holds the agency id, so it is read into setUd_agency_id,
                // the reverse of insert_Userdata.
                data.setUd_agency_id(cursor.getString(cursor.getColumnIndex(AGENCY_NAME)));
                data.setUd_designation_id(cursor.getString(cursor.getColumnIndex(DESIGNATION)));
                data.setUd_office_id(cursor.getString(cursor.getColumnIndex(OFFICE)));
                data.setUd_ddo_id(cursor.getString(cursor.getColumnIndex(DDO_ID)));
                data.setAdm_id(cursor.getString(cursor.getColumnIndex(ADM_ID)));
                data.setAsdm_id(cursor.getString(cursor.getColumnIndex(ASDM_ID)));
                data.setUd_mobile_no(cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                data.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                list.add(data);
                cursor.moveToNext();
            }
        }
        cursor.close();

        return list;
    }
    /**
     * Reads status '1' transport rows for a work id into a single AddDataModel. Each row
     * overwrites every field, so when several rows match, the last row the cursor returns wins;
     * with none, the new model comes back with no setter called. A null work_id goes through
     * String.valueOf and is bound as the four-letter text null.
     */
    public AddDataModel getfulldetails(String work_id){
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query ="SELECT * FROM "+TABLE_TRANSPORTDATA_DETAILS+" WHERE "+WORK_ID + " = ? AND status='1' ;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(work_id)});
        AddDataModel data = new AddDataModel();
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

            data.setKey_id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
            data.setTransID(cursor.getString(cursor.getColumnIndex(TRANS_ID)));
            data.setWorkID(cursor.getString(cursor.getColumnIndex(WORK_ID)));
            data.setWorkProposalID(cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
            data.setWorkType(cursor.getString(cursor.getColumnIndex(WORK_TYPE)));
            data.setWorkName(cursor.getString(cursor.getColumnIndex(WORK_NAME)));
            data.setSchemeName(cursor.getString(cursor.getColumnIndex(SCHEME_NAME)));
            data.setProposal_date(cursor.getString(cursor.getColumnIndex(PROPOSAL_DATE)));
            data.setWorkCategory(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY)));
            data.setWork_category_desc(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY_DESC)));
            data.setRoadID(cursor.getString(cursor.getColumnIndex(ROAD_ID)));
            data.setAgencyName(cursor.getString(cursor.getColumnIndex(AGENCY_NAME)));
            data.setAgencyId(cursor.getString(cursor.getColumnIndex(AGENCY_ID)));
            data.setSegmentID(cursor.getString(cursor.getColumnIndex(SEGMENT_ID)));
            data.setUniqueID(cursor.getString(cursor.getColumnIndex(UNIQUE_ID)));
            data.setFileName(cursor.getString(cursor.getColumnIndex(FILE_NAME)));
            data.setShape_file(cursor.getString(cursor.getColumnIndex(SHAPE_FILE)));
            data.setUserID(cursor.getString(cursor.getColumnIndex(USerID)));
            data.setAssetType(cursor.getString(cursor.getColumnIndex(ASSET_TYPE)));
            data.setKgis_asset_description(cursor.getString(cursor.getColumnIndex(DISCRIPTION)));
            data.setWork_sub_category_id(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_ID)));
            data.setWork_sub_category_name(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_NAME)));
            data.setWorkStageID(cursor.getString(cursor.getColumnIndex(WORK_STAGE_ID)));
            data.setWork_StageName(cursor.getString(cursor.getColumnIndex(WORK_STAGE_NAME)));
            data.setBill_number(cursor.getString(cursor.getColumnIndex(BILL_NUMBER)));
            data.setPhoto_Status(cursor.getString(cursor.getColumnIndex(PHOTO_STATUS)));
            data.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        // Closes the handle; SQLiteOpenHelper opens a new one on the next getWritableDatabase
        // call.
        sq.close();
        return data;
    }
    /**
     * Same mapping as getfulldetails, keyed by WorkProposalId instead of WORK_ID; the last
     * matching active row fills the model and no match returns a model with no setter called.
     */
    public AddDataModel getfulldetails_proposal(String prosposal_id){
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query ="SELECT * FROM "+TABLE_TRANSPORTDATA_DETAILS+" WHERE "+WORKPROPOSAL_ID + " = ? AND status='1' ;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(prosposal_id)});
        AddDataModel data = new AddDataModel();
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {

                data.setKey_id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                data.setTransID(cursor.getString(cursor.getColumnIndex(TRANS_ID)));
                data.setWorkID(cursor.getString(cursor.getColumnIndex(WORK_ID)));
                data.setWorkProposalID(cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
                data.setWorkType(cursor.getString(cursor.getColumnIndex(WORK_TYPE)));
                data.setWorkName(cursor.getString(cursor.getColumnIndex(WORK_NAME)));
                data.setSchemeName(cursor.getString(cursor.getColumnIndex(SCHEME_NAME)));
                data.setProposal_date(cursor.getString(cursor.getColumnIndex(PROPOSAL_DATE)));
                data.setWorkCategory(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY)));
                data.setWork_category_desc(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY_DESC)));
                data.setRoadID(cursor.getString(cursor.getColumnIndex(ROAD_ID)));
                data.setAgencyName(cursor.getString(cursor.getColumnIndex(AGENCY_NAME)));
                data.setAgencyId(cursor.getString(cursor.getColumnIndex(AGENCY_ID)));
                data.setSegmentID(cursor.getString(cursor.getColumnIndex(SEGMENT_ID)));
                data.setUniqueID(cursor.getString(cursor.getColumnIndex(UNIQUE_ID)));
                data.setFileName(cursor.getString(cursor.getColumnIndex(FILE_NAME)));
                data.setShape_file(cursor.getString(cursor.getColumnIndex(SHAPE_FILE)));
                data.setUserID(cursor.getString(cursor.getColumnIndex(USerID)));
                data.setAssetType(cursor.getString(cursor.getColumnIndex(ASSET_TYPE)));
                data.setKgis_asset_description(cursor.getString(cursor.getColumnIndex(DISCRIPTION)));
                data.setWork_sub_category_id(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_ID)));
                data.setWork_sub_category_name(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_NAME)));
                data.setWorkStageID(cursor.getString(cursor.getColumnIndex(WORK_STAGE_ID)));
                data.setWork_StageName(cursor.getString(cursor.getColumnIndex(WORK_STAGE_NAME)));
                data.setBill_number(cursor.getString(cursor.getColumnIndex(BILL_NUMBER)));
                data.setPhoto_Status(cursor.getString(cursor.getColumnIndex(PHOTO_STATUS)));
                data.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return data;
    }

    /**
     * Lists every status '1' record of the save table, one AddDataModel per row in cursor order,
     * copying all stored fields including the five photo slots and the device details. An empty
     * result gives an empty list, and the handle stays open.
     */
    public List<AddDataModel> get_points() {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        String count_query ="SELECT * FROM "+TABLE_TRANSACTION_DATA_save+" WHERE status='1' ;";
        List<AddDataModel> list = new ArrayList<>();
        Cursor cursor = sq.rawQuery(count_query, null);
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AddDataModel data = new AddDataModel();
                data.setKey_id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                data.setWorkID(cursor.getString(cursor.getColumnIndex(WORK_ID)));
                data.setWorkProposalID(cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
                data.setSchemeName(cursor.getString(cursor.getColumnIndex(SCHEME_NAME)));
                data.setUniqueID(cursor.getString(cursor.getColumnIndex(UNIQUE_ID)));
                data.setAgencyName(cursor.getString(cursor.getColumnIndex(AGENCY_NAME)));
                data.setProposal_date(cursor.getString(cursor.getColumnIndex(PROPOSAL_DATE)));
                data.setWorkName(cursor.getString(cursor.getColumnIndex(WORK_NAME)));
                data.setWorkType(cursor.getString(cursor.getColumnIndex(WORK_TYPE)));
                // work_category in this table holds what insert_fulldata took from
                // getWork_category_desc, so setWorkCategory receives the category description.
                data.setWorkCategory(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY)));
                data.setWork_sub_category_name(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_NAME)));
                data.setSegmentID(cursor.getString(cursor.getColumnIndex(SEGMENT_ID)));
                data.setRoadID(cursor.getString(cursor.getColumnIndex(ROAD_ID)));
                data.setCurrentWorkStatus(cursor.getString(cursor.getColumnIndex(WORK_STATUS)));
                data.setWorkStageID(cursor.getString(cursor.getColumnIndex(WORK_STAGE_ID)));
                data.setWork_StageName(cursor.getString(cursor.getColumnIndex(WORK_STAGE_NAME)));
                data.setBill_number(cursor.getString(cursor.getColumnIndex(BILL_NUMBER)));
                data.setRemarks(cursor.getString(cursor.getColumnIndex(REMARKS)));
                data.setWorkStatuscd(cursor.getString(cursor.getColumnIndex(WORK_STATUS_CD)));
                data.setShape_file(cursor.getString(cursor.getColumnIndex(SHAPE_FILE)));
                data.setShape_file_buffer(cursor.getString(cursor.getColumnIndex(SHAPE_FILE_BUFFER)));
                data.setUserID(cursor.getString(cursor.getColumnIndex(USerID)));
                data.setMobile_no(cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                data.setAgencyId(cursor.getString(cursor.getColumnIndex(AGENCY_ID)));
                data.setPhoto_Status(cursor.getString(cursor.getColumnIndex(PHOTO_STATUS)));
                // Photo paths come back as stored; a slot cleared by a
                // delete_particular_photo_view method reads as the text NULL, not as a Java null.
                data.setImage1(cursor.getString(cursor.getColumnIndex(PHOTO1)));
                data.setImage1_lat(cursor.getString(cursor.getColumnIndex(P1_LAT)));
                data.setImage1_lng(cursor.getString(cursor.getColumnIndex(P1_LNG)));
                data.setImage1_datetime(cursor.getString(cursor.getColumnIndex(P1_DATETIME)));
                data.setImage2(cursor.getString(cursor.getColumnIndex(PHOTO2)));
                data.setImage2_lat(cursor.getString(cursor.getColumnIndex(P2_LAT)));
                data.setImage2_lng(cursor.getString(cursor.getColumnIndex(P2_LNG)));
                data.setImage2_datetime(cursor.getString(cursor.getColumnIndex(P2_DATE)));
                data.setImage3(cursor.getString(cursor.getColumnIndex(PHOTO3)));
                data.setImage3_lat(cursor.getString(cursor.getColumnIndex(P3_LAT)));
                data.setImage3_lng(cursor.getString(cursor.getColumnIndex(P3_LNG)));
                data.setImage3_datetime(cursor.getString(cursor.getColumnIndex(P3_DATE)));

                data.setImage4(cursor.getString(cursor.getColumnIndex(PHOTO4)));
                data.setImage4_lat(cursor.getString(cursor.getColumnIndex(P4_LAT)));
                data.setImage4_lng(cursor.getString(cursor.getColumnIndex(P4_LNG)));
                data.setImage4_datetime(cursor.getString(cursor.getColumnIndex(P4_DATE)));
                data.setImage5(cursor.getString(cursor.getColumnIndex(PHOTO5)));
                data.setImage5_lat(cursor.getString(cursor.getColumnIndex(P5_LAT)));
                data.setImage5_lng(cursor.getString(cursor.getColumnIndex(P5_LNG)));
                data.setImage5_datetime(cursor.getString(cursor.getColumnIndex(P5_DATE)));



                data.setAzimuth_1(cursor.getString(cursor.getColumnIndex(AZIMUTH_1)));
                data.setPitch_1(cursor.getString(cursor.getColumnIndex(PITCH_1)));
                data.setRoll_1(cursor.getString(cursor.getColumnIndex(ROLL_1)));
                data.setAzimuth_2(cursor.getString(cursor.getColumnIndex(AZIMUTH_2)));
                data.setPitch_2(cursor.getString(cursor.getColumnIndex(PITCH_2)));
                data.setRoll_2(cursor.getString(cursor.getColumnIndex(ROLL_2)));
                data.setAzimuth_3(cursor.getString(cursor.getColumnIndex(AZIMUTH_3)));
                data.setPitch_3(cursor.getString(cursor.getColumnIndex(PITCH_3)));
                data.setRoll_3(cursor.getString(cursor.getColumnIndex(ROLL_3)));
                data.setAzimuth_4(cursor.getString(cursor.getColumnIndex(AZIMUTH_4)));
                data.setPitch_4(cursor.getString(cursor.getColumnIndex(PITCH_4)));
                data.setRoll_4(cursor.getString(cursor.getColumnIndex(ROLL_4)));
                data.setAzimuth_5(cursor.getString(cursor.getColumnIndex(AZIMUTH_5)));
                data.setPitch_5(cursor.getString(cursor.getColumnIndex(PITCH_5)));
                data.setRoll_5(cursor.getString(cursor.getColumnIndex(ROLL_5)));

               data.setGps_lat(cursor.getString(cursor.getColumnIndex(GPS_LAT)));
                data.setGps_lng(cursor.getString(cursor.getColumnIndex(GPS_LNG)));
                data.setAsset_lat(cursor.getString(cursor.getColumnIndex(ASSET_LAT)));
                data.setAsset_lng(cursor.getString(cursor.getColumnIndex(ASSET_LNG)));
                data.setAppVersion(cursor.getString(cursor.getColumnIndex(App_Version)));
                data.setmacAddress(cursor.getString(cursor.getColumnIndex(PHONE_ID)));
                data.setAndroid_version(cursor.getString(cursor.getColumnIndex(ANDROID_VERSION)));
                data.setDevice_version(cursor.getString(cursor.getColumnIndex(DEVICE_VERSION)));
                data.setDevice_name(cursor.getString(cursor.getColumnIndex(DEVICE_MODEL)));

                data.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                list.add(data);
                cursor.moveToNext();
            }
        }
        cursor.close();

       return list;
    }
    /**
     * Fetches one status '1' record by key_id into a list. key_id is the INTEGER PRIMARY KEY, so
     * the list holds one element or none. The int is concatenated into the SQL text: key_id1 = 7
     * gives WHERE status='1' and  key_id=7. A row whose status is not '1' is not returned even
     * when the key matches.
     */
    public List<AddDataModel> get_particular_point_detail(int key_id1) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_points: ");
        String count_query ="SELECT * FROM "+TABLE_TRANSACTION_DATA_save+" WHERE status='1' and  key_id="+key_id1+";";

        Constants.printMsg("ss particular vae:"+count_query );
        List<AddDataModel> list = new ArrayList<>();
        Cursor cursor = sq.rawQuery(count_query, null);
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AddDataModel data = new AddDataModel();
                data.setKey_id(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                data.setWorkID(cursor.getString(cursor.getColumnIndex(WORK_ID)));
                data.setWorkProposalID(cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
                data.setSchemeName(cursor.getString(cursor.getColumnIndex(SCHEME_NAME)));
                data.setUniqueID(cursor.getString(cursor.getColumnIndex(UNIQUE_ID)));
                data.setAgencyName(cursor.getString(cursor.getColumnIndex(AGENCY_NAME)));
                data.setProposal_date(cursor.getString(cursor.getColumnIndex(PROPOSAL_DATE)));
                data.setWorkName(cursor.getString(cursor.getColumnIndex(WORK_NAME)));
                data.setWorkType(cursor.getString(cursor.getColumnIndex(WORK_TYPE)));
                data.setWorkCategory(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY)));
                data.setWork_sub_category_name(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_NAME)));
                data.setSegmentID(cursor.getString(cursor.getColumnIndex(SEGMENT_ID)));
                data.setRoadID(cursor.getString(cursor.getColumnIndex(ROAD_ID)));
                data.setCurrentWorkStatus(cursor.getString(cursor.getColumnIndex(WORK_STATUS)));
                data.setWorkStageID(cursor.getString(cursor.getColumnIndex(WORK_STAGE_ID)));
                data.setWork_StageName(cursor.getString(cursor.getColumnIndex(WORK_STAGE_NAME)));
                data.setBill_number(cursor.getString(cursor.getColumnIndex(BILL_NUMBER)));
                data.setRemarks(cursor.getString(cursor.getColumnIndex(REMARKS)));
                data.setWorkStatuscd(cursor.getString(cursor.getColumnIndex(WORK_STATUS_CD)));
                data.setShape_file(cursor.getString(cursor.getColumnIndex(SHAPE_FILE)));
                data.setShape_file_buffer(cursor.getString(cursor.getColumnIndex(SHAPE_FILE_BUFFER)));
                data.setUserID(cursor.getString(cursor.getColumnIndex(USerID)));
                data.setMobile_no(cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                data.setAgencyId(cursor.getString(cursor.getColumnIndex(AGENCY_ID)));
                data.setPhoto_Status(cursor.getString(cursor.getColumnIndex(PHOTO_STATUS)));
                data.setImage1(cursor.getString(cursor.getColumnIndex(PHOTO1)));
                data.setImage1_lat(cursor.getString(cursor.getColumnIndex(P1_LAT)));
                data.setImage1_lng(cursor.getString(cursor.getColumnIndex(P1_LNG)));
                data.setImage1_datetime(cursor.getString(cursor.getColumnIndex(P1_DATETIME)));
                data.setImage2(cursor.getString(cursor.getColumnIndex(PHOTO2)));
                data.setImage2_lat(cursor.getString(cursor.getColumnIndex(P2_LAT)));
                data.setImage2_lng(cursor.getString(cursor.getColumnIndex(P2_LNG)));
                data.setImage2_datetime(cursor.getString(cursor.getColumnIndex(P2_DATE)));
                data.setImage3(cursor.getString(cursor.getColumnIndex(PHOTO3)));
                data.setImage3_lat(cursor.getString(cursor.getColumnIndex(P3_LAT)));
                data.setImage3_lng(cursor.getString(cursor.getColumnIndex(P3_LNG)));
                data.setImage3_datetime(cursor.getString(cursor.getColumnIndex(P3_DATE)));

                data.setImage4(cursor.getString(cursor.getColumnIndex(PHOTO4)));
                data.setImage4_lat(cursor.getString(cursor.getColumnIndex(P4_LAT)));
                data.setImage4_lng(cursor.getString(cursor.getColumnIndex(P4_LNG)));
                data.setImage4_datetime(cursor.getString(cursor.getColumnIndex(P4_DATE)));
                data.setImage5(cursor.getString(cursor.getColumnIndex(PHOTO5)));
                data.setImage5_lat(cursor.getString(cursor.getColumnIndex(P5_LAT)));
                data.setImage5_lng(cursor.getString(cursor.getColumnIndex(P5_LNG)));
                data.setImage5_datetime(cursor.getString(cursor.getColumnIndex(P5_DATE)));



                data.setAzimuth_1(cursor.getString(cursor.getColumnIndex(AZIMUTH_1)));
                data.setPitch_1(cursor.getString(cursor.getColumnIndex(PITCH_1)));
                data.setRoll_1(cursor.getString(cursor.getColumnIndex(ROLL_1)));
                data.setAzimuth_2(cursor.getString(cursor.getColumnIndex(AZIMUTH_2)));
                data.setPitch_2(cursor.getString(cursor.getColumnIndex(PITCH_2)));
                data.setRoll_2(cursor.getString(cursor.getColumnIndex(ROLL_2)));
                data.setAzimuth_3(cursor.getString(cursor.getColumnIndex(AZIMUTH_3)));
                data.setPitch_3(cursor.getString(cursor.getColumnIndex(PITCH_3)));
                data.setRoll_3(cursor.getString(cursor.getColumnIndex(ROLL_3)));
                data.setAzimuth_4(cursor.getString(cursor.getColumnIndex(AZIMUTH_4)));
                data.setPitch_4(cursor.getString(cursor.getColumnIndex(PITCH_4)));
                data.setRoll_4(cursor.getString(cursor.getColumnIndex(ROLL_4)));
                data.setAzimuth_5(cursor.getString(cursor.getColumnIndex(AZIMUTH_5)));
                data.setPitch_5(cursor.getString(cursor.getColumnIndex(PITCH_5)));
                data.setRoll_5(cursor.getString(cursor.getColumnIndex(ROLL_5)));

                data.setGps_lat(cursor.getString(cursor.getColumnIndex(GPS_LAT)));
                data.setGps_lng(cursor.getString(cursor.getColumnIndex(GPS_LNG)));
                data.setAsset_lat(cursor.getString(cursor.getColumnIndex(ASSET_LAT)));
                data.setAsset_lng(cursor.getString(cursor.getColumnIndex(ASSET_LNG)));
                data.setAppVersion(cursor.getString(cursor.getColumnIndex(App_Version)));
                data.setmacAddress(cursor.getString(cursor.getColumnIndex(PHONE_ID)));
                data.setAndroid_version(cursor.getString(cursor.getColumnIndex(ANDROID_VERSION)));
                data.setDevice_version(cursor.getString(cursor.getColumnIndex(DEVICE_VERSION)));
                data.setDevice_name(cursor.getString(cursor.getColumnIndex(DEVICE_MODEL)));

                data.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
                list.add(data);
                cursor.moveToNext();
            }
        }else{
            // Reached when no active row has this key_id; the caller then receives an empty list.
            Constants.printMsg("null values to get particular record");
        }
        cursor.close();

        return list;
    }
    /**
     * Adds one user details row from the model and closes the handle. key_id comes from the model
     * too: a null value lets SQLite assign the next AUTOINCREMENT id, while a key already in the
     * table makes the insert fail, which SQLiteDatabase.insert reports by returning -1; that
     * return value is not checked here.
     */
    public void insert_Userdata(UserDataModel data) {

        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");
        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getKey_id());
        values.put(USerID, data.getUd_user_id());

        values.put(USER_LOGIN, data.getUd_user_login());
        values.put(EMPLOYEE, data.getUd_emp_id());
        values.put(AGENCY_NAME, data.getUd_agency_id());
        values.put(DESIGNATION, data.getUd_designation_id());
        values.put(OFFICE, data.getUd_office_id());
        values.put(DDO_ID, data.getUd_ddo_id());
        values.put(ADM_ID, data.getAdm_id());
        values.put(ASDM_ID, data.getAsdm_id());
        values.put(MOBILE_NO, data.getUd_mobile_no());
        values.put(STATUS, data.getStatus());
        sq.insert(TABLE_USER_DETAILS, null, values);
        sq.close();
    }
    /**
     * Writes one captured record into the save table, mapping each AddDataModel getter to its
     * column; key_id follows the same rule as in insert_Userdata. status is taken from the model,
     * so only a record saved with '1' is seen by get_points and the counters.
     */
    public void insert_fulldata(AddDataModel data) {
          SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "insert_data: ");
        ContentValues values = new ContentValues();
        values.put(KEY_ID, data.getKey_id());
        values.put(WORK_ID, data.getWorkID());
        values.put(WORKPROPOSAL_ID, data.getWorkProposalID());
        values.put(SCHEME_NAME, data.getSchemeName());
        values.put(UNIQUE_ID, data.getUniqueID());
        values.put(AGENCY_NAME, data.getAgencyName());
        values.put(PROPOSAL_DATE, data.getProposal_date());
        values.put(WORK_NAME, data.getWorkName());
        values.put(WORK_TYPE, data.getWorkType());
        // The category description, not getWorkCategory, is stored under work_category; get_points
        // hands it back through setWorkCategory.
        values.put(WORK_CATEGORY, data.getWork_category_desc());
        values.put(WORK_SUB_CATEGORY_NAME, data.getWork_sub_category_name());
        values.put(SEGMENT_ID, data.getSegmentID());
        values.put(ROAD_ID, data.getRoadID());
        values.put(WORK_STATUS, data.getCurrentWorkStatus());
        values.put(WORK_STATUS_CD, data.getWorkStatuscd());
        values.put(WORK_STAGE_ID, data.getWorkStageID());
        values.put(WORK_STAGE_NAME, data.getWork_StageName());
        values.put(BILL_NUMBER, data.getBill_number());
        values.put(REMARKS, data.getRemarks());
        values.put(SHAPE_FILE, data.getShape_file());
        values.put(SHAPE_FILE_BUFFER, data.getShape_file_buffer());
        values.put(USerID, data.getUserID());
        values.put(MOBILE_NO, data.getMobile_no());
        values.put(AGENCY_ID, data.getAgencyId());
        values.put(PHOTO_STATUS, data.getPhoto_Status());
        values.put(PHOTO1, data.getImage1());
        values.put(PHOTO2, data.getImage2());
        values.put(PHOTO3, data.getImage3());
        values.put(PHOTO4, data.getImage4());
        values.put(PHOTO5, data.getImage5());
        values.put(P1_LAT, data.getImage1_lat());
        values.put(P2_LAT, data.getImage2_lat());
        values.put(P3_LAT, data.getImage3_lat());
        values.put(P4_LAT, data.getImage4_lat());
        values.put(P5_LAT, data.getImage5_lat());
        values.put(P1_LNG, data.getImage1_lng());
        values.put(P2_LNG, data.getImage2_lng());
        values.put(P3_LNG, data.getImage3_lng());
        values.put(P4_LNG, data.getImage4_lng());
        values.put(P5_LNG, data.getImage5_lng());
        values.put(P1_DATETIME, data.getImage1_datetime());
        values.put(P2_DATE, data.getImage2_datetime());
        values.put(P3_DATE, data.getImage3_datetime());
        values.put(P4_DATE, data.getImage4_datetime());
        values.put(P5_DATE, data.getImage5_datetime());

        values.put(AZIMUTH_1, data.getAzimuth_1());
        values.put(AZIMUTH_2, data.getAzimuth_2());
        values.put(AZIMUTH_3, data.getAzimuth_3());
        values.put(AZIMUTH_4, data.getAzimuth_4());
        values.put(AZIMUTH_5, data.getAzimuth_5());
        values.put(PITCH_1, data.getPitch_1());
        values.put(PITCH_2, data.getPitch_2());
        values.put(PITCH_3, data.getPitch_3());
        values.put(PITCH_4, data.getPitch_4());
        values.put(PITCH_5, data.getPitch_5());
        values.put(ROLL_1, data.getRoll_1());
        values.put(ROLL_2, data.getRoll_2());
        values.put(ROLL_3, data.getRoll_3());
        values.put(ROLL_4, data.getRoll_4());
        values.put(ROLL_5, data.getRoll_5());
        values.put(GPS_LAT, data.getGps_lat());
        values.put(GPS_LNG, data.getGps_lng());
        values.put(ASSET_LAT, data.getAsset_lat());
        values.put(ASSET_LNG, data.getAsset_lng());
        values.put(PHONE_ID, data.getmacAddress());

        values.put(DEVICE_MODEL, data.getDevice_name());
        values.put(ANDROID_VERSION, data.getAndroid_version());
        values.put(DEVICE_VERSION, data.getDevice_version());
        values.put(App_Version, data.getAppVersion());
        values.put(STATUS, data.getStatus());
        sq.insert(TABLE_TRANSACTION_DATA_save, null, values);
        sq.close();

    }

    /**
     * Lists distinct non-empty WORK_ID values of status '1' transport rows. A NULL WORK_ID makes
     * != '' evaluate to NULL, so those rows are left out too. ORDER BY 1 sorts by the single
     * result column as text, for example 10, 11, 9.
     */
    public List<String> get_works_id() {
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> label = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + WORK_ID + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORK_ID+" != '' AND status='1' order by 1";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, null);
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Constants.printMsg("wor id::"+cursor.getString(cursor.getColumnIndex(WORK_ID)));
                label.add(cursor.getString(cursor.getColumnIndex(WORK_ID)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return label;
    }
    /**
     * Lists distinct proposal ids of status '1' rows whose WORK_ID is exactly the empty string,
     * which are the rows get_works_id leaves out; a NULL WORK_ID matches neither query.
     */
    public List<String> get_workProposal_id(){
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> proposal_id = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + WORKPROPOSAL_ID + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORK_ID+" = ''"+ " AND status='1' order by 1 ;";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, null);
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Constants.printMsg("work propspsal id::"+cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
                proposal_id.add(cursor.getString(cursor.getColumnIndex(WORKPROPOSAL_ID)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return proposal_id;
    }
    /**
     * Distinct category descriptions for one active proposal. Select is inserted at index 0 after
     * the query, so the list is never empty: no match gives just Select, and real values start at
     * index 1.
     */
    public List<String> get_work_category(String proposal){
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> work_category = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + WORK_CATEGORY_DESC + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORKPROPOSAL_ID+" = ? AND status='1' ;";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(proposal)});
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                work_category.add(cursor.getString(cursor.getColumnIndex(WORK_CATEGORY_DESC)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        work_category.add(0,"Select");
        return work_category;
    }
    /**
     * Distinct sub-category names for a proposal and category pair, active rows only, with Select
     * placed first. Both arguments must match exactly, and this method leaves the handle open.
     */
    public List<String> get_work_subCategory(String proposal,String workCategoryDesc){
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> work_category = new ArrayList<>();
        String count_query = "SELECT DISTINCT " + WORK_SUB_CATEGORY_NAME + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORKPROPOSAL_ID+" = ? AND "+WORK_CATEGORY_DESC+"=? AND status='1';";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(proposal), String.valueOf(workCategoryDesc)});
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                work_category.add(cursor.getString(cursor.getColumnIndex(WORK_SUB_CATEGORY_NAME)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        Log.d("Data Count", String.valueOf(work_category.size()));
        work_category.add(0, "Select");
        return work_category;
    }

    /**
     * Distinct work names for one active proposal, with Select at index 0 and real names from
     * index 1.
     */
    public List<String> get_work_name(String proposal){
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> work_name = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + WORK_NAME + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORKPROPOSAL_ID+" = ? AND status='1' ;";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(proposal)});
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                work_name.add(cursor.getString(cursor.getColumnIndex(WORK_NAME)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        work_name.add(0,"Select");
        return work_name;
    }

    /**
     * Distinct StageName values for an active work id, with Select first. Once
     * update_collected_data sets a stage's status to a value other than '1', that stage drops out
     * of this list.
     */
    public List<String> get_work_stage(String work_id) {
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> stage_name = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + WORK_STAGE_NAME + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORK_ID+" = ? AND status='1' ;";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(work_id)});
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                stage_name.add(cursor.getString(cursor.getColumnIndex(WORK_STAGE_NAME)));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        stage_name.add(0,"Select");
        return stage_name;
    }
    /**
     * Distinct bill numbers for a work id, with Select first. No status filter is applied, so rows
     * already marked by update_collected_data still contribute.
     */
    public List<String> get_billnumber(String workid){
        SQLiteDatabase sq = this.getWritableDatabase();
        List<String> bill_number = new ArrayList<>();
        Log.d(TAG, "get_works_id: ");
        String count_query = "SELECT DISTINCT " + BILL_NUMBER + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE "+WORK_ID+" = ? ;";
        Log.d("cursor_query",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(workid)});
        Log.d("cursor_query",String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // NULL and empty bill numbers are skipped so the list holds only real values.
                if (!cursor.isNull(cursor.getColumnIndex(BILL_NUMBER)) && !cursor.getString(cursor.getColumnIndex(BILL_NUMBER)).isEmpty())
                {
                    bill_number.add(cursor.getString(cursor.getColumnIndex(BILL_NUMBER)));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        bill_number.add(0,"Select");
        return bill_number;
    }

    /**
     * Looks up StageID for a work id and stage name, without a status filter. If several rows
     * match, the last one read wins; no match returns an empty string.
     */
    public String getWorkStage_ID(String work_id, String stag_name) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query = "SELECT " + WORK_STAGE_ID + " FROM " + TABLE_TRANSPORTDATA_DETAILS + " WHERE " +WORK_ID + " = ? AND "+WORK_STAGE_NAME+"=?;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(work_id), String.valueOf(stag_name)});
        String stage_id="";
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                stage_id=cursor.getString(cursor.getColumnIndex(WORK_STAGE_ID));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return stage_id;
    }
    /**
     * Returns the agency id stored in agency_name for a login, or an empty string if none matches;
     * with several matching rows the last one read wins. The argument is upper-cased with the
     * default locale before binding, so ab12 is looked up as AB12, and a null login throws
     * NullPointerException before the query runs.
     */
    public String getAgencyId(String user_login) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query = "SELECT " + AGENCY_NAME+ " FROM " + TABLE_USER_DETAILS + " WHERE " + USER_LOGIN + " = ?;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{user_login.toUpperCase()});
        String agency_id="";
        if (cursor.getCount() != 0) {
            // looping through all rows
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                agency_id=cursor.getString(cursor.getColumnIndex(AGENCY_NAME));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return agency_id;
    }
    /**
     * Inserts prepared ContentValues into any named table and closes the handle. The keys must be
     * column names of that table, such as the constants here; a failed insert returns -1, which is
     * not checked.
     */
    public void insert_values(String tble_name, ContentValues values) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "insert_values: ");
        sq.insert(tble_name, null, values);
        sq.close();
    }

    /**
     * Counts status '1' rows of the save table by running the query and taking the cursor's row
     * count; get_sync_count and get_Total_points run the same query and give the same number.
     */
    public int get_countTrans() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE status='1' ;";
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (null != cursor) {
            count = cursor.getCount();
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Removes one saved transaction and its five photo files; a NULL photo column has no file.
     */
    public  void  delete_sync(String key_id, Context context){
        // Everything, including the row delete, sits in one try; an IOException from
        // getCanonicalFile jumps to the toast, so the DELETE is not run and the handle is not
        // closed.
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE key_id=? ;";
            // key_id is bound as text; the key_id column has INTEGER affinity, so SQLite converts
            // numeric text before comparing and '12' matches row 12.
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(key_id)});

            if (cursor.getCount() != 0) {
                // looping through all rows
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {

                    // Each slot tries three removals in turn: File.delete on the stored path,
                    // delete on the canonical path with links and dot segments resolved, and then
                    // Context.deleteFile, which removes a file of the same name from the app's
                    // private files directory. Each later step runs only if the file still exists.
                    final  String uri=cursor.getString(cursor.getColumnIndex(PHOTO1));
                    if (uri != null) {
                        // The path is wrapped in a file Uri and read back with getPath, giving a
                        // plain path again for the File used below.
                        Uri photourl=Uri.fromFile(new File(uri));
                        File fileToDelete = new File(photourl.getPath());
                        fileToDelete.delete();
                        if (fileToDelete.exists()) {
                            fileToDelete.getCanonicalFile().delete();
                            if (fileToDelete.exists()) {
                                context.deleteFile(fileToDelete.getName());
                            }

                        }
                    }
                    // Slots 2 to 5 repeat the slot 1 steps for ph2, ph3, ph4 and ph5, each skipped
                    // when its column is NULL.
                    final  String uri1= cursor.getString(cursor.getColumnIndex(PHOTO2));
                    if (uri1 != null) {
                        Uri photourl1=Uri.fromFile(new File(uri1));
                        File fileToDelete1 = new File(photourl1.getPath());
                        fileToDelete1.delete();
                        if (fileToDelete1.exists()) {
                            fileToDelete1.getCanonicalFile().delete();
                            if (fileToDelete1.exists()) {
                                context.deleteFile(fileToDelete1.getName());
                            }

                        }
                    }
                    final  String uri2=cursor.getString(cursor.getColumnIndex(PHOTO3));
                    if (uri2 != null) {
                        Uri photourl2=Uri.fromFile(new File(uri2));
                        File fileToDelete2 = new File(photourl2.getPath());
                        fileToDelete2.delete();
                        if (fileToDelete2.exists()) {
                            fileToDelete2.getCanonicalFile().delete();
                            if (fileToDelete2.exists()) {
                                context.deleteFile(fileToDelete2.getName());
                            }

                        }
                    }

                    final  String uri3=cursor.getString(cursor.getColumnIndex(PHOTO4));
                    if (uri3 != null) {
                        Uri photourl3=Uri.fromFile(new File(uri3));
                        File fileToDelete3 = new File(photourl3.getPath());
                        fileToDelete3.delete();
                        if (fileToDelete3.exists()) {
                            fileToDelete3.getCanonicalFile().delete();
                            if (fileToDelete3.exists()) {
                                context.deleteFile(fileToDelete3.getName());
                            }

                        }
                    }
                    final  String uri4=cursor.getString(cursor.getColumnIndex(PHOTO5));
                    if (uri4 != null) {
                        Uri photourl4=Uri.fromFile(new File(uri4));
                        File fileToDelete4 = new File(photourl4.getPath());
                        fileToDelete4.delete();
                        if (fileToDelete4.exists()) {
                            fileToDelete4.getCanonicalFile().delete();
                            if (fileToDelete4.exists()) {
                                context.deleteFile(fileToDelete4.getName());
                            }

                        }
                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();

            // Runs after the cursor is closed, whether or not a row was found; with no matching
            // key it deletes nothing.
            db.execSQL("DELETE FROM " + TABLE_TRANSACTION_DATA_save +" WHERE " + KEY_ID + "=? ;", new Object[]{String.valueOf(key_id)});
            db.close();
        }

        catch (IOException ioe){
            // Reached only on an IOException; the message is shown as a long toast, so the caller
            // must be on a thread that can show one.
            Toast.makeText(context, ioe.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Among the distinct buffers for the proposal id, the last one read is returned, and no match
     * gives an empty string.
     */
    public String getgeometryshapefile(String proposal_id){
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        // Filters by proposal id and active status; DISTINCT makes repeated identical buffers
        // count once before the loop keeps the last.
        String count_query ="SELECT DISTINCT "+ SHAPE_FILE_BUFFER + " FROM " +TABLE_TRANSPORTDATA_DETAILS+" WHERE "+WORKPROPOSAL_ID + "= ? AND status='1' ;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(proposal_id)});
        String geometry_file ="";
        if (cursor.getCount() != 0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                geometry_file = cursor.getString(cursor.getColumnIndex(SHAPE_FILE_BUFFER));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return geometry_file;
    }
    /**
     * Returns the shapefile text of active rows for a work id: the last distinct value read, or an
     * empty string for no match. Works like getgeometryshapefile, keyed by WORK_ID and reading
     * shapefile instead.
     */
    public String getgeometryfile(String work_id){
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query ="SELECT DISTINCT "+ SHAPE_FILE + " FROM " +TABLE_TRANSPORTDATA_DETAILS+" WHERE "+WORK_ID + "= ? AND status='1' ;";
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(work_id)});
        String geometry_file ="";
        if (cursor.getCount() != 0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                geometry_file = cursor.getString(cursor.getColumnIndex(SHAPE_FILE));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return geometry_file;
    }
    /**
     * Returns T_CD_KGIS for polygon rows with the given W_E_id and status '1'; the last distinct
     * value read wins, and no match gives an empty string.
     */
    public String getpolygonfile(String id) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query ="SELECT DISTINCT "+TALUK_CD_KGIS + " FROM "+TABLE_POLYGONdetails +" WHERE "+WORK_ENTRY_ID + "= ? AND status='1' ;";
        Log.d("stringddffex",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(id)});
        String shape_file="";
        if (cursor.getCount() !=0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                shape_file = cursor.getString(cursor.getColumnIndex(TALUK_CD_KGIS));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return shape_file;
    }
    /**
     * Same as getpolygonfile but keyed by T_CODE; polygon rows whose T_CODE is still NULL after
     * onUpgrade added the column never match.
     */
    public String getpolygonShape(String id) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String count_query ="SELECT DISTINCT "+TALUK_CD_KGIS + " FROM "+TABLE_POLYGONdetails +" WHERE "+TALUKCODE + "= ? AND status='1' ;";
        Log.d("stringddffex",count_query);
        Cursor cursor = sq.rawQuery(count_query, new String[]{String.valueOf(id)});
        String shape_file="";
        if (cursor.getCount() !=0){
            cursor.moveToFirst();
            while (!cursor.isAfterLast()){
                shape_file = cursor.getString(cursor.getColumnIndex(TALUK_CD_KGIS));
                cursor.moveToNext();
            }
        }
        cursor.close();
        sq.close();
        return shape_file;
    }

    /**
     * Reports whether any polygon row has this T_CODE, with no status filter. Only the first row
     * is checked; the WHERE clause and the equals test compare the same exact text, so any row
     * found yields true and no row yields false.
     */
    public boolean getTalukPolygonFile(String taluk) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_count_download: ");
        String countQuery = "SELECT * FROM " + TABLE_POLYGONdetails + " WHERE " + TALUKCODE + "=? ;";
        Log.d("cursor_query", countQuery);
        Cursor cursor = sq.rawQuery(countQuery, new String[]{String.valueOf(taluk)});
        String check;
        boolean b = false;
        Log.d("cursor_query", String.valueOf(cursor.getCount()));
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            check = cursor.getString(cursor.getColumnIndex(TALUKCODE));
            if (check.equals(taluk))
                b = true;
            else
                b = false;
        }

        cursor.close();
        sq.close();
        return b;
    }
    /**
     * Clears photo slot 3 of one saved record: deletes its file with the same three-step fallback
     * as delete_sync, then rewrites the row's slot 3 columns. The handle stays open afterwards.
     */
    public  void  delete_particular_photo_view3(String key_id,Context context,String file_name){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE key_id=? ;";
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(key_id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {


                    // A NULL ph3 makes new File throw NullPointerException; the catch turns it
                    // into a toast and the UPDATE below is not reached.
                    final  String uri3=cursor.getString(cursor.getColumnIndex(PHOTO3));
                    Uri photourl3=Uri.fromFile(new File(uri3));
                    File fileToDelete3 = new File(photourl3.getPath());
                    fileToDelete3.delete();
                    if (fileToDelete3.exists()) {
                        fileToDelete3.getCanonicalFile().delete();
                        if (fileToDelete3.exists()) {
                            context.deleteFile(fileToDelete3.getName());
                        }

                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
            // The quoted 'NULL' pieces are string literals in the SQL, so ph3, ph3_lg and ph3_lt
            // become the four-letter text NULL and ph3_d an empty string, not SQL NULL; only
            // key_id is bound.
            String update_photo = "UPDATE " + TABLE_TRANSACTION_DATA_save + " SET " + PHOTO3 + "='" + "NULL"+ "',"+P3_LNG+"='"+"NULL"+"' ," +P3_LAT+"='"+"NULL"+"',"+P3_DATE+"='"+""+"'"+" WHERE " + KEY_ID + "=? ;";
            Constants.printMsg("ss photo3 delete::"+update_photo );
            db.execSQL(update_photo, new Object[]{String.valueOf(key_id)});

        }

        catch (Exception ioe){
            // Catches any Exception, not only IOException, so an SQL error from the UPDATE also
            // ends as a toast.
            Toast.makeText(context, ioe.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Slot 4 counterpart of delete_particular_photo_view3: deletes ph4's file, then sets ph4,
     * ph4_lg and ph4_lt to the text NULL and ph4_d to an empty string, with the same behaviour for
     * a NULL path and for exceptions.
     */
    public  void  delete_particular_photo_view4(String key_id,Context context,String file_name){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE key_id=? ;";
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(key_id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {


                    final  String uri4=cursor.getString(cursor.getColumnIndex(PHOTO4));
                    Uri photourl4=Uri.fromFile(new File(uri4));
                    File fileToDelete4 = new File(photourl4.getPath());
                    fileToDelete4.delete();
                    if (fileToDelete4.exists()) {
                        fileToDelete4.getCanonicalFile().delete();
                        if (fileToDelete4.exists()) {
                            context.deleteFile(fileToDelete4.getName());
                        }

                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
            String update_photo = "UPDATE " + TABLE_TRANSACTION_DATA_save + " SET " + PHOTO4 + "='" + "NULL"+ "',"+P4_LNG+"='"+"NULL"+"' ," +P4_LAT+"='"+"NULL"+"',"+P4_DATE+"='"+""+"'" +" WHERE " + KEY_ID + "=? ;";
            Constants.printMsg("ss photo4 delete::"+update_photo );
            db.execSQL(update_photo, new Object[]{String.valueOf(key_id)});

        }

        catch (Exception ioe){
            Toast.makeText(context, ioe.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Slot 5 counterpart of delete_particular_photo_view3: deletes ph5's file, then sets ph5,
     * ph5_lg and ph5_lt to the text NULL and ph5_d to an empty string, with the same behaviour for
     * a NULL path and for exceptions.
     */
    public  void  delete_particular_photo_view5(String key_id,Context context,String file_name){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE key_id=? ;";
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(key_id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {


                    final  String uri5=cursor.getString(cursor.getColumnIndex(PHOTO5));
                    Uri photourl5=Uri.fromFile(new File(uri5));
                    File fileToDelete5 = new File(photourl5.getPath());
                    fileToDelete5.delete();
                    if (fileToDelete5.exists()) {
                        fileToDelete5.getCanonicalFile().delete();
                        if (fileToDelete5.exists()) {
                            context.deleteFile(fileToDelete5.getName());
                        }

                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
            String update_photo = "UPDATE " + TABLE_TRANSACTION_DATA_save + " SET " + PHOTO5 + "='" + "NULL"+ "',"+P5_LNG+"='"+"NULL"+"' ," +P5_LAT+"='"+"NULL"+"',"+P5_DATE+"='"+""+"'" +" WHERE " + KEY_ID + "=? ;";
            Constants.printMsg("ss photo5 delete::"+update_photo );
            db.execSQL(update_photo, new Object[]{String.valueOf(key_id)});

        }

        catch (Exception ioe){
            Toast.makeText(context, ioe.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Same file cleanup and row delete as delete_sync. Here any Exception is caught and shown as a
     * toast, and the database is left open.
     */
    public  void  delete_view(String key_id,Context context){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String countQuery = "SELECT  * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE key_id=? ;";
            Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(key_id)});
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    final  String uri=cursor.getString(cursor.getColumnIndex(PHOTO1));
                    if (uri != null) {
                        Uri photourl=Uri.fromFile(new File(uri));
                        File fileToDelete = new File(photourl.getPath());
                        fileToDelete.delete();
                        if (fileToDelete.exists()) {
                            fileToDelete.getCanonicalFile().delete();
                            if (fileToDelete.exists()) {
                                context.deleteFile(fileToDelete.getName());
                            }

                        }
                    }
                    final  String uri1= cursor.getString(cursor.getColumnIndex(PHOTO2));
                    if (uri1 != null) {
                        Uri photourl1=Uri.fromFile(new File(uri1));
                        File fileToDelete1 = new File(photourl1.getPath());
                        fileToDelete1.delete();
                        if (fileToDelete1.exists()) {
                            fileToDelete1.getCanonicalFile().delete();
                            if (fileToDelete1.exists()) {
                                context.deleteFile(fileToDelete1.getName());
                            }

                        }
                    }
                    final  String uri2=cursor.getString(cursor.getColumnIndex(PHOTO3));
                    if (uri2 != null) {
                        Uri photourl2=Uri.fromFile(new File(uri2));
                        File fileToDelete2 = new File(photourl2.getPath());
                        fileToDelete2.delete();
                        if (fileToDelete2.exists()) {
                            fileToDelete2.getCanonicalFile().delete();
                            if (fileToDelete2.exists()) {
                                context.deleteFile(fileToDelete2.getName());
                            }

                        }
                    }

                    final  String uri3=cursor.getString(cursor.getColumnIndex(PHOTO4));
                    if (uri3 != null) {
                        Uri photourl3=Uri.fromFile(new File(uri3));
                        File fileToDelete3 = new File(photourl3.getPath());
                        fileToDelete3.delete();
                        if (fileToDelete3.exists()) {
                            fileToDelete3.getCanonicalFile().delete();
                            if (fileToDelete3.exists()) {
                                context.deleteFile(fileToDelete3.getName());
                            }

                        }
                    }
                    final  String uri4=cursor.getString(cursor.getColumnIndex(PHOTO5));
                    if (uri4 != null) {
                        Uri photourl4=Uri.fromFile(new File(uri4));
                        File fileToDelete4 = new File(photourl4.getPath());
                        fileToDelete4.delete();
                        if (fileToDelete4.exists()) {
                            fileToDelete4.getCanonicalFile().delete();
                            if (fileToDelete4.exists()) {
                                context.deleteFile(fileToDelete4.getName());
                            }

                        }
                    }

                    cursor.moveToNext();
                }
            }
            cursor.close();
            // Matches the key in the same way as delete_sync: the text key is converted through
            // key_id's INTEGER affinity, and a missing row deletes nothing.
            db.execSQL("DELETE FROM " + TABLE_TRANSACTION_DATA_save +" WHERE " + KEY_ID + "=? ;", new Object[]{String.valueOf(key_id)});


        }

        catch (Exception ioe){
            Toast.makeText(context, ioe.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Deletes every login row whose MPIN equals the given text, so several rows sharing an MPIN
     * all go; the handle is left open.
     */
    public  void  delete_login_data(String mpin){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "DELETE FROM " + TABLE_LOGIN + " WHERE MPIN=? ;";
        db.execSQL(countQuery, new Object[]{String.valueOf(mpin)});

    }
    /**
     * Deletes every user details row with this mobile number, bound as text.
     */
    public  void  delete_user_details(String mobile_no){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "DELETE FROM " + TABLE_USER_DETAILS + " WHERE mobile_no=? ;";
        db.execSQL(countQuery, new Object[]{String.valueOf(mobile_no)});

    }
    /**
     * Empties the transport details table, so every lookup that reads it returns only Select or
     * empty strings until rows are inserted again.
     */
    public  void  delete_dept_data(){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "DELETE FROM " + TABLE_TRANSPORTDATA_DETAILS + " ;";
        db.execSQL(countQuery);
    }
    /**
     * Empties the polygon table; getTalukPolygonFile then returns false for any code until rows
     * are added.
     */
    public  void  delete_polygon_data(){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "DELETE FROM " +TABLE_POLYGONdetails+ " ;";
        db.execSQL(countQuery);
    }
    /**
     * Replaces the remarks text of one saved record; both values are bound, and a key with no row
     * changes nothing.
     */
    public  void  update_record(String key_id,String details){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "UPDATE " + TABLE_TRANSACTION_DATA_save +" SET "+REMARKS+"=? WHERE " + KEY_ID + "=? ;";
        db.execSQL(countQuery, new Object[]{String.valueOf(details), String.valueOf(key_id)});
    }

    /**
     * Counts status '1' rows of the named table; the name is concatenated into the SQL, and each
     * of the five tables here has a status column.
     */
    public int  getpincount(String tablename) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String countQuery = "SELECT  * FROM " + tablename+ " WHERE status='1' ;";
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (null != cursor) {
            count = cursor.getCount();
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Counts active rows of the save table; an empty result leaves count at 0, the same figure
     * get_countTrans gives.
     */
    public int  get_sync_count() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");

        String countQuery = "SELECT   * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE status= '1' ;";
        Cursor cursor = db.rawQuery(countQuery, null);
        Log.d(TAG, "get_sync_count:value "+cursor.getCount());
        int count = 0;
        if (cursor.getCount() != 0) {
            count = cursor.getCount();
        }
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Sets status on transport rows that match both the work id and the stage name. A value other
     * than '1' hides those rows from get_works_id, get_work_stage, getfulldetails and the other
     * status-filtered lookups, while get_billnumber and getWorkStage_ID still see them. Example:
     * status '0' for work W1 and stage S2 leaves S2 out of get_work_stage(W1).
     */
    public void update_collected_data(String work_id, String stage_name, String status) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        String query1= "UPDATE " +TABLE_TRANSPORTDATA_DETAILS+ " SET " +STATUS+ "=? WHERE " +WORK_ID+ "=? "+" AND StageName=? ;";
        Log.d(TAG, query1);
        sq.execSQL(query1, new Object[]{String.valueOf(status), String.valueOf(work_id), String.valueOf(stage_name)});
    }
    /**
     * Sets status on every transport row of a proposal at once, whatever its stage; with a value
     * other than '1' the proposal drops out of get_workProposal_id and its category, name and
     * geometry lookups.
     */
    public void update_collectedProposal_data(String proposal_id, String status) {
        SQLiteDatabase sq = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count update_collectedvillage: ");
        String query1= "UPDATE " +TABLE_TRANSPORTDATA_DETAILS+ " SET " +STATUS+ "=? WHERE " +WORKPROPOSAL_ID+ "=? ;";
        Log.d(TAG, query1);
        sq.execSQL(query1, new Object[]{String.valueOf(status), String.valueOf(proposal_id)});
    }

        /**
         * Returns one MPIN from the login table: the last distinct value read, or an empty string
         * when the table is empty. No user filter applies, so with several logins stored the
         * result is whichever row comes last.
         */
        public String getmpin(){
            SQLiteDatabase sq = this.getWritableDatabase();
            Log.d(TAG, "get_sync_count: ");
            String count_query = "SELECT DISTINCT " + MPIN + " FROM " + TABLE_LOGIN + " ;";
            Cursor cursor = sq.rawQuery(count_query, null);
            String shape_file="";
            if (cursor.getCount() !=0){
                cursor.moveToFirst();
                while (!cursor.isAfterLast()){
                    shape_file = cursor.getString(cursor.getColumnIndex(MPIN));
                    cursor.moveToNext();
                }
            }
            cursor.close();
            sq.close();
            return shape_file;
        }

    /**
     * Counts status '1' rows of the named table for one user_id; every table here has both user_id
     * and status columns, so a count above 0 means an active row exists for that user.
     */
    public int getlogincount(String tablename, String user_id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");
        String   countQuery;
        countQuery = "SELECT  * FROM " + tablename+ " WHERE user_id"+ " =? AND status='1' ;";
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(user_id)});
        int count = 0;
        if (null != cursor) {
            count = cursor.getCount();
        }
        cursor.close();
        db.close();
        return count;
    }
    /**
     * Runs the same query as get_sync_count and get_countTrans, so it returns the same count of
     * active saved records.
     */
    public int  get_Total_points() {
        SQLiteDatabase db = this.getWritableDatabase();
        Log.d(TAG, "get_sync_count: ");

        String countQuery = "SELECT   * FROM " + TABLE_TRANSACTION_DATA_save + " WHERE status= '1' ;";
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = 0;
        if (cursor.getCount() != 0) {
            count = cursor.getCount();
        }

        cursor.close();
        db.close();
        return count;
    }
}
