/*
 * Names java.util.HashMap KvEditor within core.collection, keeping both type parameters.
 */
package core.collection

typealias KvEditor<K, V> = java.util.HashMap<K, V>
