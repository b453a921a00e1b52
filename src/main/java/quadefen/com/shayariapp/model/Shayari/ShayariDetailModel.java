/*
 * One shayari row from the list endpoints, filled by Gson by field name; getImage_name never
 * returns null, and is_favourite is the only field that can change after parsing.
 */
package quadefen.com.shayariapp.model.Shayari;

import java.io.Serializable;

/**
 * Serializable, since the list hands a row to the image editor as an intent extra.
 */
public class ShayariDetailModel implements Serializable {

    /**
     * A fixed id keeps deserialization from failing on a computed class hash when members are
     * added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String sid;
    private String shayari_txt;
    private String text_color;
    private String image_name;
    private boolean is_favourite;

    public ShayariDetailModel() {
    }

    public String getSid() {
        return sid;
    }

    public String getShayari_txt() {
        return shayari_txt;
    }

    public String getText_color() {
        return text_color;
    }

    public String getImage_name() {
        return image_name == null ? "" : image_name;
    }

    public boolean getIs_favourite() {
        return is_favourite;
    }

    /**
     * Lets the favourite flag of a row already in memory be changed locally.
     */
    public void setIs_favourite(boolean is_favourite) {
        this.is_favourite = is_favourite;
    }
}
