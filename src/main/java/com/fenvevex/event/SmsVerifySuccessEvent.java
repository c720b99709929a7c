/*
 * Carries a phone number string; the constructor stores it unchecked, and Lombok equality compares
 * it.
 */
package com.fenvevex.event;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@Data
public final class SmsVerifySuccessEvent implements Serializable {
    private String phone;

    public SmsVerifySuccessEvent(String phone) {
        this.phone = phone;
    }
}
