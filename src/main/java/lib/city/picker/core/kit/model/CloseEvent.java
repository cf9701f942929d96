package lib.city.picker.core.kit.model;

/** Posted when the city picker closes. */
public class CloseEvent {
}
