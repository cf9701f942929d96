/*
 * An empty class with no fields or methods, so its instances carry no state.
 */
package app.lib.core.ui.widget.model;

public class Marker {
}
