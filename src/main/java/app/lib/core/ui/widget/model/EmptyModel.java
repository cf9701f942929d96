/*
 * Declares a model class with no fields or methods; instances carry no data.
 */
package app.lib.core.ui.widget.model;

public class EmptyModel {
}
