/*
 * Gson-mapped reply of the drawer request, holding the drawer entries under the JSON key data_
 * along with status text. It also acts as a Category of type TYPE_MENU_CATEGORY with the fixed
 * title Explore More, and its drawer item list is that same data list. Its content, slider and id
 * accessors return null, and content updates are ignored.
 */
package welvania.com.bongo.welvania.home.model.drawer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.base.model.Content;
import welvania.com.bongo.welvania.home.banner.model.Slider;

public class DrawerResponse implements Category {

	@SerializedName("operationType")
	private String operationType;

	@SerializedName("data_")
	private List<DataItem> data;

	@SerializedName("reply")
	private String reply;

	@SerializedName("version")
	private String version;

	public List<DataItem> getData() {
		return data;
	}

	public String getOperationType(){
		return operationType;
	}

	public String getReply(){
		return reply;
	}

	public String getVersion(){
		return version;
	}

	@Override
	public String toString() {
		return
				"DrawerResponse{" +
				"data_ = '" + data + '\'' +
				",operationType = '" + operationType + '\'' +
				",reply = '" + reply + '\'' +
				",version = '" + version + '\'' +
				"}";
		}

	@Override
	public CategoryType getCategoryType() {
		return CategoryType.TYPE_MENU_CATEGORY;
	}

	/**
	 * Returns the same list instance as getData, not a copy.
	 */
	@Override
	public List<DataItem> getDrawerItemList() {
		return getData();
	}

	@Override
	public String getCategoryName() {
		return "Explore More";
	}

	@Override
	public List<Content> getContentList() {
		return null;
	}

	/**
	 * Ignores the argument, so getContentList keeps returning null.
	 */
	@Override
	public void setContentList(List<Content> contentList) {

	}

	@Override
	public String getId() {
		return null;
	}

	@Override
	public List<Slider> getSliderList() {
		return null;
	}
}
