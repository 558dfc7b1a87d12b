package welvania.com.bongo.welvania.home.banner.view;

import android.os.Bundle;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.List;

import welvania.com.bongo.welvania.home.banner.BannerContract;
import welvania.com.bongo.welvania.home.banner.model.Slider;

/**
 * Fills the SliderView's layout with one slide per Slider. Each slide keeps its Slider in its
 * bundle under Slider.SLIDER_KEY, and a click hands the slide and that bundle to the SliderView.
 */
public class SliderViewController<T extends Slider> {

    private final BannerContract.SliderView sliderView;

    private final BaseSliderView.OnSliderClickListener onSliderClickListener = new BaseSliderView.OnSliderClickListener() {
        @Override
        public void onSliderClick(BaseSliderView slider) {
            sliderView.onSliderClick(slider, slider.getBundle());
        }
    };

    public SliderViewController(BannerContract.SliderView sliderView) {
        this.sliderView = sliderView;
        sliderView.initSliderLayout();
    }

    /**
     * Replaces the slides shown before, so binding the same row again does not repeat them.
     */
    public void loadSlider(List<T> sliderList) {
        SliderLayout sliderLayout = sliderView.getSliderLayout();
        sliderLayout.removeAllSliders();
        for (T slider : sliderList) {
            TextSliderView textSliderView = new TextSliderView(sliderView.getContext());
            textSliderView
                    .description(slider.getTitle())
                    .image((String) slider.getContentSlider())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(onSliderClickListener);
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putParcelable(Slider.SLIDER_KEY, slider);
            sliderLayout.addSlider(textSliderView);
        }
    }
}
