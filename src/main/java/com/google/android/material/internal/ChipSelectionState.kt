/*
 * Tracks the ids of checked chips in a set and keeps each chip's own checked flag in step with it
 * as chips are checked or unchecked. checkChip first unchecks the chip that getCheckedId finds in
 * the checkedChips map, so under single selection the new id replaces the old one. uncheckChip
 * with force refuses to empty the set. notifyCheckedChange reports the checked ids of the group's
 * children to the group's listener, gathered the way getCheckedChildIds does.
 */
package com.google.android.material.internal

import android.content.Context
import android.view.ViewGroup
import androidx.room.OpenCallback
import com.google.android.material.chip.ChipGroup
import java.io.Serializable
import selection.RefreshListener

class ChipSelectionState {
    @JvmField
    var host: Any? = null
    @JvmField
    var singleSelection = false
    @JvmField
    var enabled = false
    @JvmField
    val checkedIds: Serializable
    @JvmField
    val checkedChips: Any

    constructor() {
        this.checkedChips = HashMap<Any?, Any?>()
        this.checkedIds = HashSet<Int>()
    }

    constructor(context: Context, name: String, callback: OpenCallback, singleSelection: Boolean, enabled: Boolean) {
        this.checkedChips = context
        this.checkedIds = name
        this.host = callback
        this.singleSelection = singleSelection
        this.enabled = enabled
    }

    fun checkChip(chip: CheckableChip): Boolean {
        val id = chip.id
        val checkedIds = this.checkedIds as HashSet<Int>
        if (checkedIds.contains(id)) {
            return false
        }

        // getCheckedId is -1 outside single selection, so in that mode no earlier chip is looked
        // up and the other chips stay checked.
        val oldChip =
            (this.checkedChips as HashMap<Any?, Any?>).get(getCheckedId()) as CheckableChip?
        if (oldChip != null) {
            this.uncheckChip(oldChip, false)
        }

        val checked = checkedIds.add(id)
        if (!chip.isChecked()) {
            chip.isChecked = true
        }

        return checked
    }

    /**
     * Works on a copy of the ids and walks the children in layout order, dropping ids that belong
     * to no child; the set {5, 9} with children 9, 3, 5 gives [9, 5].
     */
    fun getCheckedChildIds(group: ViewGroup): ArrayList<Int> {
        val checkedIds: MutableSet<Int?> = HashSet<Int?>(this.checkedIds as HashSet<Int>)
        val checkedChildIds: ArrayList<Int> = ArrayList<Int>()

        for (i in 0..<group.getChildCount()) {
            val child = group.getChildAt(i)
            if (child is CheckableChip && checkedIds.contains(child.getId())) {
                checkedChildIds.add(child.getId())
            }
        }

        return checkedChildIds
    }

    fun getCheckedId(): Int {
        // Only single selection reports an id, the first one the set yields; otherwise, or when
        // the set is empty, the result is -1.
        if (this.singleSelection) {
            val checkedIds = this.checkedIds as HashSet<Int>
            if (!checkedIds.isEmpty()) {
                return checkedIds.iterator().next()
            }
        }
        return -1
    }

    fun notifyCheckedChange() {
        // Without a host nothing is reported; the ids sent come from chipGroup.checkableGroup, not
        // from this object.
        val changeListener = this.host as RefreshListener? ?: return
        HashSet<Int>(this.checkedIds as HashSet<Int>)

        val chipGroup = changeListener.chipGroup as ChipGroup
        val listener = chipGroup.onCheckedStateChangeListener
        if (listener != null) {
            listener.onCheckedChanged(chipGroup, chipGroup.checkableGroup.getCheckedChildIds(chipGroup))
        }
    }


    fun uncheckChip(chip: CheckableChip, force: Boolean): Boolean {
        val id = chip.id
        val checkedIds = this.checkedIds as HashSet<Int>
        if (checkedIds.contains(id)) {
            // With force the last checked chip cannot be unchecked: it is set checked again and
            // false is returned, so the set {4} stays {4}.
            if (force && checkedIds.size == 1 && checkedIds.contains(id)) {
                chip.setChecked(true)
                return false
            } else {
                val unchecked = checkedIds.remove(id)
                if (chip.isChecked()) {
                    chip.setChecked(false)
                }

                return unchecked
            }
        } else {
            return false
        }
    }
}
