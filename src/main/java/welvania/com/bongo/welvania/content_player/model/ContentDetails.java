/*
 * Holds one item's details as parsed from a JSON response, with each field bound to its JSON key
 * by Gson's @SerializedName, so Java names can differ from wire names (ArtistName, ConsumeType,
 * content_group_id). Every field is a String; Gson also reads JSON numbers into String fields as
 * text, and any key missing from the response leaves its field null. Eight suffixes appear in two
 * parallel families, content_size_N and content_loc_N. The player presenter reads only the 480
 * location, plus wapcat, content_group_id and content_id to choose related items. Plain getters
 * and setters cover every field, and toString prints them all.
 */
package welvania.com.bongo.welvania.content_player.model;

import com.google.gson.annotations.SerializedName;

public class ContentDetails
{

    @SerializedName("filetype")
    private String filetype;

    @SerializedName("symbol")
    private String symbol;

    /**
     * The wire key is capitalised ConsumeType, and Gson matches keys case-sensitively, so a
     * response using consumeType would leave this field null without any error.
     */
    @SerializedName("ConsumeType")
    private String consumeType;

    /**
     * Each content_size_N belongs with the content_loc_N of the same N, but all sixteen are
     * independent fields, so any one may be null while others are set.
     */
    @SerializedName("content_size_680")
    private String contentSize680;

    /**
     * Another capitalised wire key; as with ConsumeType, a lower-case artistName key in the JSON
     * would not bind.
     */
    @SerializedName("ArtistName")
    private String artistName;

    @SerializedName("content_size_780")
    private String contentSize780;

    @SerializedName("description")
    private String description;

    @SerializedName("content_size_480")
    private String contentSize480;

    @SerializedName("content_size_580")
    private String contentSize580;

    /**
     * The presenter compares this against "0": exactly "0" selects category-based related content,
     * any other value selects the group-based request, and null throws there.
     */
    @SerializedName("content_group_id")
    private String contentGroupId;

    @SerializedName("content_size_280")
    private String contentSize280;

    @SerializedName("content_size_380")
    private String contentSize380;

    @SerializedName("content_size_180")
    private String contentSize180;

    @SerializedName("content_size_1080")
    private String contentSize1080;

    /**
     * category_id is a separate field from wapcat; the presenter sends wapcat, not this, when it
     * asks for related content by category.
     */
    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("Contenttype")
    private String contenttype;

    @SerializedName("directorName")
    private String directorName;

    @SerializedName("reply")
    private String reply;

    @SerializedName("name_bn")
    private String nameBn;

    /**
     * Sent as the content id of the group-related request, alongside content_group_id.
     */
    @SerializedName("content_id")
    private String contentId;

    @SerializedName("releaseDate")
    private String releaseDate;

    /**
     * Sent as the category key for related content when content_group_id is "0".
     */
    @SerializedName("wapcat")
    private String wapcat;

    @SerializedName("version")
    private String version;

    @SerializedName("content_loc_1080")
    private String contentLoc1080;

    @SerializedName("content_loc_280")
    private String contentLoc280;

    @SerializedName("content_loc_180")
    private String contentLoc180;

    /**
     * The only location the presenter passes to the view as the content URL; the other resolutions
     * are not read there.
     */
    @SerializedName("content_loc_480")
    private String contentLoc480;

    @SerializedName("content_loc_380")
    private String contentLoc380;

    @SerializedName("content_preview")
    private String contentPreview;

    @SerializedName("operationType")
    private String operationType;

    @SerializedName("content_loc_680")
    private String contentLoc680;

    @SerializedName("content_loc_580")
    private String contentLoc580;

    @SerializedName("name_en")
    private String nameEn;

    @SerializedName("content_loc_780")
    private String contentLoc780;

    /**
     * Gson writes the fields directly by reflection, not through these setters; the setters serve
     * code that builds or adjusts an instance itself.
     */
    public void setFiletype(String filetype){
        this.filetype = filetype;
    }

    public String getFiletype(){
        return filetype;
    }

    public void setSymbol(String symbol){
        this.symbol = symbol;
    }

    public String getSymbol(){
        return symbol;
    }

    public void setConsumeType(String consumeType){
        this.consumeType = consumeType;
    }

    public String getConsumeType(){
        return consumeType;
    }

    public void setContentSize680(String contentSize680){
        this.contentSize680 = contentSize680;
    }

    public String getContentSize680(){
        return contentSize680;
    }

    public void setArtistName(String artistName){
        this.artistName = artistName;
    }

    public String getArtistName(){
        return artistName;
    }

    public void setContentSize780(String contentSize780){
        this.contentSize780 = contentSize780;
    }

    public String getContentSize780(){
        return contentSize780;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setContentSize480(String contentSize480){
        this.contentSize480 = contentSize480;
    }

    public String getContentSize480(){
        return contentSize480;
    }

    public void setContentSize580(String contentSize580){
        this.contentSize580 = contentSize580;
    }

    public String getContentSize580(){
        return contentSize580;
    }

    public void setContentGroupId(String contentGroupId){
        this.contentGroupId = contentGroupId;
    }

    public String getContentGroupId(){
        return contentGroupId;
    }

    public void setContentSize280(String contentSize280){
        this.contentSize280 = contentSize280;
    }

    public String getContentSize280(){
        return contentSize280;
    }

    public void setContentSize380(String contentSize380){
        this.contentSize380 = contentSize380;
    }

    public String getContentSize380(){
        return contentSize380;
    }

    public void setContentSize180(String contentSize180){
        this.contentSize180 = contentSize180;
    }

    public String getContentSize180(){
        return contentSize180;
    }

    public void setContentSize1080(String contentSize1080){
        this.contentSize1080 = contentSize1080;
    }

    public String getContentSize1080(){
        return contentSize1080;
    }

    public void setCategoryId(String categoryId){
        this.categoryId = categoryId;
    }

    public String getCategoryId(){
        return categoryId;
    }

    public void setContenttype(String contenttype){
        this.contenttype = contenttype;
    }

    public String getContenttype(){
        return contenttype;
    }

    public void setDirectorName(String directorName){
        this.directorName = directorName;
    }

    public String getDirectorName(){
        return directorName;
    }

    public void setReply(String reply){
        this.reply = reply;
    }

    public String getReply(){
        return reply;
    }

    public void setNameBn(String nameBn){
        this.nameBn = nameBn;
    }

    public String getNameBn(){
        return nameBn;
    }

    public void setContentId(String contentId){
        this.contentId = contentId;
    }

    public String getContentId(){
        return contentId;
    }

    public void setReleaseDate(String releaseDate){
        this.releaseDate = releaseDate;
    }

    public String getReleaseDate(){
        return releaseDate;
    }

    public void setWapcat(String wapcat){
        this.wapcat = wapcat;
    }

    public String getWapcat(){
        return wapcat;
    }

    public void setVersion(String version){
        this.version = version;
    }

    public String getVersion(){
        return version;
    }

    public void setContentLoc1080(String contentLoc1080){
        this.contentLoc1080 = contentLoc1080;
    }

    public String getContentLoc1080(){
        return contentLoc1080;
    }

    public void setContentLoc280(String contentLoc280){
        this.contentLoc280 = contentLoc280;
    }

    public String getContentLoc280(){
        return contentLoc280;
    }

    public void setContentLoc180(String contentLoc180){
        this.contentLoc180 = contentLoc180;
    }

    public String getContentLoc180(){
        return contentLoc180;
    }

    public void setContentLoc480(String contentLoc480){
        this.contentLoc480 = contentLoc480;
    }

    /**
     * Returns null when the response lacks content_loc_480, and the presenter passes that null to
     * onGetContentUrl without a check.
     */
    public String getContentLoc480(){
        return contentLoc480;
    }

    public void setContentLoc380(String contentLoc380){
        this.contentLoc380 = contentLoc380;
    }

    public String getContentLoc380(){
        return contentLoc380;
    }

    public void setContentPreview(String contentPreview){
        this.contentPreview = contentPreview;
    }

    public String getContentPreview(){
        return contentPreview;
    }

    public void setOperationType(String operationType){
        this.operationType = operationType;
    }

    public String getOperationType(){
        return operationType;
    }

    public void setContentLoc680(String contentLoc680){
        this.contentLoc680 = contentLoc680;
    }

    public String getContentLoc680(){
        return contentLoc680;
    }

    public void setContentLoc580(String contentLoc580){
        this.contentLoc580 = contentLoc580;
    }

    public String getContentLoc580(){
        return contentLoc580;
    }

    public void setNameEn(String nameEn){
        this.nameEn = nameEn;
    }

    public String getNameEn(){
        return nameEn;
    }

    public void setContentLoc780(String contentLoc780){
        this.contentLoc780 = contentLoc780;
    }

    public String getContentLoc780(){
        return contentLoc780;
    }

    @Override
    public String toString(){
        // The labels mix wire keys (content_size_680, name_bn) with Java names (consumeType,
        // artistName, contenttype), so the output does not line up with the JSON keys. A null
        // field prints as 'null' in quotes, which looks the same as the string "null".
        return 
            "ContentDetails{" + 
            "filetype = '" + filetype + '\'' + 
            ",symbol = '" + symbol + '\'' + 
            ",consumeType = '" + consumeType + '\'' + 
            ",content_size_680 = '" + contentSize680 + '\'' + 
            ",artistName = '" + artistName + '\'' + 
            ",content_size_780 = '" + contentSize780 + '\'' + 
            ",description = '" + description + '\'' + 
            ",content_size_480 = '" + contentSize480 + '\'' + 
            ",content_size_580 = '" + contentSize580 + '\'' + 
            ",content_group_id = '" + contentGroupId + '\'' + 
            ",content_size_280 = '" + contentSize280 + '\'' + 
            ",content_size_380 = '" + contentSize380 + '\'' + 
            ",content_size_180 = '" + contentSize180 + '\'' + 
            ",content_size_1080 = '" + contentSize1080 + '\'' + 
            ",category_id = '" + categoryId + '\'' + 
            ",contenttype = '" + contenttype + '\'' + 
            ",directorName = '" + directorName + '\'' + 
            ",reply = '" + reply + '\'' + 
            ",name_bn = '" + nameBn + '\'' + 
            ",content_id = '" + contentId + '\'' + 
            ",releaseDate = '" + releaseDate + '\'' + 
            ",wapcat = '" + wapcat + '\'' + 
            ",version = '" + version + '\'' + 
            ",content_loc_1080 = '" + contentLoc1080 + '\'' + 
            ",content_loc_280 = '" + contentLoc280 + '\'' + 
            ",content_loc_180 = '" + contentLoc180 + '\'' + 
            ",content_loc_480 = '" + contentLoc480 + '\'' + 
            ",content_loc_380 = '" + contentLoc380 + '\'' + 
            ",content_preview = '" + contentPreview + '\'' + 
            ",operationType = '" + operationType + '\'' + 
            ",content_loc_680 = '" + contentLoc680 + '\'' + 
            ",content_loc_580 = '" + contentLoc580 + '\'' + 
            ",name_en = '" + nameEn + '\'' + 
            ",content_loc_780 = '" + contentLoc780 + '\'' + 
            "}";
        }
}
