package welvania.com.bongo.welvania.home.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The same portal category response as DrawerResponse, read with its items as category
 * DataItems. It cannot extend DrawerResponse: Gson refuses a second field named "data_" in one
 * class hierarchy.
 */
public class CategoryResponse {

	@SerializedName("data_")
	private List<DataItem> data;

	public List<DataItem> getData() {
		return data;
	}
}
