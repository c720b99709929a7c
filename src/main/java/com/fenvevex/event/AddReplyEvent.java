/*
 * Carries a string type and a SecondReplyAndUser, which the all-args constructor takes in that
 * order.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.SecondReplyAndUser;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class AddReplyEvent implements Serializable {
    private String type;
    private SecondReplyAndUser secondReplyAndUser;
}
