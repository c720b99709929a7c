/*
 * Two values telling whether a progress view is shown or gone.
 */
package com.zz.studyroom.adapter;

public enum LockRecordTimelineProgressState {
   PROGRESS_SHOW,
   PROGRESS_GONE
}
