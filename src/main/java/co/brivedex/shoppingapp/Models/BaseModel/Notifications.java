package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

/** One inbox message: its title, its text and the date it was sent. */
@Parcel
public class Notifications {

    String title;
    String text;
    String date;

    public Notifications() {
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }
}
