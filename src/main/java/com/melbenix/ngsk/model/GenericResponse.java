/*
 * Holds the fields of a response: a status code and message, a large set of area, survey,
 * ownership and boundary values, and a fixed question text returned by getString. Every field is
 * public, so values can be read or written directly as well as through the matching accessors, and
 * the accessors only copy references or ints with no checks or conversion. The status pair exists
 * twice, as Status_Code and Status_Message and as StatusCode and StatusMessage, and these are
 * separate fields, so a reader must use the pair that was filled.
 */
package com.melbenix.ngsk.model;

/**
 * Has no explicit constructor, so the default one leaves String fields null and int fields 0.
 */
public class GenericResponse {
    /**
     * Status_Code and StatusCode are distinct fields, so setStatus_Code does not change what
     * getStatusCode returns, and the reverse holds too.
     */
    public String Status_Code;
    public String Status_Message;
    public String getStatus_Code() {
        return Status_Code;
    }

    public void setStatus_Code(String status_Code) {
        Status_Code = status_Code;
    }

    public String getStatus_Message() {
        return Status_Message;
    }

    public void setStatus_Message(String status_Message) {
        Status_Message = status_Message;
    }
    /**
     * All of these are Strings, including the codes, sizes and boundary values, so they are stored
     * and compared as text. Java field names are case-sensitive, so Error and error here are two
     * different fields.
     */
    public String StatusCode , StatusMessage , StatusOfAppn   , Vertices    ,    Code   ,
            Name , KGISDistrictCode , Town_Type , KGISWardCode, KGISTownCode  ,
            KGISVillageCode ,
            KGISDistrictName    , KGISTalukName     , KGISHobliName     ,
            KGISVillageName, LGDTalukCode,towncode,TownName,wardcode,WardName,pid,surveynumberi,surveynumber,Hissa_No,
            sizeofpolygon,FeatureType,CapturedBoundary,Name_Eng,Name_Kan,MSG,CurrentVersion,Result,Error,Boundary,Geom,owner_no,
            OwnerNo,OwnerName,Owner_Name,split_by,TypeOfOwner,Ishemainowner,Surnoc,Extent,SurveyBoundary,HissaBoundary,error
            ;
    /**
     * These four are ints, unlike the String codes above, so an unset value reads as 0 and cannot
     * be told apart from a real 0; related names such as KGISWardCode and LGDTalukCode are
     * Strings.
     */
    public int LGD_DistrictCode , KGISWardNo  , KGISTalukCode , KGISHobliCode ;
    public String getStatusCode() {
        return StatusCode;
    }

    /**
     * Assigns without this because the parameter differs from the field only in the case of its
     * first letter; many setters below follow that pattern and depend on it.
     */
    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    public String getStatusOfAppn() {
        return StatusOfAppn;
    }

    public void setStatusOfAppn(String statusOfAppn) {
        StatusOfAppn = statusOfAppn;
    }

    public String getVertices() {
        return Vertices;
    }

    public void setVertices(String vertices) {
        Vertices = vertices;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getLGD_DistrictCode() {
        return LGD_DistrictCode;
    }

    public void setLGD_DistrictCode(int LGD_DistrictCode) {
        this.LGD_DistrictCode = LGD_DistrictCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getKGISDistrictCode() {
        return KGISDistrictCode;
    }

    public void setKGISDistrictCode(String KGISDistrictCode) {
        this.KGISDistrictCode = KGISDistrictCode;
    }

    public String getTown_Type() {
        return Town_Type;
    }

    public void setTown_Type(String town_Type) {
        Town_Type = town_Type;
    }

    public String getKGISWardCode() {
        return KGISWardCode;
    }

    public void setKGISWardCode(String KGISWardCode) {
        this.KGISWardCode = KGISWardCode;
    }

    public String getKGISTownCode() {
        return KGISTownCode;
    }

    public void setKGISTownCode(String KGISTownCode) {
        this.KGISTownCode = KGISTownCode;
    }

    public int getKGISWardNo() {
        return KGISWardNo;
    }

    public void setKGISWardNo(int KGISWardNo) {
        this.KGISWardNo = KGISWardNo;
    }

    public int getKGISTalukCode() {
        return KGISTalukCode;
    }

    public void setKGISTalukCode(int KGISTalukCode) {
        this.KGISTalukCode = KGISTalukCode;
    }

    public int getKGISHobliCode() {
        return KGISHobliCode;
    }

    public void setKGISHobliCode(int KGISHobliCode) {
        this.KGISHobliCode = KGISHobliCode;
    }

    public String getKGISVillageCode() {
        return KGISVillageCode;
    }

    public void setKGISVillageCode(String KGISVillageCode) {
        this.KGISVillageCode = KGISVillageCode;
    }

    public String getKGISDistrictName() {
        return KGISDistrictName;
    }

    public void setKGISDistrictName(String KGISDistrictName) {
        this.KGISDistrictName = KGISDistrictName;
    }

    public String getKGISTalukName() {
        return KGISTalukName;
    }

    public void setKGISTalukName(String KGISTalukName) {
        this.KGISTalukName = KGISTalukName;
    }

    public String getKGISHobliName() {
        return KGISHobliName;
    }

    public void setKGISHobliName(String KGISHobliName) {
        this.KGISHobliName = KGISHobliName;
    }

    public String getKGISVillageName() {
        return KGISVillageName;
    }

    public void setKGISVillageName(String KGISVillageName) {
        this.KGISVillageName = KGISVillageName;
    }

    /**
     * LGDTalukCode is a String while LGD_DistrictCode is an int, so the two need different
     * handling when they are compared or converted.
     */
    public String getLGDTalukCode() {
        return LGDTalukCode;
    }

    public void setLGDTalukCode(String LGDTalukCode) {
        this.LGDTalukCode = LGDTalukCode;
    }

    public String getTowncode() {
        return towncode;
    }

    public void setTowncode(String towncode) {
        this.towncode = towncode;
    }

    public String getTownName() {
        return TownName;
    }

    public void setTownName(String townName) {
        TownName = townName;
    }

    public String getWardcode() {
        return wardcode;
    }

    public void setWardcode(String wardcode) {
        this.wardcode = wardcode;
    }

    public String getWardName() {
        return WardName;
    }

    public void setWardName(String wardName) {
        WardName = wardName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSurveynumberi() {
        return surveynumberi;
    }

    public void setSurveynumberi(String surveynumberi) {
        this.surveynumberi = surveynumberi;
    }

    public String getSurveynumber() {
        return surveynumber;
    }

    public void setSurveynumber(String surveynumber) {
        this.surveynumber = surveynumber;
    }

    public String getHissa_No() {
        return Hissa_No;
    }

    public void setHissa_No(String hissa_No) {
        Hissa_No = hissa_No;
    }

    public String getSizeofpolygon() {
        return sizeofpolygon;
    }

    public void setSizeofpolygon(String sizeofpolygon) {
        this.sizeofpolygon = sizeofpolygon;
    }

    public String getFeatureType() {
        return FeatureType;
    }

    public void setFeatureType(String featureType) {
        FeatureType = featureType;
    }

    /**
     * Boundary-style values (CapturedBoundary, Boundary, Geom, SurveyBoundary, HissaBoundary) are
     * stored as given, with no parsing or format check.
     */
    public String getCapturedBoundary() {
        return CapturedBoundary;
    }

    public void setCapturedBoundary(String capturedBoundary) {
        CapturedBoundary = capturedBoundary;
    }

    public String getName_Eng() {
        return Name_Eng;
    }

    public void setName_Eng(String name_Eng) {
        Name_Eng = name_Eng;
    }

    public String getName_Kan() {
        return Name_Kan;
    }

    public void setName_Kan(String name_Kan) {
        Name_Kan = name_Kan;
    }

    public String getMSG() {
        return MSG;
    }

    public void setMSG(String MSG) {
        this.MSG = MSG;
    }

    public String getCurrentVersion() {
        return CurrentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        CurrentVersion = currentVersion;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Reads only the capitalised Error field; the lower-case error field declared alongside it has
     * no accessor here and can be reached only as a public field.
     */
    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getBoundary() {
        return Boundary;
    }

    public void setBoundary(String boundary) {
        Boundary = boundary;
    }

    public String getGeom() {
        return Geom;
    }

    public void setGeom(String geom) {
        Geom = geom;
    }

    /**
     * owner_no and OwnerNo are separate fields with separate accessors, as are OwnerName and
     * Owner_Name below, so writing one never updates its counterpart.
     */
    public String getOwner_no() {
        return owner_no;
    }

    public void setOwner_no(String owner_no) {
        this.owner_no = owner_no;
    }

    public String getOwnerNo() {
        return OwnerNo;
    }

    public void setOwnerNo(String ownerNo) {
        OwnerNo = ownerNo;
    }

    public String getOwnerName() {
        return OwnerName;
    }

    public void setOwnerName(String ownerName) {
        OwnerName = ownerName;
    }

    public String getOwner_Name() {
        return Owner_Name;
    }

    public void setOwner_Name(String owner_Name) {
        Owner_Name = owner_Name;
    }

    public String getSplit_by() {
        return split_by;
    }

    public void setSplit_by(String split_by) {
        this.split_by = split_by;
    }

    public String getTypeOfOwner() {
        return TypeOfOwner;
    }

    public void setTypeOfOwner(String typeOfOwner) {
        TypeOfOwner = typeOfOwner;
    }

    /**
     * Ishemainowner holds whatever string was set, and nothing here interprets it as a yes or no
     * value.
     */
    public String getIshemainowner() {
        return Ishemainowner;
    }

    public void setIshemainowner(String ishemainowner) {
        Ishemainowner = ishemainowner;
    }

    public String getSurnoc() {
        return Surnoc;
    }

    public void setSurnoc(String surnoc) {
        Surnoc = surnoc;
    }

    public String getExtent() {
        return Extent;
    }

    public void setExtent(String extent) {
        Extent = extent;
    }

    public String getSurveyBoundary() {
        return SurveyBoundary;
    }

    public void setSurveyBoundary(String surveyBoundary) {
        SurveyBoundary = surveyBoundary;
    }

    public String getHissaBoundary() {
        return HissaBoundary;
    }

    public void setHissaBoundary(String hissaBoundary) {
        HissaBoundary = hissaBoundary;
    }

    /**
     * Despite the get prefix, this reads no field and always returns the same literal text,
     * whatever Ishemainowner or any other field holds. Bean-style tools that treat get methods as
     * properties would see it as a read-only property named string.
     */
    public String getString(){
        return "Is he main owner ?";
    }
}
