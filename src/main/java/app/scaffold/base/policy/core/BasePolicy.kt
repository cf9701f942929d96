package app.scaffold.base.policy.core

/** Base of the ad display policies. */
open class BasePolicy
