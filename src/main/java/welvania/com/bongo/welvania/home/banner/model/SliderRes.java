package welvania.com.bongo.welvania.home.banner.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The content group response read for the home banner, with its items as Sliders.
 */
public class SliderRes {

	@SerializedName("data_")
	private ArrayList<Slider> data;

	public ArrayList<Slider> getData() {
		return data;
	}
}
