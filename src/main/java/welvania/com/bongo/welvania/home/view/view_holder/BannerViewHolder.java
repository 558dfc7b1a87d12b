/*
 * Shows a category's slider list as an image carousel inside a list row. It acts as the SliderView
 * for a SliderViewController, which receives the slider data in setCategory. The holder provides
 * the controller with the SliderLayout, the context and the layout setup. Slider clicks are passed
 * on to the category click listener inherited from CategoryHolder when one is set.
 */
package welvania.com.bongo.welvania.home.view.view_holder;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import welvania.com.bongo.welvania.R;
import welvania.com.bongo.welvania.base.model.Category;
import welvania.com.bongo.welvania.home.banner.BannerContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;
import welvania.com.bongo.welvania.home.banner.view.SliderViewController;

public class BannerViewHolder extends CategoryHolder
        implements BannerContract.SliderView {
    private static final String TAG = BannerViewHolder.class.getSimpleName();

    /**
     * Looked up once in the constructor and reused each time the holder is rebound.
     */
    private final SliderLayout sliderLayout;
    private final SliderViewController<Slider> sliderViewController;

    public BannerViewHolder(@NonNull View itemView) {
        super(itemView);
        sliderLayout = itemView.findViewById(R.id.slider);
        // The controller is given this holder as its view.
        sliderViewController = new SliderViewController<>(this);
    }

    @Override
    public void setCategory(Category category) {
        // Each bind hands the category's slider list to the controller.
        sliderViewController.loadSlider(category.getSliderList());

    }

    @Override
    public SliderLayout getSliderLayout() {
        return sliderLayout;
    }

    @Override
    public void onSliderClick(Object object) {
        Log.d(TAG, "onSliderClick() called with: object = [" + object + "]");
    }

    @Override
    public void onSliderClick(BaseSliderView slider, Bundle args) {
        Log.d(TAG, "onSliderClick() called with: name = [" + slider.getDescription() + "]");
        // Without a listener, the click is only logged.
        if (mListener != null)
        mListener.onBannerClick(slider, args);
    }

    @Override
    public void initSliderLayout() {
        // Sets the page transition, the indicator position, the description animation and a
        // duration of 4000 on the slider layout.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.RotateDown);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }
}
