package co.brivedex.shoppingapp.Models.BaseModel;

/** An item the server lists by id and title: a province, city, region or user group. */
public class TitledItem {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
