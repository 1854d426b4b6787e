/*
 * Holds one record of captured field data as a mutable bean: position values, up to five image
 * slots each with its own latitude, longitude and datetime, five azimuth, pitch and roll triples,
 * device and app details, work and category identifiers, and user and office details. Callers fill
 * it through the setters and read it back through the getters. No method computes, converts or
 * checks anything, so each getter returns exactly what was last passed to the matching setter, or
 * null if nothing was. Besides the string fields, a selection flag and a selected position hold
 * selection state, and the accessors keep the two independent of each other.
 */
package com.melbenix.ngsk.model;

/**
 * Every value is kept as a String with no parsing, including coordinates, dates and image data, so
 * its format is whatever the caller supplied and no conversion is done here.
 */
public class AddDataModel {

	/**
	 * Sets nothing explicitly, so a new instance starts with every String field null, isSelected
	 * false and selected_position 0, and a getter called before its setter returns that default.
	 */
	public AddDataModel() {
	}

	/**
	 * Fields are declared in several groups across the class, some next to their accessors; Java
	 * instance fields are visible to every method wherever they are declared, so moving a
	 * declaration changes nothing at runtime.
	 */
	private String assetType;
	private String Easting;
	private String Northing;
	private String Photo_Status;
	private String remarks;
	private String gps_lat;
	private String gps_lng;
	/**
	 * Image slot fields come in sets of four per number (image, lat, lng, datetime) for slots one
	 * to five; nothing here links a slot's coordinates to its image, so callers keep the numbering
	 * consistent themselves.
	 */
	private String image1_lat;
	private String image1_lng;
	private String image1;
	private String image2;
	private String image1_datetime;
	private String image2_lat;
	private String image2_lng;
	private String image2_datetime;
	private String status;
	private String asset_lat;
	private String asset_lng;
	private String date;
	private String macAddress;
	private String image3;
	private String image3_lat;
	private String image3_lng;
	private String image3_datetime;
	private String image4;
	private String image4_lat;
	private String image4_lng;
	private String image4_datetime;
	private String image5;
	private String image5_lat;
	private String image5_lng;
	private String image5_datetime;
	/**
	 * Orientation values follow the same one-to-five numbering as the image slots, with an
	 * azimuth, pitch and roll per slot, stored as strings with no range or unit check.
	 */
	private String azimuth_1;
	private String pitch_1;
	private String roll_1;
	private String azimuth_2;
	private String pitch_2;
	private String roll_2;
	private String azimuth_3;
	private String pitch_3;
	private String roll_3;
	private String azimuth_4;
	private String pitch_4;
	private String roll_4;
	private String azimuth_5;
	private String pitch_5;
	private String roll_5;
	private String android_version;
	/**
	 * shape_file and shape_file_buffer are separate strings, and setting one does not update the
	 * other.
	 */
	private String shape_file;
	private String shape_file_buffer;
	private String appVersion;
	private String proposal_date;
	private String jurisdictionInfo;
	private String workCategory;
	private String work_category_desc;
	private String work_category_id;
	private String workID;
	private String workProposalID;
	private String device_version;
	private String key_id;
	private String TransID;
	private String fileName;

	/**
	 * Defaults to false on construction; isSelected() with setSelected(boolean) follows the
	 * JavaBeans boolean pattern, so bean-based tools see the property as selected.
	 */
	private boolean isSelected = false;

	/**
	 * Returns the stored position as is; it is not derived from the selection flag, and its
	 * default of 0 cannot be told apart from an explicitly stored 0.
	 */
	public int getSelected_position() {
		return selected_position;
	}

	public void setSelected_position(int selected_position) {
		this.selected_position = selected_position;
	}

	/**
	 * The position and the flag are updated by separate setters, so setting one leaves the other
	 * as it was.
	 */
	private int selected_position;

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getBill_number() {
		return bill_number;
	}

	public String getSchemeName() {
		return schemeName;
	}

	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}

	public String getRoadID() {
		return roadID;
	}

	public void setRoadID(String roadID) {
		this.roadID = roadID;
	}

	public void setBill_number(String bill_number) {
		this.bill_number = bill_number;
	}

	public String getPhoto_Status() {
		return Photo_Status;
	}

	/**
	 * Assigns without this because the parameter name differs from Photo_Status only in the case
	 * of its first letter; if the parameter were renamed to Photo_Status, the line would assign
	 * the parameter to itself and leave the field unchanged.
	 */
	public void setPhoto_Status(String photo_Status) {
		Photo_Status = photo_Status;
	}

	public String getWork_StageName() {
		return work_StageName;
	}

	public void setWork_StageName(String work_StageName) {
		this.work_StageName = work_StageName;
	}

	private String work_StageName;

	public String getWork_sub_category_id() {
		return work_sub_category_id;
	}

	public void setWork_sub_category_id(String work_sub_category_id) {
		this.work_sub_category_id = work_sub_category_id;
	}

	public String getWork_sub_category_name() {
		return work_sub_category_name;
	}

	public void setWork_sub_category_name(String work_sub_category_name) {
		this.work_sub_category_name = work_sub_category_name;
	}

	private String work_sub_category_id;
	private String work_sub_category_name;
	private String AgencyId;

	public String getAgencyId() {
		return AgencyId;
	}

	/**
	 * Follows the same case-difference pattern as setPhoto_Status, with AgencyId as the field and
	 * agencyId as the parameter.
	 */
	public void setAgencyId(String agencyId) {
		AgencyId = agencyId;
	}

	public String getWork_category_id() {
		return work_category_id;
	}

	public void setWork_category_id(String work_category_id) {
		this.work_category_id = work_category_id;
	}

	public String getKgis_asset_description() {
		return kgis_asset_description;
	}

	public void setKgis_asset_description(String kgis_asset_description) {
		this.kgis_asset_description = kgis_asset_description;
	}

	private String kgis_asset_description;

	public String getWork_category_desc() {
		return work_category_desc;
	}

	public void setWork_category_desc(String work_category_desc) {
		this.work_category_desc = work_category_desc;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getAssetType() {
		return assetType;
	}

	public void setAssetType(String assetType) {
		this.assetType = assetType;
	}

	public String getTransID() {
		return TransID;
	}

	public void setTransID(String transID) {
		TransID = transID;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getSyncDate() {
		return syncDate;
	}

	public void setSyncDate(String syncDate) {
		this.syncDate = syncDate;
	}

	/**
	 * Held as text like the other dates; nothing here sets it automatically, so it stays null
	 * until setSyncDate is called.
	 */
	private String syncDate;

	public String getSegmentID() {
		return segmentID;
	}

	public void setSegmentID(String segmentID) {
		this.segmentID = segmentID;
	}

	/**
	 * The user and office fields (login, employee, designation, office, mobile number and several
	 * ids) are plain strings with simple get and set pairs, and none of them is required or
	 * validated.
	 */
	private String segmentID;
	private String user_login;
	private String employee;
	private String designation;
	private String office;
	private String ddo_id;
	private String adm_id;
	private String asdm_id;
	private String mobile_no;

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	/**
	 * No uniqueness is enforced here: the value is whatever the caller passes, and two instances
	 * can hold the same uniqueID.
	 */
	private String uniqueID;

	public String getUser_login() {
		return user_login;
	}

	public void setUser_login(String user_login) {
		this.user_login = user_login;
	}

	public String getAgencyName() {
		return AgencyName;
	}

	public void setAgencyName(String agencyName) {
		AgencyName = agencyName;
	}

	public String getEmployee() {
		return employee;
	}

	public void setEmployee(String employee) {
		this.employee = employee;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getOffice() {
		return office;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public String getDdo_id() {
		return ddo_id;
	}

	public void setDdo_id(String ddo_id) {
		this.ddo_id = ddo_id;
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

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getWorkStatuscd() {
		return WorkStatuscd;
	}

	public void setWorkStatuscd(String workStatuscd) {
		WorkStatuscd = workStatuscd;
	}

	private String schemeName;
	private String roadID;
	private String bill_number;
	private String AgencyName;
	private String WorkStatuscd;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	private String userID;


	public String getWorkType() {
		return workType;
	}

	public void setWorkType(String workType) {
		this.workType = workType;
	}

	private String workType;


	public String getCurrentWorkStatus() {
		return CurrentWorkStatus;
	}

	public void setCurrentWorkStatus(String currentWorkStatus) {
		CurrentWorkStatus = currentWorkStatus;
	}

	private String CurrentWorkStatus;

	public String getWorkName() {
		return WorkName;
	}

	public void setWorkName(String workName) {
		WorkName = workName;
	}

	private String WorkName;

	public String getWorkStageID() {
		return workStageID;
	}

	public void setWorkStageID(String workStageID) {
		this.workStageID = workStageID;
	}

	private String workStageID;

	/**
	 * The accessors for slots three and four are grouped here, those for slots one and two further
	 * down, and those for slot five at the end, so one slot's accessors are spread across the
	 * class rather than kept together.
	 */
	public String getImage3() {
		return image3;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage4() {
		return image4;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public String getImage3_lat() {
		return image3_lat;
	}

	public void setImage3_lat(String image3_lat) {
		this.image3_lat = image3_lat;
	}

	public String getImage3_lng() {
		return image3_lng;
	}

	public void setImage3_lng(String image3_lng) {
		this.image3_lng = image3_lng;
	}

	public String getImage3_datetime() {
		return image3_datetime;
	}

	public void setImage3_datetime(String image3_datetime) {
		this.image3_datetime = image3_datetime;
	}

	public String getImage4_lat() {
		return image4_lat;
	}

	public void setImage4_lat(String image4_lat) {
		this.image4_lat = image4_lat;
	}

	public String getImage4_lng() {
		return image4_lng;
	}

	public void setImage4_lng(String image4_lng) {
		this.image4_lng = image4_lng;
	}

	public String getImage4_datetime() {
		return image4_datetime;
	}

	public void setImage4_datetime(String image4_datetime) {
		this.image4_datetime = image4_datetime;
	}

	public String getAzimuth_3() {
		return azimuth_3;
	}

	public void setAzimuth_3(String azimuth_3) {
		this.azimuth_3 = azimuth_3;
	}

	public String getPitch_3() {
		return pitch_3;
	}

	public void setPitch_3(String pitch_3) {
		this.pitch_3 = pitch_3;
	}

	public String getRoll_3() {
		return roll_3;
	}

	public void setRoll_3(String roll_3) {
		this.roll_3 = roll_3;
	}

	public String getAzimuth_4() {
		return azimuth_4;
	}

	public void setAzimuth_4(String azimuth_4) {
		this.azimuth_4 = azimuth_4;
	}

	public String getPitch_4() {
		return pitch_4;
	}

	public void setPitch_4(String pitch_4) {
		this.pitch_4 = pitch_4;
	}

	public String getRoll_4() {
		return roll_4;
	}

	public void setRoll_4(String roll_4) {
		this.roll_4 = roll_4;
	}

	public String getKey_id() {
		return key_id;
	}

	public void setKey_id(String key_id) {
		this.key_id = key_id;
	}

	public String getDevice_version() {
		return device_version;
	}

	public void setDevice_version(String device_version) {
		this.device_version = device_version;
	}

	/**
	 * getMacAddress and setMacAddress, and the lower-case getmacAddress and setmacAddress further
	 * down, read and write the same macAddress field, so a value set through either name is
	 * returned by both.
	 */
	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getWorkProposalID() {
		return workProposalID;
	}

	public void setWorkProposalID(String workProposalID) {
		this.workProposalID = workProposalID;
	}

	public String getWorkID() {
		return workID;
	}

	public void setWorkID(String workID) {
		this.workID = workID;
	}

	public String getWorkCategory() {
		return workCategory;
	}

	public void setWorkCategory(String workCategory) {
		this.workCategory = workCategory;
	}

	public String getJurisdictionInfo() {
		return jurisdictionInfo;
	}

	public void setJurisdictionInfo(String jurisdictionInfo) {
		this.jurisdictionInfo = jurisdictionInfo;
	}

	public String getProposal_date() {
		return proposal_date;
	}

	public void setProposal_date(String proposal_date) {
		this.proposal_date = proposal_date;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getShape_file_buffer() {
		return shape_file_buffer;
	}

	public void setShape_file_buffer(String shape_file_buffer) {
		this.shape_file_buffer = shape_file_buffer;
	}

	public String getShape_file() {
		return shape_file;
	}

	public void setShape_file(String shape_file) {
		this.shape_file = shape_file;
	}

	public String getAndroid_version() {
		return android_version;
	}

	public void setAndroid_version(String android_version) {
		this.android_version = android_version;
	}

	public String getAzimuth_1() {
		return azimuth_1;
	}

	public void setAzimuth_1(String azimuth_1) {
		this.azimuth_1 = azimuth_1;
	}

	public String getPitch_1() {
		return pitch_1;
	}

	public void setPitch_1(String pitch_1) {
		this.pitch_1 = pitch_1;
	}

	public String getRoll_1() {
		return roll_1;
	}

	public void setRoll_1(String roll_1) {
		this.roll_1 = roll_1;
	}

	public String getAzimuth_2() {
		return azimuth_2;
	}

	public void setAzimuth_2(String azimuth_2) {
		this.azimuth_2 = azimuth_2;
	}

	public String getPitch_2() {
		return pitch_2;
	}

	public void setPitch_2(String pitch_2) {
		this.pitch_2 = pitch_2;
	}

	public String getRoll_2() {
		return roll_2;
	}

	public void setRoll_2(String roll_2) {
		this.roll_2 = roll_2;
	}

	public String getDevice_name() {
		return device_name;
	}

	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	private String device_name;

	public String getImage1() {
		return image1;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return image2;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage1_lat() {
		return image1_lat;
	}

	public void setImage1_lat(String image1_lat) {
		this.image1_lat = image1_lat;
	}

	public String getImage1_lng() {
		return image1_lng;
	}

	public void setImage1_lng(String image1_lng) {
		this.image1_lng = image1_lng;
	}

	public String getImage1_datetime() {
		return image1_datetime;
	}

	public void setImage1_datetime(String image1_datetime) {
		this.image1_datetime = image1_datetime;
	}

	public String getImage2_lat() {
		return image2_lat;
	}

	public void setImage2_lat(String image2_lat) {
		this.image2_lat = image2_lat;
	}

	public String getImage2_lng() {
		return image2_lng;
	}

	public void setImage2_lng(String image2_lng) {
		this.image2_lng = image2_lng;
	}

	public String getImage2_datetime() {
		return image2_datetime;
	}

	public void setImage2_datetime(String image2_datetime) {
		this.image2_datetime = image2_datetime;
	}

	public String getGps_lat() {
		return gps_lat;
	}

	public void setGps_lat(String gps_lat) {
		this.gps_lat = gps_lat;
	}

	public String getGps_lng() {
		return gps_lng;
	}

	public void setGps_lng(String gps_lng) {
		this.gps_lng = gps_lng;
	}

	public String getAsset_lat() {
		return asset_lat;
	}

	public void setAsset_lat(String asset_lat) {
		this.asset_lat = asset_lat;
	}

	public String getAsset_lng() {
		return asset_lng;
	}

	public void setAsset_lng(String asset_lng) {
		this.asset_lng = asset_lng;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEasting() {
		return Easting;
	}

	/**
	 * Unlike most setters for capitalised fields here, this one writes this.Easting; both forms
	 * work because the parameter easting differs in case from the field.
	 */
	public void setEasting(String easting) {
		this.Easting = easting;
	}

	public String getNorthing() {
		return Northing;
	}

	public void setNorthing(String northing) {
		this.Northing = northing;
	}

	/**
	 * This is a second accessor name for macAddress; see getMacAddress.
	 */
	public String getmacAddress() {
		return macAddress;
	}

	public void setmacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public String getImage5() {
		return image5;
	}

	public void setImage5(String image5) {
		this.image5 = image5;
	}

	public String getImage5_lat() {
		return image5_lat;
	}

	public void setImage5_lat(String image5_lat) {
		this.image5_lat = image5_lat;
	}

	public String getImage5_lng() {
		return image5_lng;
	}

	public void setImage5_lng(String image5_lng) {
		this.image5_lng = image5_lng;
	}

	public String getImage5_datetime() {
		return image5_datetime;
	}

	public void setImage5_datetime(String image5_datetime) {
		this.image5_datetime = image5_datetime;
	}

	public String getAzimuth_5() {
		return azimuth_5;
	}

	public void setAzimuth_5(String azimuth_5) {
		this.azimuth_5 = azimuth_5;
	}

	public String getPitch_5() {
		return pitch_5;
	}

	public void setPitch_5(String pitch_5) {
		this.pitch_5 = pitch_5;
	}

	public String getRoll_5() {
		return roll_5;
	}

	/**
	 * Like every setter here, this stores the reference it is given, including null, with no
	 * check.
	 */
	public void setRoll_5(String roll_5) {
		this.roll_5 = roll_5;
	}
}
