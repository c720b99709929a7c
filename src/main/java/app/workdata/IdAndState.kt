/*
 * Pairs a work item ID with its WorkInfo state, with equality based on both fields.
 */
package app.workdata

import androidx.work.WorkInfo

class IdAndState {
    @JvmField
    var itemId: String? = null
    @JvmField
    var state: WorkInfo.State? = null

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is IdAndState) return false
        val that = obj
        if (itemId != that.itemId) return false
        // Identity comparison is enough here because the states are enum constants.
        return state === that.state
    }

    /**
     * Both fields must be non-null here; hash h for the ID and s for the state give 31h + s.
     */
    override fun hashCode(): Int {
        val result = itemId!!.hashCode() * 31
        return state!!.hashCode() + result
    }

    override fun toString(): String = "IdAndState(id=$itemId, state=$state)"
}
