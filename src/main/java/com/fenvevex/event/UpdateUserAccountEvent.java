/*
 * Carries one flag; Lombok's getter for it is isNeedNetUpdateAccountApi.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(用户账号信息更新)
 */
@ToString
@EqualsAndHashCode
@Data
public final class UpdateUserAccountEvent implements Serializable {
    private boolean needNetUpdateAccountApi;  //是否需要重新调用用户新信息的API

    /**
     * This is the only constructor, so the flag must always be chosen explicitly.
     */
    public UpdateUserAccountEvent(boolean needNetUpdateAccountApi) {
        this.needNetUpdateAccountApi = needNetUpdateAccountApi;
    }
}
