package co.brivedex.shoppingapp.data.slider;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The slides shown above the categories. */
public class SliderResponse extends SimpleResponse {

    private List<Slide> sliders;

    public List<Slide> getSliders() {
        return sliders;
    }

    /** One slide: its title and image URL. */
    public static class Slide {

        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
