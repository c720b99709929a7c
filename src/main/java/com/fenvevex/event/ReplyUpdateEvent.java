/*
 * Wraps a single PostReply, with value equality and accessors generated by @Data.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PostReply;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class ReplyUpdateEvent implements Serializable {
    private PostReply reply;
}
