/*
 * Holds one related or recommended item as parsed by Gson from a related-content reply, and
 * exposes it through the shared Content interface so lists and the player can treat it like other
 * content. Each field is filled from the JSON key in its @SerializedName. The Content getters map
 * onto a subset of the fields: id from content_id, title from name_en, subtitle from ArtistName,
 * thumbnail from content_preview and group id from content_group_id. The setters and getters only
 * store and return values, with no checks or conversion.
 */
package welvania.com.bongo.welvania.content_player.model;

import com.google.gson.annotations.SerializedName;

import welvania.com.bongo.welvania.base.model.Content;

public class RelatedContent implements Content{

	public void setSymbol(String symbol){
		this.symbol = symbol;
	}

	public String getSymbol(){
		return symbol;
	}

	public void setNameBn(String nameBn){
		this.nameBn = nameBn;
	}

	public String getNameBn(){
		return nameBn;
	}

	public void setContentPreview2(Object contentPreview2){
		this.contentPreview2 = contentPreview2;
	}

	public Object getContentPreview2(){
		return contentPreview2;
	}

	public void setContentSlider(Object contentSlider){
		this.contentSlider = contentSlider;
	}

	public Object getContentSlider(){
		return contentSlider;
	}

	public void setContentId(String contentId){
		this.contentId = contentId;
	}

	public String getContentId(){
		return contentId;
	}

	public void setContentCount(String contentCount){
		this.contentCount = contentCount;
	}

	public String getContentCount(){
		return contentCount;
	}

	public void setArtistName(String artistName){
		this.artistName = artistName;
	}

	public String getArtistName(){
		return artistName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setContentLoc(Object contentLoc){
		this.contentLoc = contentLoc;
	}

	public Object getContentLoc(){
		return contentLoc;
	}

	public void setContentThumbnail(Object contentThumbnail){
		this.contentThumbnail = contentThumbnail;
	}

	public Object getContentThumbnail(){
		return contentThumbnail;
	}

	public void setContentGroupId(String contentGroupId){
		this.contentGroupId = contentGroupId;
	}

	public String getContentGroupId(){
		return contentGroupId;
	}

	public void setCategoryId(String categoryId){
		this.categoryId = categoryId;
	}

	public String getCategoryId(){
		return categoryId;
	}

	public void setContentPreview(String contentPreview){
		this.contentPreview = contentPreview;
	}

	public String getContentPreview(){
		return contentPreview;
	}

	public void setNavigateUrl(String navigateUrl){
		this.navigateUrl = navigateUrl;
	}

	public String getNavigateUrl(){
		return navigateUrl;
	}

	public void setNameEn(String nameEn){
		this.nameEn = nameEn;
	}

	public String getNameEn(){
		return nameEn;
	}

	@SerializedName("symbol")
	private String symbol;

	@SerializedName("name_bn")
	private String nameBn;

	/**
	 * Declared as Object, so Gson stores whatever JSON type arrives here: a map for an object, a
	 * list for an array, a String, or a Double for a number. Callers must check the type before
	 * using it.
	 */
	@SerializedName("content_preview2")
	private Object contentPreview2;

	@SerializedName("content_slider")
	private Object contentSlider;

	@SerializedName("content_id")
	private String contentId;

	@SerializedName("ContentCount")
	private String contentCount;

	@SerializedName("ArtistName")
	private String artistName;

	@SerializedName("description")
	private String description;

	@SerializedName("content_loc")
	private Object contentLoc;

	@SerializedName("content_thumbnail")
	private Object contentThumbnail;

	/**
	 * The player treats the string "0" as ungrouped: such items are never autoplayed and never
	 * supply a fallback description.
	 */
	@SerializedName("content_group_id")
	private String contentGroupId;

	@SerializedName("category_id")
	private String categoryId;

	/**
	 * Served as the thumbnail by getThumbUrl, while content_thumbnail stays an untyped Object.
	 */
	@SerializedName("content_preview")
	private String contentPreview;

	@SerializedName("NavigateUrl")
	private String navigateUrl;

	@SerializedName("name_en")
	private String nameEn;

	@Override
	public String toString(){
		// Labels the output "Content{" and spells most entries with their JSON keys. Object fields
		// print through their own toString, and null fields print as null.
		return 
			"Content{" + 
			"symbol = '" + symbol + '\'' + 
			",name_bn = '" + nameBn + '\'' + 
			",content_preview2 = '" + contentPreview2 + '\'' + 
			",content_slider = '" + contentSlider + '\'' + 
			",content_id = '" + contentId + '\'' + 
			",contentCount = '" + contentCount + '\'' + 
			",artistName = '" + artistName + '\'' + 
			",content_loc = '" + contentLoc + '\'' + 
			",content_thumbnail = '" + contentThumbnail + '\'' + 
			",content_group_id = '" + contentGroupId + '\'' + 
			",category_id = '" + categoryId + '\'' + 
			",content_preview = '" + contentPreview + '\'' + 
			",navigateUrl = '" + navigateUrl + '\'' + 
			",name_en = '" + nameEn + '\'' +
			",description = '" + description + '\'' +
			"}";
		}

	@Override
	public String getId() {
		return contentId;
	}

	@Override
	public String getTitle() {
		return nameEn;
	}

	@Override
	public String getSubTitle() {
		return artistName;
	}

	@Override
	public String getThumbUrl() {
		return contentPreview;
	}

	@Override
	public String getContentGroupID() {
		return contentGroupId;
	}

}
