/*
 * Pairs a string type with a PostReply, which the constructor takes in that order.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PostReply;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class ReplyDeleteEvent implements Serializable {
    private String type;
    private PostReply reply;
}
