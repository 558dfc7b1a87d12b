/*
 * Contract for the banner slider's host: it supplies the slider layout and a context, sets the
 * layout up, and receives clicks on a slide together with the slide's bundle.
 */
package welvania.com.bongo.welvania.home.banner;

import android.content.Context;
import android.os.Bundle;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public interface BannerContract {

    interface SliderView {

        SliderLayout getSliderLayout();

        void initSliderLayout();

        void onSliderClick(Object object);

        void onSliderClick(BaseSliderView slider, Bundle args);

        Context getContext();
    }
}
