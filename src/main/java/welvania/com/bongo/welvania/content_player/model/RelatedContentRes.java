/*
 * Top-level reply for related content: Gson fills the item list from the key data_ and keeps three
 * status strings beside it, and the player screen consumes the list as RelatedContent objects.
 */
package welvania.com.bongo.welvania.content_player.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedContentRes {

	public void setData(List<RelatedContent> data){
		this.data = data;
	}

	public List<RelatedContent> getData(){
		return data;
	}

	public void setOperationType(String operationType){
		this.operationType = operationType;
	}

	public String getOperationType(){
		return operationType;
	}

	public void setReply(String reply){
		this.reply = reply;
	}

	public String getReply(){
		return reply;
	}

	public void setVersion(String version){
		this.version = version;
	}

	public String getVersion(){
		return version;
	}

	/**
	 * The key carries a trailing underscore; if it is absent from the JSON, Gson leaves this list
	 * null rather than empty.
	 */
	@SerializedName("data_")
	private List<RelatedContent> data;

	@SerializedName("operationType")
	private String operationType;

	@SerializedName("reply")
	private String reply;

	@SerializedName("version")
	private String version;

	@Override
	public String toString(){
		return 
			"RelatedContentRes{" + 
			"data_ = '" + data + '\'' + 
			",operationType = '" + operationType + '\'' + 
			",reply = '" + reply + '\'' + 
			",version = '" + version + '\'' + 
			"}";
		}
}
