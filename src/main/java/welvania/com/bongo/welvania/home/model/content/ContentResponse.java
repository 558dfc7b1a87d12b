package welvania.com.bongo.welvania.home.model.content;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The same content group response as RelatedContentRes, read with its items as content
 * DataItems. It cannot extend RelatedContentRes: Gson refuses a second field named "data_" in one
 * class hierarchy.
 */
public class ContentResponse {

	@SerializedName("data_")
	private List<DataItem> data;

	public List<DataItem> getData() {
		return data;
	}
}
