/*
 * Wraps one PostReply passed at construction, with @Data getter, setter and value equality.
 */
package com.fenvevex.event;

import com.zz.studyroom.bean.PostReply;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public final class ReplyUpdateByNetEvent implements Serializable {
    private PostReply reply;
}
