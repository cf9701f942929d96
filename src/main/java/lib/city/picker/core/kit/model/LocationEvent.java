package lib.city.picker.core.kit.model;

/** The city name the location service found. */
public class LocationEvent {
    public String location;
}
