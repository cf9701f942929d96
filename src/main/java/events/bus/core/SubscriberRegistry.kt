/*
 * Gives greenrobot's EventBus the name SubscriberRegistry for code in this package.
 */
package events.bus.core

typealias SubscriberRegistry = org.greenrobot.eventbus.EventBus
