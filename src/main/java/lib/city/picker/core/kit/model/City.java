package lib.city.picker.core.kit.model;

import java.io.Serializable;

/** A city of the city list: its name, index letter, code and other names. */
public class City implements Serializable {
    public String id;
    public String name;
    public String letter;
    public String code;
    public String alias;
    public String fullName;
    public boolean selected;
}
