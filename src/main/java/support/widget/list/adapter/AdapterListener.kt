/*
 * Declares an interface with no members, usable as a marker type.
 */
package support.widget.list.adapter

interface AdapterListener
