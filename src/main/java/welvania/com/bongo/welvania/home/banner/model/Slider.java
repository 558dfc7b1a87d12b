/*
 * Makes a RelatedContent banner item Parcelable. writeToParcel and the Parcel constructor handle
 * the same fifteen fields in the same order, and CREATOR rebuilds Sliders and arrays of them from
 * a parcel.
 */
package welvania.com.bongo.welvania.home.banner.model;

import android.os.Parcel;
import android.os.Parcelable;

import welvania.com.bongo.welvania.content_player.model.RelatedContent;

/**
 * A banner item of the content group response, read with the fields of RelatedContent. Its image
 * is content_slider. It travels in a bundle under SLIDER_KEY.
 */
public class Slider extends RelatedContent implements Parcelable {

	public static final String SLIDER_KEY = "SLIDER_KEY";

	public static final Creator<Slider> CREATOR = new Creator<Slider>() {
		@Override
		public Slider createFromParcel(Parcel in) {
			return new Slider(in);
		}

		@Override
		public Slider[] newArray(int size) {
			return new Slider[size];
		}
	};

	public Slider() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Adding or moving a field in one place but
	 * not the other shifts every later value.
	 */
	protected Slider(Parcel in) {
		// readValue needs a class loader to rebuild the Object-typed fields; this class's loader
		// is used.
		ClassLoader classLoader = Slider.class.getClassLoader();
		setSymbol(in.readString());
		setNameBn(in.readString());
		// The four Object-typed fields use readValue and writeValue, which tag each value with its
		// type and so also carry null.
		setContentPreview2(in.readValue(classLoader));
		setContentSlider(in.readValue(classLoader));
		setContentId(in.readString());
		setContentCount(in.readString());
		setArtistName(in.readString());
		setDescription(in.readString());
		setContentLoc(in.readValue(classLoader));
		setContentThumbnail(in.readValue(classLoader));
		setContentGroupId(in.readString());
		setCategoryId(in.readString());
		setContentPreview(in.readString());
		setNavigateUrl(in.readString());
		setNameEn(in.readString());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSymbol());
		dest.writeString(getNameBn());
		dest.writeValue(getContentPreview2());
		dest.writeValue(getContentSlider());
		dest.writeString(getContentId());
		dest.writeString(getContentCount());
		dest.writeString(getArtistName());
		dest.writeString(getDescription());
		dest.writeValue(getContentLoc());
		dest.writeValue(getContentThumbnail());
		dest.writeString(getContentGroupId());
		dest.writeString(getCategoryId());
		dest.writeString(getContentPreview());
		dest.writeString(getNavigateUrl());
		dest.writeString(getNameEn());
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so this returns no flags.
		return 0;
	}
}
