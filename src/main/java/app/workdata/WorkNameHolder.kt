package app.workdata

/**
 * Holds a work name with its tag.
 */
class WorkNameHolder(val name: String, val tag: String?)
