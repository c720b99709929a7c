/*
 * Carries one password string, stored unchecked by the constructor; Lombok equality compares it.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 功能描述：(密码更新)
 */
@EqualsAndHashCode
@ToString
@Data
public final class UpdateUserPasswordEvent implements Serializable {
    private String password;

    /**
     * No no-arg constructor exists beside this one.
     */
    public UpdateUserPasswordEvent(String password) {
        this.password = password;
    }
}
