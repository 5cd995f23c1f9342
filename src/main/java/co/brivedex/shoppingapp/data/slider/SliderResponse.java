package co.brivedex.shoppingapp.data.slider;

import java.util.List;

/** The slides shown above the categories. */
public class SliderResponse {

    private int success;
    private String user_message;
    private List<Slide> sliders;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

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
