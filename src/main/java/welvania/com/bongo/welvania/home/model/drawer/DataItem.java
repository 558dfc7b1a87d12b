/*
 * Gson-mapped record for one drawer menu entry, filled from a JSON object whose keys are given by
 * the @SerializedName annotations. Every field is kept as a String, including flag-like ones such
 * as is_menu and hasSubCat, so callers compare text rather than booleans. As a
 * DrawerController.DrawerItemData it uses its category name as the row title and exposes its
 * category_id through getCategoryId. It always reports TYPE_MENU, so the drawer adapter draws it
 * with the plain menu-row holder.
 */
package welvania.com.bongo.welvania.home.model.drawer;

import com.google.gson.annotations.SerializedName;

import welvania.com.bongo.welvania.home.view.DrawerController;

/**
 * Gson fills instances by reflection and no constructor or setter is declared, so a field stays
 * null when its key is missing from the JSON.
 */
public class DataItem implements DrawerController.DrawerItemData {

	@SerializedName("country")
	private String country;

	@SerializedName("cat_img_src")
	private String catImgSrc;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("subcat_name")
	private String subcatName;

	@SerializedName("is_menu")
	private String isMenu;

	@SerializedName("wap_id")
	private String wapId;

	@SerializedName("subcategory_id")
	private String subcategoryId;

	@SerializedName("subcat_nav_url")
	private String subcatNavUrl;

	@SerializedName("wap_name")
	private String wapName;

	@SerializedName("operator_name")
	private String operatorName;

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("msisdn_code")
	private String msisdnCode;

	@SerializedName("cat_icon_src")
	private String catIconSrc;

	@SerializedName("domain")
	private String domain;

	@SerializedName("cat_nav_url")
	private String catNavUrl;

	@SerializedName("hasSubCat")
	private String hasSubCat;

	@SerializedName("subcat_img_src")
	private String subcatImgSrc;

	public String getCountry(){
		return country;
	}

	public String getCatImgSrc(){
		return catImgSrc;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public String getSubcatName(){
		return subcatName;
	}

	public String getIsMenu(){
		return isMenu;
	}

	public String getWapId(){
		return wapId;
	}

	public String getSubcategoryId(){
		return subcategoryId;
	}

	public String getSubcatNavUrl(){
		return subcatNavUrl;
	}

	public String getWapName(){
		return wapName;
	}

	public String getOperatorName(){
		return operatorName;
	}

	/**
	 * Also implements DrawerItemData.getCategoryId, which is the id the drawer's item listener can
	 * read from a clicked row.
	 */
	public String getCategoryId(){
		return categoryId;
	}

	public String getMsisdnCode(){
		return msisdnCode;
	}

	public String getCatIconSrc(){
		return catIconSrc;
	}

	public String getDomain(){
		return domain;
	}

	public String getCatNavUrl(){
		return catNavUrl;
	}

	public String getHasSubCat(){
		return hasSubCat;
	}

	public String getSubcatImgSrc(){
		return subcatImgSrc;
	}

	/**
	 * Labels each value with its JSON key rather than its field name, for example cat_img_src for
	 * catImgSrc.
	 */
	@Override
	public String toString(){
		return
			"DataItem{" +
			"country = '" + country + '\'' +
			",cat_img_src = '" + catImgSrc + '\'' +
			",category_name = '" + categoryName + '\'' +
			",subcat_name = '" + subcatName + '\'' +
			",is_menu = '" + isMenu + '\'' +
			",wap_id = '" + wapId + '\'' +
			",subcategory_id = '" + subcategoryId + '\'' +
			",subcat_nav_url = '" + subcatNavUrl + '\'' +
			",wap_name = '" + wapName + '\'' +
			",operator_name = '" + operatorName + '\'' +
			",category_id = '" + categoryId + '\'' +
			",msisdn_code = '" + msisdnCode + '\'' +
			",cat_icon_src = '" + catIconSrc + '\'' +
			",domain = '" + domain + '\'' +
			",cat_nav_url = '" + catNavUrl + '\'' +
			",hasSubCat = '" + hasSubCat + '\'' +
			",subcat_img_src = '" + subcatImgSrc + '\'' +
			"}";
		}

	/**
	 * Gives the row title shown in the drawer; it is null when category_name was absent from the
	 * JSON.
	 */
	@Override
	public String getTitle() {
		return getCategoryName();
	}

	@Override
	public int getMenuItemType() {
		return TYPE_MENU;
	}
}
